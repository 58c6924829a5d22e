package com.evratix.thinksnsplus.modules.search.container;

import android.app.Activity;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * The search screen; its one page is the video search (PAGE_VIDEO).
 */
public class SearchContainerActivity extends TSActivity<IBasePresenter, SearchHistoryViewPagerContainerFragment> {

    /**
     * Always opens the search screen, which shows the video search page.
     */
    public static void launch(Activity activity, int page) {
        activity.startActivity(new Intent(activity, SearchContainerActivity.class));
    }

    @Override
    protected SearchHistoryViewPagerContainerFragment getFragment() {
        return new SearchHistoryViewPagerContainerFragment();
    }

    @Override
    protected void componentInject() {
    }
}
