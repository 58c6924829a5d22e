package com.evratix.thinksnsplus.modules.heze_video.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evratix.stubserver.ApiServer;
import com.evratix.stubserver.Store;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.heze_video.detail.VideoDetailActivity;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class HezeVideoListTest {

    /**
     * The stub server's store is shared by the whole run; tests edit its rows directly, and a
     * screen sees the change on its next load.
     */
    private final Store mStore = ApiServer.shared().store();
    private FragmentActivity mActivity;
    private HezeVideoListFragment mFragment;

    /**
     * A null user skips signing in, so whoever signed in earlier in the same test stays signed in,
     * and in a fresh test the screen opens as a guest.
     */
    private void open(String user, String type, Long userId) throws Exception {
        if (user != null) {
            Launcher.signIn(user);
        }
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mFragment = HezeVideoListFragment.create(type, userId);
        // commitNow attaches the fragment at once so its views exist, and the settle after it lets
        // the first list request answer.
        mActivity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commitNow();
        Launcher.settle();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Reads the fragment's data rather than its rows, so entries that were never laid out are
        // counted too.
        for (DynamicDetailBean bean : mFragment.getListDatas()) {
            titles.add(bean.getVideoBean().getTitle());
        }
        return titles;
    }

    private View row(int position) {
        RecyclerView list = mActivity.findViewById(R.id.swipe_target);
        list.measure(0, 0);
        // The 10000-high box lays out every row of these short lists;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and itemView
        // would then throw.
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first; returns the first TextView whose text equals the given text exactly, or null.
     * contentEquals compares the characters, so styled text also matches.
     */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the entry of that text in the popup shown last.
     */
    public static void tapInPopup(String text) throws Exception {
        // Throws if no popup has been shown or if the entry is missing.
        findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text).performClick();
        Launcher.settle();
    }

    /**
     * Opens the item's share sheet and answers its entries.
     */
    private View more(int position) throws Exception {
        row(position).findViewById(R.id.iv_more).performClick();
        Launcher.settle();
        // Returns the popup's content so a caller can check that an entry is absent before tapping
        // another.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private void more(int position, String entry) throws Exception {
        more(position);
        tapInPopup(entry);
    }

    /**
     * Consumes the next started intent, so a second call sees the activity started after it.
     */
    private static long startedVideoId(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.<DynamicDetailBean>getParcelableExtra("bundle_video_detail").getId();
    }

    @Test
    public void newVideosNewestFirstAndATapOpensOne() throws Exception {
        open("alice", "new", null);
        assertEquals(List.of("Piano in the park", "Mountain trail run", "Cat vs laser", "Street noodles",
                "Guitar cover", "Morning at the lake"), titles());
        // Row 1 holds feed 5; the tap must pass that bean to the detail screen.
        row(1).performClick();
        assertEquals(5, startedVideoId(mActivity));
    }

    @Test
    public void aCategoryListInTheChosenOrder() throws Exception {
        open("alice", "2", null);
        assertEquals(List.of("Mountain trail run", "Street noodles", "Morning at the lake"), titles());
        findText(mActivity.findViewById(R.id.tab_filter), "Most played").performClick();
        Launcher.settle();
        assertEquals(List.of("Morning at the lake", "Street noodles", "Mountain trail run"), titles());
    }

    @Test
    public void hotShowsTheHotBannerThenHotVideosAndABannerTapOpensItsVideo() throws Exception {
        open("alice", "hot", null);
        assertEquals(List.of("Cat vs laser", "Guitar cover", "Piano in the park", "Morning at the lake",
                "Street noodles", "Mountain trail run"), titles());
        ViewPager banner = (ViewPager) ((ViewGroup) mActivity.findViewById(R.id.item_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // Feed 6 is marked hot and the list is refreshed. The tap below expects feed 6 on the
        // banner's first page, so the refresh must reload the banner and not only the list.
        mStore.find("feeds", 6).getAsJsonArray("recommendedTypes").add(JsonParser.parseString("{\"type\":\"hot\"}"));
        mFragment.autoRefresh(0);
        Launcher.settle();
        banner.setCurrentItem(0);
        banner.getChildAt(0).performClick();
        assertEquals(6, startedVideoId(mActivity));
    }

    @Test
    public void recommendedShowsTheHomeBannerThenCategoryRecommendations() throws Exception {
        open("alice", "recommended", null);
        assertEquals(List.of("Street noodles", "Morning at the lake"), titles());
        assertEquals("Cat vs laser", ((TextView) ((ViewGroup) mActivity.findViewById(R.id.item_banner)).getChildAt(1)).getText());
    }

    @Test
    public void aUsersFollowedAndCollectedVideosAndASearch() throws Exception {
        List<String> bobs = List.of("Piano in the park", "Cat vs laser", "Street noodles");
        // User 2's own videos; the followed list below must match them, because the signed-in user
        // follows user 2.
        open("alice", "users", 2L);
        assertEquals(bobs, titles());
        open(null, "newFollow", null);
        assertEquals(bobs, titles());
        JsonObject collection = new JsonObject();
        collection.addProperty("feed_id", 2);
        // User 1 is the signed-in user, and feed 2 is the video they now have collected.
        collection.addProperty("user_id", 1);
        mStore.insert("collections", collection);
        open(null, "collections", null);
        assertEquals(List.of("Guitar cover"), titles());
        open(null, "search", null);
        // The keyword is in upper case yet still matches "Street noodles". Setting it loads
        // nothing by itself, so autoRefresh starts the search.
        mFragment.setKeyWord("NOODLES");
        mFragment.autoRefresh(0);
        Launcher.settle();
        assertEquals(List.of("Street noodles"), titles());
    }

    @Test
    public void aGuestGetsTheServersRefusalOfTheFollowedList() throws Exception {
        open(null, "newFollow", null);
        assertNotNull(findText(mActivity.getWindow().getDecorView(), "Unauthenticated."));
        assertTrue(mFragment.getListDatas().isEmpty());
    }

    @Test
    public void theOwnerDeletesAVideo() throws Exception {
        open("alice", "new", null);
        // Row 1 is the signed-in user's own feed 5, so its sheet offers Delete and no Report.
        assertNull(findText(more(1), "Report"));
        tapInPopup("Delete");
        // The first tap only asks; the second tap, on the question itself, confirms the delete.
        tapInPopup("Delete this video?");
        assertNull(mStore.find("feeds", 5));
        assertFalse(titles().contains("Mountain trail run"));
    }

    @Test
    public void othersVideosAreReportedWithAReasonTheServerKeeps() throws Exception {
        open("alice", "new", null);
        more(0, "Report");
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        // The report screen is built from the started intent, so the feed id it sends comes from
        // that intent's extras.
        Activity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        ((EditText) report.findViewById(R.id.et_report_reason)).setText("Spam");
        findText(report.getWindow().getDecorView(), "Submit").performClick();
        Launcher.settle();
        JsonObject kept = mStore.rows("reports").get(0);
        assertEquals(6, kept.get("feed_id").getAsLong());
        assertEquals("Spam", kept.get("reason").getAsString());
    }

    @Test
    public void aGuestWhoReportsIsStopped() throws Exception {
        open(null, "new", null);
        more(0, "Report");
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        assertNotNull(findText(mActivity.getWindow().getDecorView(), "Please sign in first"));
    }

    @Test
    public void anAdminRecommendsAVideoToHot() throws Exception {
        open("carol", "new", null);
        // An admin's sheet on someone else's video offers Recommend in place of Report.
        assertNull(findText(more(0), "Report"));
        tapInPopup("Recommend");
        tapInPopup("Hot");
        tapInPopup("OK");
        assertEquals("hot", mStore.find("feeds", 6).getAsJsonArray("recommendedTypes").get(0).getAsJsonObject().get("type").getAsString());
        assertNotNull(findText(mActivity.getWindow().getDecorView(), "Recommendations saved"));
    }

    @Test
    public void sharesToWechatAndAMomentsPosterWithTheMiniProgramCode() throws Exception {
        open("alice", "new", null);
        // getShared keeps growing across tests, so the shares made here are read from this offset.
        int shared = ShareAction.getShared().size();
        more(0, "WeChat");
        ShareAction wechat = ShareAction.getShared().get(shared);
        assertEquals(SHARE_MEDIA.WEIXIN, wechat.getPlatform());
        assertEquals("pages/video/detail?id=6", ((UMMin) wechat.getMedia()).getPath());
        more(0, "Moments");
        ShareAction moments = ShareAction.getShared().get(shared + 1);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, moments.getPlatform());
        assertNotNull(((UMImage) moments.getMedia()).getBitmap());
        // The Moments poster fetched exactly one mini-program token.
        assertEquals(1, mStore.rows("mini_tokens").size());
        // nothing is installed to share to: the share fails and no share task is recorded
        assertTrue(mStore.rows("share_tasks").isEmpty());
    }
}
