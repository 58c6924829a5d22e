package com.evratix.thinksnsplus.modules.personal_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The centre screen is built from a bean holding only user_id; everything shown is loaded from the
 * server.
 */
@RunWith(AppTestRunner.class)
public class PersonalCenterTest {

    /**
     * Builds the intent from a bean that carries only user_id.
     */
    private static PersonalCenterFragment.PersonalCenterActivity open(long userId) throws Exception {
        UserInfoBean user = new Gson().fromJson("{\"user_id\":" + userId + "}", UserInfoBean.class);
        Intent intent = new Intent().putExtra(PersonalCenterFragment.PERSONAL_CENTER_DATA, user);
        PersonalCenterFragment.PersonalCenterActivity activity =
                Robolectric.buildActivity(PersonalCenterFragment.PersonalCenterActivity.class, intent).setup().get();
        Launcher.settle();
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aUsersCentreShowsTheHeaderAndTheTabsTheyMayPublish() throws Exception {
        Launcher.signIn("alice");
        PersonalCenterFragment.PersonalCenterActivity activity = open(2);

        assertEquals("bob", text(activity, R.id.tv_user_name));
        assertEquals("Sells things", text(activity, R.id.tv_user_intro));
        assertEquals("1 fans", text(activity, R.id.tv_fans_count));
        // alice already follows bob in the seed data, and bob has exactly that one fan.
        assertEquals("Following", text(activity, R.id.bt_follow));
        ViewPager pager = activity.findViewById(R.id.vp_fragment);
        // bob gets three tabs; titles at 1 and 2 are "Videos" and "Goods".
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Videos", pager.getAdapter().getPageTitle(1));
        assertEquals("Goods", pager.getAdapter().getPageTitle(2));
        assertNotNull(Launcher.findText(activity.getWindow().getDecorView(), "Who wins?"));

        // a refresh loads the user again: the same tabs, not more pages than titles
        for (Fragment page : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            // The centre fragment is a child of the activity's first fragment, so it is found
            // through the child manager.
            if (page instanceof PersonalCenterFragment) {
                ((PersonalCenterFragment) page).onRefresh();
            }
        }
        Launcher.settle();
        // After the refresh the page count still matches the three titles.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Goods", pager.getAdapter().getPageTitle(2));
    }

    @Test
    public void followingChangesTheServersRelationAndTheButton() throws Exception {
        // carol (user 3) does not follow bob (user 2) at the start.
        Launcher.signIn("carol");
        PersonalCenterFragment.PersonalCenterActivity activity = open(2);
        assertEquals("Follow", text(activity, R.id.bt_follow));

        activity.findViewById(R.id.bt_follow).performClick();
        Launcher.settle();
        assertEquals("Following", text(activity, R.id.bt_follow));
        // Following adds a follows row from 3 to 2; unfollowing removes it again.
        assertTrue(ApiServer.shared().store().rows("follows").stream().anyMatch(follow ->
                follow.get("user_id").getAsLong() == 3 && follow.get("target_id").getAsLong() == 2));

        activity.findViewById(R.id.bt_follow).performClick();
        Launcher.settle();
        assertEquals("Follow", text(activity, R.id.bt_follow));
        assertFalse(ApiServer.shared().store().rows("follows").stream().anyMatch(follow ->
                follow.get("user_id").getAsLong() == 3 && follow.get("target_id").getAsLong() == 2));
    }

    @Test
    public void aUserTheServerNoLongerHasShowsTheDeletedOverlay() throws Exception {
        Launcher.signIn("bob");
        // No user 99 exists in the stub store, so the deleted overlay is shown instead of a
        // profile.
        PersonalCenterFragment.PersonalCenterActivity activity = open(99);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_deleted).getVisibility());
    }

    @Test
    public void backClosesTheCommentSheetBeforeTheCentre() throws Exception {
        Launcher.signIn("alice");
        PersonalCenterFragment.PersonalCenterActivity activity = open(2);
        ((View) Launcher.findText(activity.getWindow().getDecorView(), "Who wins?").getParent()).performClick();
        Launcher.settle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentById(R.id.comment_content);
        assertTrue(sheet.isVisible());

        // The first back press closes only the sheet; the second finishes the activity.
        activity.onBackPressed();
        Launcher.settle();
        assertFalse(sheet.isVisible());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
