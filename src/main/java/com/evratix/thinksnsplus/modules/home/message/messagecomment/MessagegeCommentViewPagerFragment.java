package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.baseproject.widget.BadgeView;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.call.TSEMHyphenate;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;
import com.evratix.thinksnsplus.modules.qa.answer.recieve.QARecieveAnswerListFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Hosts two pages: comments at index 0 and received QA answers at index 1. The titles in
 * initTitles and the badge tab index follow this same order.
 */
public class MessagegeCommentViewPagerFragment extends TSViewPagerFragment<FollowFansListContract.Presenter> {

    private BadgeView badgeView;

    public static MessagegeCommentViewPagerFragment newInstance(Bundle bundle) {
        MessagegeCommentViewPagerFragment fragment = new MessagegeCommentViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getOffsetPage() {
        return 2;
    }

    public void refreshListFragment(int positon) {
        // Only TSListFragment pages are refreshed; any other page type is ignored. A position
        // outside 0..1 throws IndexOutOfBoundsException.
        if (mFragmentList.get(positon) instanceof TSListFragment) {
            ((TSListFragment) mFragmentList.get(positon)).autoRefresh(0);
        }
    }

    public void updateBadgeCount() {
        // badgeView is only created in initData when tab 1's title is a View. Otherwise this call
        // throws NullPointerException.
        badgeView.setBadgeCountNopading(TSEMHyphenate.getInstance().getUnreadCount());
    }

    @Override
    public void initData() {
        // Index 1 is the answers tab, so the unread badge is attached to it.
        IPagerTitleView view = mTsvToolbar.getIpagerTitleView(1);
        if (view instanceof View) {
            badgeView = new BadgeView(getContext());
            // Tiny transparent text on a red dot background makes the badge show as a plain dot,
            // not a number.
            badgeView.setTextSize(2);
            badgeView.setTextColor(ContextCompat.getColor(getContext(), R.color.transparent));
            badgeView.setBackgroundResource(R.drawable.shape_dot_red);
            badgeView.setBadgeMargin(0, 1, 18, 0);
            badgeView.setTargetView((View) view);
            badgeView.setBadgeCountNopading(TSEMHyphenate.getInstance().getUnreadCount());
        }
    }

    @Override
    public List<Fragment> initFragments() {
        // The existing list is reused, so calling this again never adds duplicate pages.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(MessageCommentFragment.newInstance(new Bundle()));
            mFragmentList.add(QARecieveAnswerListFragment.Companion.newInstance());
        }
        return mFragmentList;
    }

    @Override
    public List<String> initTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.comment));
        titles.add(getString(R.string.answer_qa));
        return titles;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The toolbar grows by the status bar height. The top padding below uses the same value,
        // so the tabs sit under the status bar.
        mTsvToolbar.getLayoutParams().height = DeviceUtils.getStatuBarHeight(getContext()) +
                getResources().getDimensionPixelSize(R.dimen.toolbar_with_tab_height);
        mTsvToolbar.setPadding(mTsvToolbar.getPaddingLeft(), DeviceUtils.getStatuBarHeight(getContext()),
                mTsvToolbar.getPaddingRight(), mTsvToolbar.getPaddingBottom());
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

}
