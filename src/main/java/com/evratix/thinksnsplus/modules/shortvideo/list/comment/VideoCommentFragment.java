package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a video from the server, newest first, with a line to send one, and the video's
 * like and share buttons.
 */
public class VideoCommentFragment extends CommentFragment {

    private final List<DynamicCommentBean> mComments = new ArrayList<>();
    protected DynamicDetailBean mDynamic;
    private CommentRepository mCommentRepository;
    private RecyclerView.Adapter<?> mAdapter;
    private EditText mEtComment;
    private TextView mTvLike;

    public static VideoCommentFragment newInstance(Bundle bundle) {
        VideoCommentFragment fragment = new VideoCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_video_comment;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // The "dynamic" argument must be present. initData, sendComment and the buttons use it
        // without a null check.
        mDynamic = getArguments().getParcelable("dynamic");
        mCommentRepository = new CommentRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        RecyclerView list = rootView.findViewById(R.id.rv_comment_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps mComments, so the list is changed in place and then notified, never
        // swapped.
        mAdapter = new CommonAdapter<DynamicCommentBean>(getContext(), R.layout.item_video_comment, mComments) {
            @Override
            protected void convert(ViewHolder holder, DynamicCommentBean comment, int position) {
                // A comment without a user shows an empty name.
                holder.setText(R.id.tv_name, comment.getUser() == null ? "" : comment.getUser().getName())
                        .setText(R.id.tv_content, comment.getBody())
                        .setText(R.id.tv_time, TimeUtils.getTime(TimeUtils.utc2LocalLong(comment.getCreated_at()), "MM.dd HH:mm"));
            }
        };
        list.setAdapter(mAdapter);
        mEtComment = rootView.findViewById(R.id.et_comment);
        mTvLike = rootView.findViewById(R.id.tv_like);
        rootView.findViewById(R.id.tv_send).setOnClickListener(v -> sendComment());
        mTvLike.setOnClickListener(v -> {
            if (mOnCommentCountUpdateListener != null) {
                mOnCommentCountUpdateListener.onLikeClicked(mDynamic);
            }
        });
        rootView.findViewById(R.id.tv_share).setOnClickListener(v -> {
            if (mOnCommentCountUpdateListener != null) {
                mOnCommentCountUpdateListener.onShareClicked(mDynamic);
            }
        });
        // The like state comes from the argument before any request is made.
        updateLike(mDynamic);
    }

    @Override
    protected void initData() {
        // Only the call with 0 is made; later comments are never paged in.
        mCommentRepository.getComments(mDynamic.getId(), 0).subscribe(new BaseSubscribeForV2<List<DynamicCommentBean>>() {
            @Override
            protected void onSuccess(List<DynamicCommentBean> data) {
                // Cleared first, so a repeated load replaces the rows instead of doubling them.
                mComments.clear();
                mComments.addAll(data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFailure(String message, int code) {
                showSnackErrorMessage(message);
            }
        });
    }

    private void sendComment() {
        String body = mEtComment.getText().toString().trim();
        // An empty or whitespace-only body sends nothing and leaves the field as it is.
        if (body.isEmpty()) {
            return;
        }
        mCommentRepository.sendComment(mDynamic.getId(), body).subscribe(new BaseSubscribeForV2<DynamicCommentBean>() {
            @Override
            protected void onSuccess(DynamicCommentBean comment) {
                // Cleared only on success, so a failed send keeps the text to try again.
                mEtComment.setText("");
                // Put at index 0 to keep newest first without a reload.
                mComments.add(0, comment);
                mAdapter.notifyDataSetChanged();
                // The count lives in the bean, and the host is told the new total; for example, 12
                // becomes 13.
                mDynamic.setFeed_comment_count(mDynamic.getFeed_comment_count() + 1);
                if (mOnCommentCountUpdateListener != null) {
                    mOnCommentCountUpdateListener.onCommentCountUpdate(mDynamic.getFeed_comment_count());
                }
            }

            @Override
            protected void onFailure(String message, int code) {
                showSnackErrorMessage(message);
            }
        });
    }

    /**
     * Shows the video's like count, highlighted when the signed-in user likes it.
     */
    public void updateLike(DynamicDetailBean dynamic) {
        // Before initView, mTvLike is null and this does nothing. initView shows the state from
        // mDynamic itself.
        if (mTvLike != null) {
            mTvLike.setText(String.valueOf(dynamic.getFeed_digg_count()));
            mTvLike.setSelected(dynamic.getHas_digg());
        }
    }
}
