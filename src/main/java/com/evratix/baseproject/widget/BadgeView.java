package com.evratix.baseproject.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.evratix.common.utils.ConvertUtils;

/**
 * A count shown over the top end corner of a target view; hidden while the count is 0.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // FrameLayout params from the start, so setBadgeMargin can cast them even before
        // setTargetView.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setVisibility(GONE);
    }

    /**
     * Shows the count in a padded badge.
     */
    public void setBadgeCount(int count) {
        // The call inside resets the padding, so the padding must be set after it.
        setBadgeCountNopading(count);
        int padding = ConvertUtils.dp2px(getContext(), 4);
        setPadding(padding, 0, padding, 0);
    }

    /**
     * Shows the count as it is, without padding around it.
     */
    public void setBadgeCountNopading(int count) {
        setPadding(0, 0, 0, 0);
        setText(String.valueOf(count));
        // Zero and negative counts hide the badge, although the text is still set.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /**
     * Margins in dp from the target's edges.
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        // Works only while the params are FrameLayout ones, as set in the constructor.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(ConvertUtils.dp2px(getContext(), left), ConvertUtils.dp2px(getContext(), top),
                ConvertUtils.dp2px(getContext(), right), ConvertUtils.dp2px(getContext(), bottom));
        setLayoutParams(params);
    }

    /**
     * Puts the badge over the target: the target goes into a frame in its place, with the badge.
     */
    public void setTargetView(View target) {
        // Any earlier target's frame stays in place, now holding only that target.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout frame = new FrameLayout(getContext());
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            // The frame takes the target's index and params, so the parent's layout keeps its
            // order and sizes.
            parent.addView(frame, index, target.getLayoutParams());
        }
        // A target that had no parent ends up only in this frame, which is not attached anywhere.
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this);
    }
}
