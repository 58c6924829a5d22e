package com.evratix.thinksnsplus.modules.heze_video.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.stubserver.ApiServer;
import com.evratix.stubserver.Store;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.MediaStoreProvider;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/**
 * Publishes a video end to end against the shared stub server. Every feed check is relative to the
 * rows present before the test.
 */
@RunWith(AppTestRunner.class)
public class PublishVideoTest {

    private ActivityController<PublishVideoActivity> mController;
    private PublishVideoActivity mActivity;
    private File mCover;
    private int mSeededFeeds;

    @Before
    public void setUp() throws Exception {
        // The store is seeded and shared, so counts are compared with this number and the new feed
        // is expected at this index.
        mSeededFeeds = ApiServer.shared().store().rows("feeds").size();
        Launcher.signIn("alice");
        File video = File.createTempFile("trip", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ContentValues values = new ContentValues();
        // DATA points at the temp file, so the video selector lists a row backed by a real file.
        values.put(MediaStore.Video.Media.DATA, video.getAbsolutePath());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, video.getName());
        values.put(MediaStore.Video.Media.TITLE, "Trip");
        // Duration is in milliseconds. 12500 is posted as "12": whole seconds, with the fraction
        // dropped.
        values.put(MediaStore.Video.Media.DURATION, 12500L);
        MediaStoreProvider.install().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        mCover = File.createTempFile("cover", ".png");
        Files.write(mCover.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The feed's cover filename is checked against this file. System properties are JVM-wide,
        // so tearDown clears this one.
        System.setProperty(PhotoSelectorImpl.PHOTO_PICKER_FILE_PROPERTY, mCover.getAbsolutePath());
        mController = Robolectric.buildActivity(PublishVideoActivity.class).setup();
        mActivity = mController.get();
        Launcher.settle();
    }

    @After
    public void tearDown() {
        System.clearProperty(PhotoSelectorImpl.PHOTO_PICKER_FILE_PROPERTY);
    }

    /**
     * Fills the form in order: cover from the album, video through the selection screen, title,
     * then categories by list position. With no positions, no category is chosen.
     */
    private void fillForm(int... categories) throws Exception {
        mActivity.findViewById(R.id.iv_video_cover).performClick();
        findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Choose from album").performClick();
        mActivity.findViewById(R.id.iv_upload).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(mActivity).getNextStartedActivityForResult();
        // The selection screen is built from the exact intent the form started, and its result is
        // handed back with receiveResult, because Robolectric runs no real activity round trip.
        Activity select = Robolectric.buildActivity(VideoSelectActivity.class, pick.intent).setup().get();
        RecyclerView videos = select.findViewById(R.id.rv_video_list);
        // Position 0 is the only video in the media store.
        videos.getLayoutManager().findViewByPosition(0).performClick();
        shadowOf(mActivity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        ((EditText) mActivity.findViewById(R.id.et_video_title)).setText("My trip");
        RecyclerView list = mActivity.findViewById(R.id.rv_category_list);
        for (int position : categories) {
            // findViewByPosition returns null for a row that is not laid out, so only visible
            // positions can be passed.
            list.getLayoutManager().findViewByPosition(position).performClick();
            Launcher.settle();
        }
    }

    private void publish() throws Exception {
        mActivity.findViewById(R.id.tv_publish).performClick();
        Launcher.settle();
    }

    /**
     * The shown text view of that text under the view, or null.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The instanceof test in the condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private boolean showsText(String text) {
        return findText(mActivity.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void publishesTheVideoWithItsCoverAndCategories() throws Exception {
        // Six categories are offered. Positions 0 and 1 are posted as "Music" and "Travel", in
        // that order.
        assertEquals(6, ((RecyclerView) mActivity.findViewById(R.id.rv_category_list)).getAdapter().getItemCount());
        fillForm(0, 1);
        // The label shows the media store title "Trip", while the posted title is the typed "My
        // trip".
        assertEquals("Trip", ((TextView) mActivity.findViewById(R.id.tv_video_title)).getText().toString());

        publish();

        Store store = ApiServer.shared().store();
        assertEquals(mSeededFeeds + 1, store.rows("feeds").size());
        JsonObject feed = store.rows("feeds").get(mSeededFeeds);
        JsonObject cover = store.require("files", feed.getAsJsonObject("videoBean").getAsJsonObject("cover").get("node").getAsLong());
        assertEquals(mCover.getName(), cover.get("filename").getAsString());
        assertEquals("My trip", feed.getAsJsonObject("videoBean").get("title").getAsString());
        assertEquals("12", feed.getAsJsonObject("videoBean").get("duration").getAsString());
        assertEquals("Music", feed.getAsJsonArray("videoCategories").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("Travel", feed.getAsJsonArray("videoCategories").get(1).getAsJsonObject().get("name").getAsString());
        // The signed-in "alice" is expected to be user 1.
        assertEquals(1, feed.get("user_id").getAsLong());
        assertTrue(showsText("Published"));
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void withoutACategoryItWarnsAndSendsNothing() throws Exception {
        fillForm();

        publish();

        assertTrue(showsText("Please choose a category"));
        // Without a category nothing is uploaded at all, not even the cover.
        assertTrue(ApiServer.shared().store().rows("files").isEmpty());
        assertEquals(mSeededFeeds, ApiServer.shared().store().rows("feeds").size());
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void aServerErrorShowsItsMessageAndEnablesSendingAgain() throws Exception {
        fillForm(0, 1);
        // Removing category 2 after it was chosen makes the server reject the post with the
        // message checked below.
        ApiServer.shared().store().remove("video_categories", 2);
        View send = mActivity.findViewById(R.id.tv_publish);

        send.performClick();
        // Checked before settling, while the request is still pending, so a second send cannot
        // start.
        assertFalse(send.isEnabled());
        Launcher.settle();

        assertTrue(send.isEnabled());
        assertTrue(showsText("video_categories 2 not found"));
        assertEquals(mSeededFeeds, ApiServer.shared().store().rows("feeds").size());
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void leavingWhilePublishingStopsIt() throws Exception {
        fillForm(0, 1);
        // Not settled before destroy, so the request is still pending when the screen goes away.
        // No feed may be created.
        mActivity.findViewById(R.id.tv_publish).performClick();

        mController.pause().stop().destroy();
        Launcher.settle();

        assertEquals(mSeededFeeds, ApiServer.shared().store().rows("feeds").size());
    }

    @Test
    public void leavingWithInputAsksFirst() throws Exception {
        ((EditText) mActivity.findViewById(R.id.et_video_title)).setText("My trip");

        // With a typed title, back asks in a popup instead of finishing. "Leave" then finishes.
        mActivity.onBackPressed();
        assertFalse(mActivity.isFinishing());
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();

        findText(popup, "Leave").performClick();
        assertTrue(mActivity.isFinishing());
    }
}
