package com.evratix.thinksnsplus.modules.activities.mine;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListFragment;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Three tabs of activity lists, each fetched for the id from AppApplication.getCurrentUserId().
 */
public class MineAcitvitiesViewPagerFragment extends TSViewPagerFragment<FollowFansListContract.Presenter> {
    public static MineAcitvitiesViewPagerFragment newInstance() {
        return new MineAcitvitiesViewPagerFragment();
    }

    @Override
    public List<String> initTitles() {
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.published));
        strings.add(getString(R.string.intrest));
        strings.add(getString(R.string.want_join));
        return strings;
    }

    @Override
    public List<Fragment> initFragments() {
        // Built only once, so the user id is read on the first call and kept afterwards.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            // Each first argument pairs with the title at the same index: -7 published, -5
            // intrest, -6 want_join.
            mFragmentList.add(ActivitiesListFragment.Companion.newInstance(-7L, AppApplication.getCurrentUserId()));
            mFragmentList.add(ActivitiesListFragment.Companion.newInstance(-5L, AppApplication.getCurrentUserId()));
            mFragmentList.add(ActivitiesListFragment.Companion.newInstance(-6L, AppApplication.getCurrentUserId()));
        }
        return mFragmentList;
    }

    @Override
    public int getOffsetPage() {
        return 2;
    }

    @Override
    public void initData() {

    }
}
