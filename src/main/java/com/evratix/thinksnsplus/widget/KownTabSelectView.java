package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evratix.thinksnsplus.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class KownTabSelectView extends CollectTabSelectView {
    public KownTabSelectView(Context context) {
        super(context);
    }

    public KownTabSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KownTabSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public IPagerTitleView getSimplePagerTitleView(final Context context, final int index) {
        KownTabItem item = new KownTabItem(context);
        // Both colours use the same resource, so only the background view marks the selected tab.
        item.setNormalColor(ContextCompat.getColor(context, R.color.important_for_content));
        item.setSelectedColor(ContextCompat.getColor(context, R.color.important_for_content));
        item.setText(mStringList.get(index));
        // Clicking a tab moves the pager to that tab's index; the index is captured per item.
        item.setOnClickListener(view -> mViewPager.setCurrentItem(index));
        return item;
    }
}
