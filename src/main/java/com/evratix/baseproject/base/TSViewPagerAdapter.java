package com.evratix.baseproject.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a TSViewPagerFragment with their titles. bindData takes a copy of the pages, so pages
 * added to the caller's list show once bindData is called again.
 */
public class TSViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = new String[0];

    public TSViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void bindData(List<Fragment> fragments, String[] titles) {
        // A copy: later changes to the caller's list show only once bindData is called again.
        mFragments = new ArrayList<>(fragments);
        mTitles = titles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than pages; the rest get no title.
        return position < mTitles.length ? mTitles[position] : null;
    }

    /**
     * A page is known by its fragment, not its position, so a page put in another's place is shown.
     */
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter names a page's fragment by this id, so it follows the fragment
        // instead of its position.
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int position = mFragments.indexOf(object);
        // POSITION_NONE makes the pager drop a fragment that is no longer in the list.
        return position < 0 ? POSITION_NONE : position;
    }
}
