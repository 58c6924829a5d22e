package com.evratix.thinksnsplus.modules.shortvideo.videostore;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zycx.shortvideo.media.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's videos (MediaStore), one row each; tapping one returns it to the activity's caller.
 */
public class VideoSelectFragment extends TSFragment<IBasePresenter> {

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_video_select;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.choose_video);
    }

    @Override
    protected void initView(View rootView) {
        RecyclerView list = rootView.findViewById(R.id.rv_video_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is read once, when the view is built; videos added later show only after the
        // fragment is built again.
        list.setAdapter(new CommonAdapter<VideoInfo>(getContext(), android.R.layout.simple_list_item_1, loadVideos()) {
            @Override
            protected void convert(ViewHolder holder, VideoInfo video, int position) {
                holder.setText(android.R.id.text1, video.getDisplayName());
                holder.getConvertView().setOnClickListener(v -> {
                    // The VideoInfo travels as an Intent extra and is read back by the caller
                    // under BUNDLE_VIDEO_INFO.
                    mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(VideoSelectActivity.BUNDLE_VIDEO_INFO, video));
                    mActivity.finish();
                });
            }
        });
    }

    private List<VideoInfo> loadVideos() {
        List<VideoInfo> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION};
        // Sorted by TITLE. The query may return null, hence the null check in the loop;
        // try-with-resources closes the cursor.
        try (Cursor cursor = mActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                VideoInfo video = new VideoInfo();
                // Indexes follow the projection order: 0 DATA, 1 DISPLAY_NAME, 2 TITLE, 3
                // DURATION. Reordering the projection means changing these.
                video.setPath(cursor.getString(0));
                video.setName(cursor.getString(1));
                video.setDisplayName(cursor.getString(2));
                video.setDuration(cursor.getLong(3));
                videos.add(video);
            }
        }
        return videos;
    }
}
