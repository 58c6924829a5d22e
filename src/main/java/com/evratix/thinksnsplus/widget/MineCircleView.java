package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.SkinUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

/**
 * A user's circles in a strip: each circle's name and a join / joined button, a "more" at the end
 * when asked, and an "add mine" button on one's own strip.
 */
public class MineCircleView extends LinearLayout {

    public interface OnMineCircleFollowClickListener {
        void onFollowClick(View view, CircleListBean circle);
    }

    private OnMineCircleFollowClickListener mListener;
    private boolean mNeedBtAddMine;

    public MineCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 1: the personal centre's strip, the circles side by side; others: one under the other.
     */
    public void setCurrentStyleType(int styleType) {
        setOrientation(styleType == 1 ? HORIZONTAL : VERTICAL);
    }

    public void setOnMineCircleFollowClickListener(OnMineCircleFollowClickListener listener) {
        mListener = listener;
    }

    public void setNeedBtAddMine(boolean needBtAddMine) {
        mNeedBtAddMine = needBtAddMine;
    }

    /**
     * Shows the circles of the user; a tap on "add mine" runs onAddMineClick.
     */
    public void initData(List<CircleListBean> circles, boolean showMore, UserInfoBean user, OnClickListener onAddMineClick) {
        // Built from scratch on each call, so repeated calls don't pile up views.
        removeAllViews();
        if (circles != null) {
            for (CircleListBean circle : circles) {
                addText(circle.getName(), R.color.important_for_content, null);
                // Text and colour follow the joined state at build time; a change shows only after
                // initData runs again.
                TextView button = addText(getContext().getString(circle.getJoined() ? R.string.circle_joined : R.string.circle_join),
                        circle.getJoined() ? R.color.normal_for_assist_text : R.color.themeColor, null);
                // mListener is read at tap time, so a listener set after initData still gets the
                // taps.
                button.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onFollowClick(v, circle);
                    }
                });
            }
        }
        if (showMore) {
            // "more" gets no click handler here.
            addText(getContext().getString(R.string.more), R.color.normal_for_assist_text, null);
        }
        // Reads the flag at build time; setNeedBtAddMine alone doesn't redraw the strip.
        if (mNeedBtAddMine) {
            addText(getContext().getString(R.string.circle_add_mine), R.color.themeColor, onAddMineClick);
        }
    }

    private TextView addText(String text, int color, OnClickListener listener) {
        TextView textView = new TextView(getContext());
        // 6 dp on every side, in pixels for this screen.
        int padding = ConvertUtils.dp2px(getContext(), 6);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        textView.setTextColor(SkinUtils.getColor(color));
        textView.setOnClickListener(listener);
        addView(textView);
        return textView;
    }
}
