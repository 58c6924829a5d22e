package com.evratix.thinksnsplus.modules.activities.detail.users;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;

import java.util.ArrayList;
import java.util.List;

public class AcitvitiesUserViewPagerFragment extends TSViewPagerFragment<FollowFansListContract.Presenter> {
    /**
     * Bundle key for the int id that both user list tabs are built with.
     */
    public static final String SOURCE_ID_KEY = "bundle_source_id";
    private int sourceId;

    public static AcitvitiesUserViewPagerFragment newInstance(Bundle bundle) {
        AcitvitiesUserViewPagerFragment fragment = new AcitvitiesUserViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List<String> initTitles() {
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.intrest));
        strings.add(getString(R.string.want_join));
        return strings;
    }

    @Override
    public List<Fragment> initFragments() {
        // Built only once and reused on later calls; entry order must match initTitles, so the
        // intrest tab gets 4 and want_join gets 3.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(ActivitiesUserListFragment.Companion.newInstance( sourceId,4));
            mFragmentList.add(ActivitiesUserListFragment.Companion.newInstance( sourceId,3));

        }
        return mFragmentList;
    }

    @Override
    public int getOffsetPage() {
        return 1;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView(View rootView) {
        // With no arguments or no SOURCE_ID_KEY, sourceId stays 0.
        if (getArguments() != null) {
            sourceId = getArguments().getInt(SOURCE_ID_KEY);
        }
        // Read sourceId before the base setup runs, so it is already set if that setup builds the
        // child fragments.
        super.initView(rootView);
    }
}
