package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evratix.common.utils.ConvertUtils;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The personal centre's app bar: as it collapses, tells how far (0 open to 1 collapsed) with the
 * toolbar colours for it; pulled down further when fully open, past a threshold, asks to refresh.
 */
public class PersonalCenterBehavior extends AppBarLayout.Behavior {

    public interface onRefreshChangeListener {
        void alphaChange(float radio, int tabColor, int titleBackgroudColor, int titleColor);

        /**
         * Pulled past the threshold: letting go refreshes.
         */
        void onRefreshShow();

        void doRefresh();

        /**
         * Let go before the threshold.
         */
        void stopRefresh();
    }

    private final int mThreshold;
    private onRefreshChangeListener mListener;
    private AppBarLayout mAppBar;
    private int mPulled;
    private boolean mRefreshing;

    public PersonalCenterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60 dp in pixels for this screen.
        mThreshold = ConvertUtils.dp2px(context, 60);
    }

    public void setOnRefreshChangeListener(onRefreshChangeListener listener) {
        mListener = listener;
    }

    /**
     * The refresh is over: the next pull may start another.
     */
    public void stopRefreshing() {
        mRefreshing = false;
        mPulled = 0;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout appBar, int layoutDirection) {
        // onLayoutChild runs on every layout; the check adds the listener once per app bar.
        if (mAppBar != appBar) {
            mAppBar = appBar;
            appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, offset) -> {
                // offset runs from 0 open to -range collapsed: -150 of 300 gives 0.5 and alpha
                // 127. A zero range gives 0 instead of dividing by zero.
                float radio = bar.getTotalScrollRange() == 0 ? 0 : -offset / (float) bar.getTotalScrollRange();
                int alpha = (int) (255 * radio);
                if (mListener != null) {
                    mListener.alphaChange(radio, Color.argb(alpha, 0x33, 0x33, 0x33), Color.argb(alpha, 0xff, 0xff, 0xff),
                            Color.argb(alpha, 0x33, 0x33, 0x33));
                }
            });
        }
        return super.onLayoutChild(parent, appBar, layoutDirection);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Only a pull past the top counts (negative unconsumed dy), while fully open and not
        // refreshing.
        if (dyUnconsumed < 0 && !mRefreshing && getTopAndBottomOffset() == 0) {
            boolean wasShown = mPulled > mThreshold;
            // dyUnconsumed is negative, so subtracting adds the distance pulled.
            mPulled -= dyUnconsumed;
            // onRefreshShow fires once per pull, as the threshold is crossed.
            if (!wasShown && mPulled > mThreshold && mListener != null) {
                mListener.onRefreshShow();
            }
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        // Nothing pulled, or a refresh running: letting go changes nothing.
        if (mRefreshing || mPulled == 0 || mListener == null) {
            return;
        }
        if (mPulled > mThreshold) {
            // mPulled stays set, and pulls are ignored, until stopRefreshing is called.
            mRefreshing = true;
            mListener.doRefresh();
        } else {
            mPulled = 0;
            mListener.stopRefresh();
        }
    }
}
