package com.evratix.thinksnsplus.modules.kownledge.create;

import static com.evratix.thinksnsplus.Launcher.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.stubserver.ApiServer;
import com.evratix.stubserver.Store;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.nio.file.Files;

/**
 * Each test starts from the stub server's seed data: six knowledge rows, so the first new one gets
 * id 7.
 */
@RunWith(AppTestRunner.class)
public class CreateKownledgeTest {

    private CreateKownledgeActivity mActivity;
    private KownledgeBean mListUpdate;

    /**
     * Signs in as alice before building the activity, so publishing runs as user 1, the author_id
     * asserted later.
     */
    private void open(Intent intent) throws Exception {
        Launcher.signIn("alice");
        mActivity = Robolectric.buildActivity(CreateKownledgeActivity.class, intent).setup().get();
        Launcher.settle();
    }

    /**
     * Clears the picker path so a later test does not receive this test's cover file.
     */
    @After
    public void tearDown() {
        System.clearProperty(PhotoSelectorImpl.PHOTO_PICKER_FILE_PROPERTY);
    }

    private void type(int id, String text) {
        ((EditText) mActivity.findViewById(id)).setText(text);
    }

    /**
     * Fills every field except price and gold; callers type those where a test needs them.
     */
    private File fillForm(String title) throws Exception {
        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The photo picker reads its file from this property, so it must be set before the album
        // option is clicked.
        System.setProperty(PhotoSelectorImpl.PHOTO_PICKER_FILE_PROPERTY, cover.getAbsolutePath());
        // Taps the cover, picks "Choose from album", then selects the kind at list position 1. The
        // first test shows that position maps to category_id 2.
        mActivity.findViewById(R.id.iv_kownledge_cover).performClick();
        findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Choose from album").performClick();
        ((RecyclerView) mActivity.findViewById(R.id.rv_kind_list)).getLayoutManager().findViewByPosition(1).performClick();
        type(R.id.et_kownledge_title, title);
        type(R.id.et_simple_intro, "Types and functions");
        type(R.id.et_kownledge_desc, "Everything a beginner needs.");
        return cover;
    }

    /**
     * Settling after the click lets the upload, the create request and the follow-up navigation
     * all finish before assertions run.
     */
    private void publish() throws Exception {
        mActivity.findViewById(R.id.tv_publish).performClick();
        Launcher.settle();
    }

    private boolean showsText(String text) {
        return findText(mActivity.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void publishesWithTheUploadedCoverAndOpensTheDetail() throws Exception {
        open(new Intent());
        File cover = fillForm("Swift basics");
        // A price of 1.5 is stored as 150 (1.5 × 100), while gold is stored as typed.
        type(R.id.et_take_price, "1.5");
        type(R.id.et_take_gold, "200");

        publish();

        Store store = ApiServer.shared().store();
        // Publishing uploads the cover first; the knowledge row then refers to the uploaded file
        // through cover.node.
        JsonObject knowledge = store.find("knowledge", 7);
        assertEquals("Swift basics", knowledge.get("title").getAsString());
        assertEquals("Types and functions", knowledge.get("subtitle").getAsString());
        assertEquals(2, knowledge.get("category_id").getAsInt());
        assertEquals(150, knowledge.get("price").getAsInt());
        assertEquals(200, knowledge.get("score").getAsInt());
        assertEquals("pay", knowledge.get("type").getAsString());
        assertEquals(1, knowledge.get("status").getAsInt());
        assertEquals(1, knowledge.get("author_id").getAsInt());
        JsonObject file = store.require("files", knowledge.getAsJsonObject("cover").get("node").getAsLong());
        assertEquals(cover.getName(), file.get("filename").getAsString());
        // After saving, the activity opens the detail for the new id and finishes itself.
        Intent detail = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(KownledgeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Long.valueOf(7), ((KownledgeBean) detail.getParcelableExtra("bundle_kownledge")).getId());
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void aMissingTitleWarnsSendsNothingAndLeavingAsksFirst() throws Exception {
        open(new Intent());
        // Everything is filled except the title, so only the title check can block publishing.
        fillForm("");

        publish();

        assertTrue(showsText("Please enter a title"));
        // No file row means the cover upload did not start, so validation runs before any request.
        assertTrue(ApiServer.shared().store().rows("files").isEmpty());
        assertEquals(6, ApiServer.shared().store().rows("knowledge").size());
        // The first back press only shows a confirm popup; the activity finishes only after
        // "Leave" is chosen.
        mActivity.onBackPressed();
        assertFalse(mActivity.isFinishing());
        findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Leave").performClick();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void underBothPoliciesTheScoreMustCoverThePrice() throws Exception {
        open(new Intent());
        fillForm("Swift basics");
        // A price of 5 becomes 500, and the gold must exceed it: at least 501. In the first test,
        // 200 gold against 150 passes.
        type(R.id.et_take_price, "5");
        type(R.id.et_take_gold, "100");

        publish();

        assertTrue(showsText("The gold price must be at least 501"));
        assertEquals(6, ApiServer.shared().store().rows("knowledge").size());
    }

    @Test
    public void underBothPoliciesAnItemWithNoPriceIsPublishedFree() throws Exception {
        open(new Intent());
        // No price or gold is typed, so the item is created with type "free" rather than rejected.
        fillForm("Colour notes");

        publish();

        assertEquals(7, ApiServer.shared().store().rows("knowledge").size());
        assertEquals("free", ApiServer.shared().store().find("knowledge", 7).get("type").getAsString());
    }

    @Test
    public void editingPatchesTheItemAndTellsTheList() throws Exception {
        // Builds the bean from the stored row, so the form is prefilled from the same data the
        // server holds.
        KownledgeBean bean = new Gson().fromJson(ApiServer.shared().store().find("knowledge", 1).toString(), KownledgeBean.class);
        // Register before opening so the list-update event sent on save reaches onListUpdate.
        EventBus.getDefault().register(this);
        open(new Intent().putExtra("bundle_kownledge", (Parcelable) bean).putExtra("bundle_pos", 2));
        assertEquals("Sketching basics", ((EditText) mActivity.findViewById(R.id.et_kownledge_title)).getText().toString());
        // Knowledge 1 has category_id 1, which preselects the kind at position 0.
        assertTrue(((RecyclerView) mActivity.findViewById(R.id.rv_kind_list)).getLayoutManager().findViewByPosition(0).isSelected());
        type(R.id.et_kownledge_title, "Sketching, step by step");
        type(R.id.et_take_gold, "60");

        publish();
        // Unregister so this test object stays off the shared default bus for later tests.
        EventBus.getDefault().unregister(this);

        JsonObject knowledge = ApiServer.shared().store().find("knowledge", 1);
        assertEquals("Sketching, step by step", knowledge.get("title").getAsString());
        assertEquals(60, knowledge.get("score").getAsInt());
        assertEquals(1, knowledge.get("category_id").getAsInt());
        // Editing patches row 1 in place; the row count stays at six.
        assertEquals(6, ApiServer.shared().store().rows("knowledge").size());
        assertNotNull(mListUpdate);
        // bundle_pos passed in the intent comes back on the event, so the list can update that
        // row.
        assertEquals(2, mListUpdate.getPos());
        assertEquals("Sketching, step by step", mListUpdate.getTitle());
        assertTrue(mActivity.isFinishing());
    }

    @Subscriber(tag = "event_update_kownledge_list")
    public void onListUpdate(KownledgeBean bean) {
        mListUpdate = bean;
    }
}
