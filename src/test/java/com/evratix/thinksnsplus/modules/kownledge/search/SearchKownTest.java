package com.evratix.thinksnsplus.modules.kownledge.search;

import static com.evratix.thinksnsplus.Launcher.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Searches knowledge, then checks that the keyword reappears in a fresh activity's history.
 */
@RunWith(AppTestRunner.class)
public class SearchKownTest {

    @Test
    public void aKeywordSearchesEveryCategoryAndIsRemembered() throws Exception {
        Launcher.signIn("alice");
        SearchKownContainerActivity activity = Robolectric.buildActivity(SearchKownContainerActivity.class).setup().get();
        Launcher.settle();
        View screen = activity.getWindow().getDecorView();
        EditText search = activity.findViewById(R.id.fragment_goods_search_edittext);
        search.setText("kotlin");

        // The search fires from the keyboard's search action, not from a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Launcher.settle();

        // Running a search hides the history container and shows the result pager.
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_container).getVisibility());
        assertNotNull(findText(screen, "Kotlin in a week"));
        // Only matches for the keyword show; the two other seed titles must not appear.
        assertNull(findText(screen, "Sketching basics"));
        assertNull(findText(screen, "Kotlin coroutines draft"));
        ViewPager pager = activity.findViewById(R.id.vp_fragment);
        // One result page per category, four pages in all. Tapping the "Programming" tab's parent
        // selects page 1.
        assertEquals(4, pager.getAdapter().getCount());
        ((View) findText(screen, "Programming").getParent()).performClick();
        assertEquals(1, pager.getCurrentItem());

        // A new activity shows the saved keyword. Tapping it fills the box and runs the search
        // again.
        SearchKownContainerActivity again = Robolectric.buildActivity(SearchKownContainerActivity.class).setup().get();
        Launcher.settle();
        findText(again.getWindow().getDecorView(), "kotlin").performClick();
        Launcher.settle();
        assertEquals("kotlin", ((EditText) again.findViewById(R.id.fragment_goods_search_edittext)).getText().toString());
        assertNotNull(findText(again.getWindow().getDecorView(), "Kotlin in a week"));
    }
}
