package com.evratix.thinksnsplus.modules.search.container;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.heze_video.list.HezeVideoListFragment;

/**
 * A keyword box over the results of the page searched; the video page shows the matching videos.
 */
public class SearchHistoryViewPagerContainerFragment extends TSFragment<IBasePresenter> {

    public static final int PAGE_VIDEO = 0;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_video;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.search);
    }

    @Override
    protected void initView(View rootView) {
        EditText search = rootView.findViewById(R.id.et_search);
        // Only the keyboard's search action with a keyword that is not blank starts a search.
        // Returning false leaves other actions to the default handling.
        search.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = search.getText().toString().trim();
            if (actionId != EditorInfo.IME_ACTION_SEARCH || keyword.isEmpty()) {
                return false;
            }
            HezeVideoListFragment result = HezeVideoListFragment.create("search");
            result.setKeyWord(keyword);
            // Each search replaces the results of the one before, so only one result page is ever
            // attached.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_search_result, result).commit();
            return true;
        });
    }
}
