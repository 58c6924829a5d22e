package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * Tab title for a MagicIndicator navigator: a text view plus a background view that is shown only
 * while the tab is selected.
 */
public class KownTabItem extends FrameLayout implements IMeasurablePagerTitleView {

    private TextView mText;

    private View mTvBg;

    public int mNormalColor;

    public int mSelectedColor;

    public KownTabItem(Context context) {
        super(context, null);
        init(context);
    }

    private void init(Context context) {
        // Inflates into this view as parent, so the returned view is this layout and the lookups
        // below search its children.
        View inflate = FrameLayout.inflate(context, getTabLayoutId(),
                this);
        mText = inflate.findViewById(R.id.item_goods_tv_name);
        mTvBg = inflate.findViewById(R.id.item_goods_v_bg);
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics fontMetrics = mText.getPaint().getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        // Vertical bounds assume the text is centred in the view and use one line of font height,
        // so multi-line titles report only a single line's height.
        return (int) (getHeight() / 2 + fontHeight / 2);
    }

    @Override
    public int getContentLeft() {
        //测量出字体显示宽高，然后去中心位置
        Rect bounds = new Rect();
        String maxText = "";
        if (mText.getText().toString().contains("\n")) {
            String[] split = mText.getText().toString().split("\\n");
            for (String text : split) {
                if (text.length() > maxText.length()) {
                    maxText = text;
                }
            }
        } else {
            maxText = mText.getText().toString();
        }
        // Measures only the longest line by character count, so for multi-line titles the
        // indicator spans that line rather than the whole text block; an empty title gives zero
        // width.
        mText.getPaint().getTextBounds(maxText, 0, maxText.length(), bounds);
        int textWidth = bounds.width();
        // Content is centred on the tab, e.g. left 100, width 80, text 40 wide gives 100 + 40 - 20
        // = 120.
        return getLeft() + getWidth() / 2 - textWidth / 2;
    }

    @Override
    public int getContentRight() {
        Rect bounds = new Rect();
        String maxText = "";
        if (mText.getText().toString().contains("\n")) {
            String[] split = mText.getText().toString().split("\\n");
            for (String text : split) {
                if (text.length() > maxText.length()) {
                    maxText = text;
                }
            }
        } else {
            maxText = mText.getText().toString();
        }
        mText.getPaint().getTextBounds(maxText, 0, maxText.length(), bounds);
        int textWidth = bounds.width();
        // Must stay symmetric with getContentLeft so the indicator is centred; both use the same
        // longest-line rule.
        return getLeft() + getWidth() / 2 + textWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = mText.getPaint().getFontMetrics();
        float fontHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - fontHeight / 2);
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public TextView getmText() {
        return mText;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mText.setTextColor(mNormalColor);
        mTvBg.setVisibility(View.INVISIBLE);
    }

    /**
     * Colours change only on select and deselect, so there is no gradual colour change while
     * swiping.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onSelected(int index, int totalCount) {
        mText.setTextColor(mSelectedColor);
        mTvBg.setVisibility(View.VISIBLE);
    }

    /**
     * @param normalColor 未选中title颜色
     */
    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    /**
     * @param selectedColor 选中title颜色
     */
    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setText(String text) {
        mText.setText(text);
    }

    public void setTextBackgroundResource(int resid) {
        mText.setBackgroundResource(resid);
    }

    public void setTextSize(int unit, float size) {
        mText.setTextSize(unit, size);
    }

    /**
     * Subclasses may override to supply another layout, but it must still contain
     * item_goods_tv_name and item_goods_v_bg, and init runs from the constructor before subclass
     * fields are set.
     */
    public int getTabLayoutId() {
        return R.layout.item_goods_home_classify_top;
    }
}
