package com.evratix.thinksnsplus.modules.dynamic.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.VideoCommentFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A feed's comments in a bottom sheet over its host: shown expanded, dragged or dismissed away.
 */
public class DynamicCommentFragment extends VideoCommentFragment {

    /**
     * Made in getContentView; showComment and dismiss need the view to exist first.
     */
    private BottomSheetBehavior<View> mBehavior;
    private BottomSheetBehavior.BottomSheetCallback mCallback;
    private CommentFragment.OnCommentHideListener mOnCommentHideListener;

    public static DynamicCommentFragment newInstance(Bundle bundle) {
        DynamicCommentFragment fragment = new DynamicCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        CoordinatorLayout root = new CoordinatorLayout(inflater.getContext());
        View sheet = super.getContentView(inflater, root);
        // The sheet takes two thirds of the screen height, e.g. 1920 px gives 1280 px.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                inflater.getContext().getResources().getDisplayMetrics().heightPixels * 2 / 3);
        mBehavior = new BottomSheetBehavior<>();
        mBehavior.setHideable(true);
        // Hideable with collapse skipped: a drag down hides the sheet rather than stopping
        // half-way.
        mBehavior.setSkipCollapsed(true);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // A callback set before the view was made is applied here.
        mBehavior.setBottomSheetCallback(mCallback);
        params.setBehavior(mBehavior);
        root.addView(sheet, params);
        return root;
    }

    /**
     * The feed whose comments show; the arguments keep it for a view made later.
     */
    public void setDynamicDetailBean(DynamicDetailBean dynamic) {
        // The arguments must exist (newInstance's bundle); the feed is kept there for a view built
        // later.
        getArguments().putParcelable("dynamic", dynamic);
        mDynamic = dynamic;
    }

    /**
     * Shows another feed's comments in the sheet already shown.
     */
    public void updateDynamic(DynamicDetailBean dynamic) {
        // The new feed is stored first, so updateLike and initData work on it and not the previous
        // one.
        setDynamicDetailBean(dynamic);
        updateLike(dynamic);
        initData();
    }

    public void setOnCommentHideListener(CommentFragment.OnCommentHideListener listener) {
        mOnCommentHideListener = listener;
    }

    public void setBottomSheetCallback(BottomSheetBehavior.BottomSheetCallback callback) {
        mCallback = callback;
        // Before the view exists, the callback is only kept until getContentView applies it.
        if (mBehavior != null) {
            mBehavior.setBottomSheetCallback(callback);
        }
    }

    public void showComment() {
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Closes the sheet: it slides away, and its host hides this fragment.
     */
    public void dismiss() {
        // The keyboard goes first, while the view still has focus.
        DeviceUtils.hideSoftKeyboard(getContext(), getView());
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The host is told at once, while the sheet is still sliding away.
        if (mOnCommentHideListener != null) {
            mOnCommentHideListener.onCommentHide();
        }
    }

    /**
     * Dragged down to its lowest: the keyboard goes too.
     */
    public void onSheetCollapsed() {
        DeviceUtils.hideSoftKeyboard(getContext(), getView());
    }

    /**
     * Fully open: nothing more to do.
     */
    public void onSheetExpanded() {
    }
}
