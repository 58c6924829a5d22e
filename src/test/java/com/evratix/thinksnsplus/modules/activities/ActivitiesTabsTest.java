package com.evratix.thinksnsplus.modules.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.activities.detail.users.AcitvitiesUserActivity;
import com.evratix.thinksnsplus.modules.activities.mine.MineAcitvitiesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks that each tab of the activities screens lists the rows the server has for the signed-in
 * user.
 */
@RunWith(AppTestRunner.class)
public class ActivitiesTabsTest {

    /**
     * The first-row texts (tv_title) of each page's list, in tab order.
     */
    private static List<String> titles(Activity activity) throws Exception {
        // Each entry holds all laid-out rows of one page joined by commas; an empty page gives "".
        // The lookup expects the pager pages as child fragments of the activity's first fragment,
        // in tab order.
        ViewPager pager = activity.findViewById(R.id.vp_fragment);
        List<String> titles = new ArrayList<>();
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // Each page is selected and settled first so its fragment has a view and loaded rows.
            pager.setCurrentItem(page);
            Launcher.settle();
            RecyclerView list = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0)
                    .getChildFragmentManager().getFragments().get(page).getView().findViewById(R.id.swipe_target);
            StringBuilder rows = new StringBuilder();
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.append(i == 0 ? "" : ",").append(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText());
            }
            titles.add(rows.toString());
        }
        return titles;
    }

    @Test
    public void anActivitysUsersByTheirRelation() throws Exception {
        Launcher.signIn("alice");
        // "1" is the activity whose users are listed.
        Intent intent = new Intent().putExtra("bundle_source_id", "1");
        Activity activity = Robolectric.buildActivity(AcitvitiesUserActivity.class, intent).setup().get();
        Launcher.settle();
        // Two tabs, one row each.
        assertEquals(List.of("bob", "carol"), titles(activity));
    }

    @Test
    public void myPublishedInterestedAndWantToJoinActivities() throws Exception {
        Launcher.signIn("bob");
        Activity activity = Robolectric.buildActivity(MineAcitvitiesActivity.class).setup().get();
        Launcher.settle();
        // Three tabs, one row each.
        assertEquals(List.of("Flea market", "Film night", "Sketch walk"), titles(activity));
    }
}
