package com.evratix.thinksnsplus.modules.heze_video;

import static com.evratix.thinksnsplus.modules.heze_video.list.HezeVideoListTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class VideoContainerTest {

    /**
     * Signs in and settles first, then settles again after setup so the tabs and the opening page
     * have their data before any check.
     */
    private Activity open(Class<? extends Activity> type) throws Exception {
        Launcher.signIn("alice");
        Launcher.settle();
        Activity activity = Robolectric.buildActivity(type).setup().get();
        Launcher.settle();
        return activity;
    }

    private String tab(Activity activity, int index) {
        return ((TextView) ((TabSelectView) activity.findViewById(R.id.tsv_toolbar)).getIpagerTitleView(index)).getText().toString();
    }

    @Test
    public void homeShowsFixedTabsAndServerCategoriesOnPageTwo() throws Exception {
        Activity activity = open(VideoContainerActivity.class);
        assertEquals("New", tab(activity, 0));
        assertEquals("Recommended", tab(activity, 3));
        assertEquals("Music", tab(activity, 4));
        assertEquals("Travel", tab(activity, 5));
        // Index 6 yields null, so the toolbar holds exactly six titles. Indices 1 and 2 are not
        // checked.
        assertNull(((TabSelectView) activity.findViewById(R.id.tsv_toolbar)).getIpagerTitleView(6));
        // The pager starts on index 2, not 0, and "Guitar cover" must be found on that page.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_fragment)).getCurrentItem());
        assertNotNull(findText(activity.getWindow().getDecorView(), "Guitar cover"));
    }

    @Test
    public void choosingACategoryInThePopupSwitchesThePage() throws Exception {
        Activity activity = open(VideoContainerActivity.class);
        activity.findViewById(R.id.tv_more_categories).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView grid = (RecyclerView) popup.getContentView();
        // The grid is measured and laid out here so its cells exist and are shown, because
        // findText skips views that are not shown.
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 2000);
        // The popup offers ten categories while the toolbar shows only six titles.
        assertEquals(10, grid.getAdapter().getItemCount());
        findText(grid, "Pets").performClick();
        Launcher.settle();
        // Choosing "Pets" moves the pager to index 8 and closes the popup.
        assertEquals(8, ((ViewPager) activity.findViewById(R.id.vp_fragment)).getCurrentItem());
        assertFalse(popup.isShowing());
        // After a choice the button text goes back to the "more" string.
        assertEquals(activity.getString(R.string.more), ((TextView) activity.findViewById(R.id.tv_more_categories)).getText().toString());
        // swiping moves the popup's highlight
        ((ViewPager) activity.findViewById(R.id.vp_fragment)).setCurrentItem(9);
        // Laid out again so the grid rebinds after the page change. Page 9 should highlight
        // "Games" in white and leave "Pets" in the normal colour.
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 2000);
        assertEquals(activity.getColor(R.color.white), findText(grid, "Games").getCurrentTextColor());
        assertEquals(activity.getColor(R.color.important_for_content), findText(grid, "Pets").getCurrentTextColor());
    }

    @Test
    public void searchFindsAVideoByItsTitle() throws Exception {
        Activity home = open(VideoContainerActivity.class);
        home.findViewById(R.id.tv_home_top_search).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchContainerActivity.class.getName(), started.getComponent().getClassName());
        // Built from the intent the home screen started, so the search screen gets the same
        // extras.
        Activity search = Robolectric.buildActivity(SearchContainerActivity.class, started).setup().get();
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("guitar");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Launcher.settle();
        View result = search.findViewById(R.id.fl_search_result);
        assertNotNull(findText(result, "Guitar cover"));
        assertNull(findText(result, "Cat vs laser"));
    }
}
