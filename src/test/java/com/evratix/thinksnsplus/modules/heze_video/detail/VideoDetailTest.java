package com.evratix.thinksnsplus.modules.heze_video.detail;

import static com.evratix.thinksnsplus.modules.heze_video.list.HezeVideoListTest.findText;
import static com.evratix.thinksnsplus.modules.heze_video.list.HezeVideoListTest.tapInPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.stubserver.Store;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.heze_video.list.HezeVideoListFragment;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Tests the detail screen against the shared stub store. Feeds 1, 3, 4 and 5 come from its seed
 * data, and feed 1 belongs to "alice".
 */
@RunWith(AppTestRunner.class)
public class VideoDetailTest {

    private final Store mStore = ApiServer.shared().store();
    private VideoDetailActivity mActivity;

    /**
     * A null user opens the screen as a guest. Only the id travels in the bean, and everything
     * else is loaded.
     */
    private void open(String user, long id) throws Exception {
        if (user != null) {
            Launcher.signIn(user);
        }
        DynamicDetailBean bean = new DynamicDetailBean();
        bean.setId(id);
        // The cast selects the Parcelable overload of putExtra.
        open(new Intent().putExtra("bundle_video_detail", (Parcelable) bean));
    }

    private void open(Intent intent) throws Exception {
        mActivity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        Launcher.settle();
    }

    private TextView text(int id) {
        return mActivity.findViewById(id);
    }

    private void tap(View view) throws Exception {
        view.performClick();
        Launcher.settle();
    }

    private TextView shown(String text) {
        return findText(mActivity.getWindow().getDecorView(), text);
    }

