package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * The comments of a feed; it tells its host the comment count and the like and share taps.
 */
public abstract class CommentFragment extends TSFragment<IBasePresenter> {

    /**
     * Set by the host and possibly never set, so subclasses check for null before every call.
     */
    public interface OnCommentCountUpdateListener {
        void onCommentCountUpdate(int newCommentCount);

        void onLikeClicked(DynamicDetailBean dynamicDetailBean);

        void onShareClicked(DynamicDetailBean dynamicDetailBean);
    }

    /**
     * Told when the comments are closed.
     */
    public interface OnCommentHideListener {
        void onCommentHide();
    }

    /**
     * Null until the host calls setOnCommentCountUpdateListener.
     */
    protected OnCommentCountUpdateListener mOnCommentCountUpdateListener;

    public void setOnCommentCountUpdateListener(OnCommentCountUpdateListener listener) {
        mOnCommentCountUpdateListener = listener;
    }
}
