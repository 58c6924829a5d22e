package com.evratix.thinksnsplus.modules.dynamic.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.fordownload.TSListFragmentForDownload;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListItemForHezeVideo;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * The feeds of a kind (argument "dynamic_type"), about one thing when a source id
 * ("bundle_application_source_id") is given, newest first. A tap opens the feed's comments through
 * the OnCommentClickListener; a long press on one's own feed offers to delete it.
 */
public class DynamicFragment extends TSListFragmentForDownload<DynamicContract.Presenter, DynamicDetailBean>
        implements MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Opens the comments of a tapped feed. The listener passed in writes a new comment count back
     * into that row.
     */
    public interface OnCommentClickListener {
        void showCommentView(DynamicDetailBean dynamicBean, int position,
                             CommentFragment.OnCommentCountUpdateListener onCommentCountUpdateListener);
    }

    /**
     * Null until set. While it is null, a tap closes the keyboard and opens nothing.
     */
    private OnCommentClickListener mOnCommentClickListener;

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        mOnCommentClickListener = onCommentClickListener;
    }

    public String getDynamicType() {
        // With no arguments, or no "dynamic_type" key, the kind is "new".
        return getArguments() == null ? "new" : getArguments().getString("dynamic_type", "new");
    }

    public long getSourceId() {
        // 0 means there is no source, and DynamicPresenter then loads feeds by kind instead.
        return getArguments() == null ? 0 : getArguments().getLong("bundle_application_source_id");
    }

    /**
     * Where the feeds sent from this list say they come from.
     */
    public String getDynamicFrom() {
        return "from_dynamic_list";
    }

    @Override
    protected void initView(View rootView) {
        // The presenter is not stored here. Its constructor takes this fragment as its root view.
        new DynamicPresenter(this);
        super.initView(rootView);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        MultiItemTypeAdapter<DynamicDetailBean> adapter = new MultiItemTypeAdapter<>(getContext(), mListDatas);
        // The base item matches every feed, so the order of these two registrations decides which
        // feeds get the video item.
        adapter.addItemViewDelegate(new DynamicListItemForHezeVideo(getContext()));
        adapter.addItemViewDelegate(new DynamicListBaseItem(getContext()));
        // The fragment handles both taps and long presses itself.
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    /**
     * Hides the soft keyboard of the list's input.
     */
    protected void closeInputView() {
        DeviceUtils.hideSoftKeyboard(getContext(), mRvList);
    }

    /**
     * Sends a new feed of this list's kind and source; it comes in at the top.
     */
    public void sendDynamic(String content) {
        ((DynamicPresenter) mPresenter).sendDynamic(content);
    }

    /**
     * The sent feed goes first, which keeps the newest-first order, and the list then shows
     * position 0.
     */
    void onDynamicSent(DynamicDetailBean dynamicBean) {
        mListDatas.add(0, dynamicBean);
        showNewDynamic(0, false);
    }

    /**
     * Shows the feed that came in at that position (isForward: a repost).
     */
    public void showNewDynamic(int position, boolean isForward) {
        // The list is redrawn before scrolling, so the row at that position exists. isForward does
        // not change what happens here.
        refreshData();
        mRvList.scrollToPosition(position);
    }

    /**
     * Takes the feed off the list and off the server.
     */
    protected void deleteDynamic(DynamicDetailBean dynamicBean, int position) {
        // The row leaves the list at once, without waiting for the server.
        mPresenter.deleteDynamic(dynamicBean);
        mListDatas.remove(position);
        refreshData();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The keyboard closes on any tap, even when no listener is set.
        closeInputView();
        DynamicDetailBean dynamicBean = mListDatas.get(position);
        if (mOnCommentClickListener == null) {
            return;
        }
        // A new count from the comments view goes into this feed and redraws the list. Likes and
        // shares reported from there do nothing here.
        mOnCommentClickListener.showCommentView(dynamicBean, position, new CommentFragment.OnCommentCountUpdateListener() {
            @Override
            public void onCommentCountUpdate(int newCommentCount) {
                dynamicBean.setFeed_comment_count(newCommentCount);
                refreshData();
            }

            @Override
            public void onLikeClicked(DynamicDetailBean dynamicDetailBean) {
            }

            @Override
            public void onShareClicked(DynamicDetailBean dynamicDetailBean) {
            }
        });
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        DynamicDetailBean dynamicBean = mListDatas.get(position);
        // Only the author's own feed offers deletion. With no user id, or someone else's, the long
        // press is not consumed.
        if (dynamicBean.getUser_id() == null || dynamicBean.getUser_id() != AppApplication.getCurrentUserId()) {
            return false;
        }
        // The position is the one from the long press, and confirming removes the row at that
        // position.
        showDeleteTipPopupWindow(getString(R.string.delete), () -> deleteDynamic(dynamicBean, position), true);
        return true;
    }
}