    /**
     * The detail fragment is a child of the activity's first fragment. get() throws if it is
     * missing.
     */
    private VideoDetailFragment detail() {
        return (VideoDetailFragment) mActivity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof VideoDetailFragment).findFirst().get();
    }

    /**
     * Joins related titles with ';' and writes "(none)" for a row without a video bean, e.g.
     * "Mountain trail run;Street noodles;".
     */
    private String relatedTitles() {
        StringBuilder titles = new StringBuilder();
        for (DynamicDetailBean bean : detail().getListDatas()) {
            titles.append(bean.getVideoBean() == null ? "(none)" : bean.getVideoBean().getTitle()).append(';');
        }
        return titles.toString();
    }

    @Test
    public void showsAndPlaysTheVideoWithRelatedVideosAndComments() throws Exception {
        open("alice", 1);
        assertEquals("Morning at the lake", text(R.id.tv_video_title).getText().toString());
        StandardGSYVideoPlayer player = mActivity.findViewById(R.id.videoplayer);
        assertTrue(player.getUrl().endsWith("/videos/1.mp4"));
        // The first call the player records must be playing that url, so playback starts on open.
        assertEquals("play " + player.getUrl(), player.getCalls().get(0));
        assertEquals("Mountain trail run;Street noodles;", relatedTitles());
        assertEquals("Comments 1", text(R.id.tv_tab_comment).getText().toString());
        // "alice" owns feed 1, so the follow button is hidden and the more menu is shown.
        assertEquals(View.GONE, mActivity.findViewById(R.id.tv_follow).getVisibility());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.iv_more).getVisibility());
    }

    @Test
    public void aDeletedVideoShowsThePlaceholder() throws Exception {
        mStore.remove("feeds", 1);
        open("alice", 1);
        // The placeholder has no text to match, so it is found by the resource its compound
        // drawable was created from.
        TextView placeholder = (TextView) findShownDrawable(mActivity.getWindow().getDecorView(), R.mipmap.img_default_delete);
        assertNotNull(placeholder);
        assertEquals(View.GONE, mActivity.findViewById(R.id.iv_more).getVisibility());
    }

    /**
     * Searches depth first and returns the first shown text view with a compound drawable created
     * from resId, or null.
     */
    private static View findShownDrawable(View view, int resId) {
        if (view instanceof TextView && view.isShown()) {
            for (Drawable drawable : ((TextView) view).getCompoundDrawables()) {
                if (drawable != null && shadowOf(drawable).getCreatedFromResId() == resId) {
                    return view;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findShownDrawable(((ViewGroup) view).getChildAt(i), resId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aFailedLoadShowsTheFailure() throws Exception {
        // A feed without videoBean counts as a failed load, unlike a removed feed, which shows the
        // placeholder.
        mStore.find("feeds", 1).remove("videoBean");
        open("alice", 1);
        assertNotNull(shown("Loading failed"));
    }

    @Test
    public void likeAndCollectChangeTheServersCountsAndTheScreen() throws Exception {
        open("alice", 4);
        tap(text(R.id.tv_dig_count));
        tap(text(R.id.tv_collect_count));
        // Feed 4 starts at 25 likes and 4 collects, so one tap each gives 26 and 5.
        assertEquals(26, mStore.find("feeds", 4).get("feed_digg_count").getAsInt());
        assertEquals(5, mStore.find("feeds", 4).get("collectCount").getAsInt());
        assertEquals("26", text(R.id.tv_dig_count).getText().toString());
        assertEquals("5", text(R.id.tv_collect_count).getText().toString());
        // Taps on one view less than a second apart are ignored, so the unlike waits.
        Thread.sleep(1100);
        tap(text(R.id.tv_dig_count));
        assertEquals(25, mStore.find("feeds", 4).get("feed_digg_count").getAsInt());
        // Unliking removes the like row and leaves the likes table empty.
        assertTrue(mStore.rows("likes").isEmpty());
        assertEquals("25", text(R.id.tv_dig_count).getText().toString());
    }

    @Test
    public void aSecondLikeSentBeforeTheFirstAnswerKeepsItLiked() throws Exception {
        open("alice", 4);
        // Not settled, so the second like is sent while the first is unanswered. The result must
        // still be one like: 26.
        text(R.id.tv_dig_count).performClick();
        Thread.sleep(1100);
        tap(text(R.id.tv_dig_count));
        assertEquals(26, mStore.find("feeds", 4).get("feed_digg_count").getAsInt());
        assertEquals("26", text(R.id.tv_dig_count).getText().toString());
    }

    @Test
    public void aGuestsCollectIsRefusedAfterItsRetry() throws Exception {
        // As a guest the collect is refused with "Unauthenticated.", and the count stays 4 on
        // screen and on the server.
        open(null, 4);
        tap(text(R.id.tv_collect_count));
        assertNotNull(shown("Unauthenticated."));
        assertEquals("4", text(R.id.tv_collect_count).getText().toString());
        assertEquals(4, mStore.find("feeds", 4).get("collectCount").getAsInt());
    }

    @Test
    public void theAuthorIsUnfollowedAndTheirPageOpens() throws Exception {
        open("alice", 4);
        assertEquals("Following", text(R.id.tv_follow).getText().toString());
        tap(text(R.id.tv_follow));
        // Unfollowing removes the only follow row.
        assertTrue(mStore.rows("follows").isEmpty());
        assertEquals("+ Follow", text(R.id.tv_follow).getText().toString());
        // clicks are taken once a second; the next one follows again
        Thread.sleep(1100);
        tap(text(R.id.tv_follow));
        assertEquals(1, mStore.rows("follows").size());
        assertEquals("Following", text(R.id.tv_follow).getText().toString());
        tap(mActivity.findViewById(R.id.iv_user_avatar));
        assertTrue(shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName().endsWith("PersonalCenterActivity"));
    }

    @Test
    public void aCategoryTagSwitchesTheRelatedVideos() throws Exception {
        open("alice", 3);
        // Feed 3 starts with one related row that has no video bean. Tapping the "Travel" tag
        // reloads two related videos.
        assertEquals("(none);", relatedTitles());
        tap(findText(mActivity.findViewById(R.id.tag_video_category), "Travel"));
        assertEquals("Mountain trail run;Morning at the lake;", relatedTitles());
    }

    @Test
    public void commentsAreShownAndSent() throws Exception {
        open("alice", 1);
        tap(text(R.id.tv_tab_comment));
        assertNotNull(shown("Beautiful!"));
        ((EditText) mActivity.findViewById(R.id.et_comment)).setText("Lovely light");
        tap(mActivity.findViewById(R.id.tv_send));
        // Sending raises feed 1's comment count from 1 to 2, and the tab label follows.
        assertEquals(2, mStore.find("feeds", 1).get("feed_comment_count").getAsInt());
        List<JsonObject> comments = mStore.rows("comments");
        assertEquals("Lovely light", comments.get(comments.size() - 1).get("body").getAsString());
        assertEquals("Comments 2", text(R.id.tv_tab_comment).getText().toString());
        assertNotNull(shown("Lovely light"));
    }

    @Test
    public void aLinkInTheDescriptionOpensTheWebScreen() throws Exception {
        open("alice", 5);
        Spanned description = (Spanned) text(R.id.tv_video_desc).getText();
        // The first clickable span is the link. Its onClick is called directly and must start the
        // web screen with the url under "bundle_url".
        description.getSpans(0, description.length(), ClickableSpan.class)[0].onClick(text(R.id.tv_video_desc));
        assertEquals("https://example.com/trail", shadowOf(mActivity).getNextStartedActivity().getStringExtra("bundle_url"));
    }

    @Test
    public void theOwnerDeletesFromTheMoreMenuAndTheListLosesIt() throws Exception {
        Launcher.signIn("alice");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HezeVideoListFragment list = HezeVideoListFragment.create("new", null);
        // commitNow attaches the list fragment at once, so its load can settle before the rows are
        // read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        Launcher.settle();
        RecyclerView rows = host.findViewById(R.id.swipe_target);
        rows.measure(0, 0);
        // Laid out tall so position 5 has a view holder, which means the list starts with six or
        // more rows.
        rows.layout(0, 0, 1000, 10000);
        rows.findViewHolderForAdapterPosition(5).itemView.performClick();
        // The detail is opened with the intent the row started, so deleting there must also shrink
        // this list.
        open(shadowOf(host).getNextStartedActivity());
        tap(mActivity.findViewById(R.id.iv_more));
        tapInPopup("Delete");
        // Once "Delete" is tapped, the first popup's entries are no longer shown.
        assertNull(shown("WeChat"));
        tapInPopup("删除视频");
        assertNull(mStore.find("feeds", 1));
        // The list loses the deleted video and holds five rows.
        assertEquals(5, list.getListDatas().size());
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void theOwnerDeletesFromADirectlyOpenedDetail() throws Exception {
        open("alice", 1);
        tap(mActivity.findViewById(R.id.iv_more));
        tapInPopup("Delete");
        tapInPopup("删除视频");
        assertNull(mStore.find("feeds", 1));
        assertTrue(mActivity.isFinishing());
    }
}
