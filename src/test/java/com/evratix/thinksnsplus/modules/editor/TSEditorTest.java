package com.evratix.thinksnsplus.modules.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.MediaStoreProvider;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The page's script does not run here: the tests call the page's interface as the script would and
 * read the receiver calls the app makes in the page.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TSEditorTest.RecordingWebView.class)
public class TSEditorTest {

    /**
     * Robolectric's WebView, keeping every script run in the page (its own keeps the last).
     */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        static final List<String> SCRIPTS = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // The callback is never called, so no script result reaches the app.
            SCRIPTS.add(script);
        }
    }

    private ActivityController<TSEditorActivity> mController;
    private TSEditorActivity mActivity;
    private TSEditorFragment.EditorBridge mPage;

    @Before
    public void setUp() {
        // SCRIPTS is static and would carry calls over from the previous test.
        RecordingWebView.SCRIPTS.clear();
        Launcher.signIn("alice");
        mController = Robolectric.buildActivity(TSEditorActivity.class).setup();
        mActivity = mController.get();
        WebView page = mActivity.findViewById(R.id.wv_editor);
        assertEquals("file:///android_asset/editor.html", shadowOf(page).getLastLoadedUrl());
        // The bridge object the page's script calls as "Android".
        mPage = (TSEditorFragment.EditorBridge) shadowOf(page).getJavascriptInterface("Android");
    }

    @After
    public void tearDown() {
        // insertImage sets this property, and it would leak into later tests.
        System.clearProperty(PhotoSelectorImpl.PHOTO_PICKER_FILE_PROPERTY);
    }

    /**
     * The JSON of the receiver's last call once it has had count calls (waiting for background work),
     * or null; checks that the page defines the receiver.
     */
    private JsonElement await(String receiver, int count) throws Exception {
        // The receiver must exist in editor.html, so a renamed page function fails here instead of
        // in a silent wait.
        try (InputStream in = mActivity.getAssets().open("editor.html")) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("function " + receiver + "(") || page.contains(receiver + " = "));
        }
        List<JsonElement> calls = new ArrayList<>();
        // Up to 50 settles. The calls are recounted from scratch each round because SCRIPTS keeps
        // growing.
        for (int i = 0; i < 50 && calls.size() < count; i++) {
            Launcher.settle();
            calls.clear();
            for (String script : RecordingWebView.SCRIPTS) {
                if (script.startsWith(receiver + "('")) {
                    // Calls look like receiver('json'): drop the name plus "('" (length + 2) and
                    // the closing "')" (2). For example, imageUrlReceiver('{"id":1}') gives
                    // {"id":1}. Calls in another form, such as videoCompressProgressReceiver(1,
                    // ...), never match.
                    calls.add(JsonParser.parseString(script.substring(receiver.length() + 2, script.length() - 2)));
                }
            }
        }
        // With fewer than count calls this still returns the last one; it is null only when there
        // were none.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    /**
     * Checks that the page had image id's preview before the receiver's first answer for it.
     */
    private static void assertPreviewedBefore(String receiver, int id) {
        // The comma after the id keeps id 1 from matching 10 or 11. Previews arrive as an array,
        // hence the "[" below.
        String image = "{\"id\":" + id + ",";
        boolean previewed = false;
        for (String script : RecordingWebView.SCRIPTS) {
            // Once set, previewed stays true.
            previewed |= script.startsWith("imagePreviewReceiver('[" + image);
            if (script.startsWith(receiver + "('" + image)) {
                assertTrue(receiver + " came before the preview of image " + id, previewed);
                return;
            }
        }
        fail("no " + receiver + " for image " + id);
    }

    private static String result(String pendingImages, String html) {
        // The html goes in unescaped, so it must contain no double quotes or backslashes.
        return "{\"empty\":false,\"pendingImages\":" + pendingImages + ",\"pendingVideos\":[],\"html\":\"" + html + "\"}";
    }

    private boolean shows(int text) {
        return shows(mActivity.getWindow().getDecorView(), mActivity.getString(text));
    }

    private static boolean shows(View view, String text) {
        // Only shown TextViews count. contentEquals also matches styled text.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private void insertImage(File photo) throws Exception {
        // With null the property stays as it is; tearDown clears it.
        if (photo != null) {
            System.setProperty(PhotoSelectorImpl.PHOTO_PICKER_FILE_PROPERTY, photo.getPath());
        }
        mActivity.findViewById(R.id.tv_insert_image).performClick();
    }

    private static JsonObject file(int index) {
        return ApiServer.shared().store().rows("files").get(index);
    }

    private static String fileNamed(JsonElement node) {
        return ApiServer.shared().store().find("files", node.getAsLong()).get("filename").getAsString();
    }

    @Test
    public void imagesAreCompressedPreviewedAndEndWithTheServersNode() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        Bitmap noise = Bitmap.createBitmap(1400, 700, Bitmap.Config.ARGB_8888);
        // Seeded random opaque pixels: values run from 0xFF000000 up to, but not including, -1.
        // The noise compresses poorly as PNG, so the JPEG copy must come out smaller.
        noise.setPixels(new Random(7).ints(1400 * 700, 0xFF000000, -1).toArray(), 0, 1400, 0, 0, 1400, 700);
        try (OutputStream out = new FileOutputStream(photo)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        insertImage(photo);

        JsonObject preview = await("imagePreviewReceiver", 1).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(1, preview.get("id").getAsInt());
        // 1400×700 is previewed at half size, 700×350, keeping the 2:1 ratio.
        assertEquals(700, preview.get("width").getAsInt());
        assertEquals(350, preview.get("height").getAsInt());
        File copy = new File(preview.get("url").getAsString().substring("file://".length()));
        assertTrue(copy.getName().endsWith(".jpg") && copy.length() < photo.length());
        assertNotNull(await("imageProgressReceiver", 1));
        JsonObject uploaded = await("imageUrlReceiver", 1).getAsJsonObject();
        assertEquals(1, uploaded.get("id").getAsInt());
        assertEquals(copy.getName(), file(0).get("filename").getAsString());
        assertEquals(file(0).get("id").getAsString(), uploaded.get("node").getAsString());
        assertPreviewedBefore("imageUrlReceiver", 1);

        File gif = File.createTempFile("anim", ".gif");
        // A 400 KiB GIF of zero bytes goes up as it is: its preview is the original file, not a
        // copy.
        Files.write(gif.toPath(), new byte[400 * 1024]);
        insertImage(gif);
        assertEquals("file://" + gif.getPath(), await("imagePreviewReceiver", 2).getAsJsonArray().get(0).getAsJsonObject().get("url").getAsString());
        // Node "2" is the second file row, the GIF's.
        assertEquals("2", await("imageUrlReceiver", 2).getAsJsonObject().get("node").getAsString());
        assertEquals(gif.getName(), file(1).get("filename").getAsString());
        assertPreviewedBefore("imageUrlReceiver", 2);
    }

    @Test
    public void aFailedUploadMakesLeavingWarnAndARetrySucceeds() throws Exception {
        // Without auth, the upload gets the server's "Unauthenticated." answer.
        AppApplication.getContext().getAuthRepository().clearAuthBean();
        insertImage(null);
        JsonObject failed = await("imageFailedReceiver", 1).getAsJsonObject();
        assertEquals(1, failed.get("id").getAsInt());
        assertPreviewedBefore("imageFailedReceiver", 1);
        // the page gets the server's message, once, on the first try and on a retry
        assertEquals("Unauthenticated.", failed.get("error").getAsString());
        // a double tap retries once
        mPage.reUploadFailImage("1");
        // The second tap comes while the first retry is running, so only one more failure is
        // counted: two in all.
        mPage.reUploadFailImage("1");
        assertEquals("Unauthenticated.", await("imageFailedReceiver", 2).getAsJsonObject().get("error").getAsString());

        // Image 1 is pending and failed, so leaving shows the warning and the editor stays open.
        mPage.handleResultData(result("[1]", "<p>Hi</p>"));
        assertTrue(shows(R.string.has_file_upload_fail));
        assertFalse(mActivity.isFinishing());

        // Signed in again, so the retry succeeds; this is the first URL answer, hence count 1.
        Launcher.signIn("alice");
        mPage.reUploadFailImage("1");
        String node = await("imageUrlReceiver", 1).getAsJsonObject().get("node").getAsString();
        assertEquals(file(0).get("id").getAsString(), node);

        // With no failed image left, the same result closes the editor with the html.
        mPage.handleResultData(result("[1]", "<p>Hi</p>"));
        assertTrue(mActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mActivity).getResultCode());
        assertEquals("<p>Hi</p>", shadowOf(mActivity).getResultIntent().getStringExtra(TSEditorActivity.RESULT_HTML));
    }

    @Test
    public void removedMediaStopsBlockingUntilReinserted() throws Exception {
        AppApplication.getContext().getAuthRepository().clearAuthBean();
        insertImage(null);
        await("imageFailedReceiver", 1);
        mPage.removeImage("{\"id\":1}");
        // Reinserting makes the failed image block leaving again.
        mPage.reinsertImage("{\"id\":1}");

        mPage.handleResultData(result("[1]", "<p>Hi</p>"));
        assertTrue(shows(R.string.has_file_upload_fail));

        mPage.removeImage("{\"id\":1}");
        // Once removed, the image no longer blocks, even though the result still lists it as
        // pending.
        mPage.handleResultData(result("[1]", "<p>Hi</p>"));
        assertEquals("<p>Hi</p>", shadowOf(mActivity).getResultIntent().getStringExtra(TSEditorActivity.RESULT_HTML));
    }

    @Test
    public void aMalformedResultShowsItsError() {
        // Back asks the page for its content through sendResult().
        mActivity.onBackPressed();
        assertEquals("sendResult()", RecordingWebView.SCRIPTS.get(RecordingWebView.SCRIPTS.size() - 1));

        // Truncated JSON.
        mPage.handleResultData("{\"empty\":false,\"html\":");

        assertTrue(shows(R.string.editor_back_data_fromat_error));
        assertFalse(mActivity.isFinishing());
    }

    private File pickVideo(long size) throws Exception {
        return pickVideo(File.createTempFile("trip", ".mp4"), size);
    }

    private File pickVideo(File video, long size) throws Exception {
        video.deleteOnExit();
        try (RandomAccessFile out = new RandomAccessFile(video, "rw")) {
            // An ftyp box header, then zeros up to size. With size 8 the file is only the header.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            out.setLength(size);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, video.getPath());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, video.getName());
        values.put(MediaStore.Video.Media.TITLE, "Trip");
        // Registered in the media store so VideoSelectActivity lists it. The retriever gets a
        // frame and a 640×360 size for this path.
        MediaStoreProvider.install().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");

        mActivity.findViewById(R.id.tv_insert_video).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(VideoSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity select = Robolectric.buildActivity(VideoSelectActivity.class, pick.intent).setup().get();
        ((RecyclerView) select.findViewById(R.id.rv_video_list)).getLayoutManager().findViewByPosition(0).performClick();
        shadowOf(mActivity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        return video;
    }

    @Test
    public void aVideoIsPreviewedWithItsCoverAndUploadedWithIt() throws Exception {
        File video = pickVideo(8);

        JsonObject preview = await("videoPreviewReceiver", 1).getAsJsonObject();
        assertEquals(640, preview.get("width").getAsInt());
        assertEquals("file://" + video.getPath(), preview.get("url").getAsString());
        JsonObject uploaded = await("videoUrlReceiver", 1).getAsJsonObject();
        assertEquals(1, uploaded.get("id").getAsInt());
        assertEquals(video.getName(), fileNamed(uploaded.get("urlNode")));
        // The cover goes up as the video's name plus "video_cover.jpg".
        assertEquals(video.getName() + "video_cover.jpg", fileNamed(uploaded.get("posterNode")));
        // an uploaded video has nothing to retry
        mPage.reUploadFailVideo("1");
    }

    @Test
    public void aVideoWhoseCompressionFailsIsShownFailed() throws Exception {
        File video = File.createTempFile("trip", ".mp4");
        // a folder where the compressed copy would go makes its writing fail
        assertTrue(new File(mActivity.getExternalFilesDir(null), "Zhiyi/Video/" + video.getName() + "zhiyi_compress.mp4").mkdirs());
        // 200L << 20 is 200 MiB (209,715,200 bytes). At this size the video goes through
        // compression first, unlike the 8-byte one.
        pickVideo(video, 200L << 20);

        assertEquals(1, await("videoFailedReceiver", 1).getAsJsonObject().get("id").getAsInt());
        // Video 1 is pending and failed, so leaving warns.
        mPage.handleResultData("{\"empty\":false,\"pendingImages\":[],\"pendingVideos\":[1],\"html\":\"\"}");
        assertTrue(shows(R.string.has_file_upload_fail));
    }

    @Test
    public void aLargeVideoIsCompressedUntilTheEditorCloses() throws Exception {
        File video = pickVideo(200L << 20);
        // Polls the main looper up to 2000 times, 5 ms apart (about 10 s), until video 1 reports
        // compression progress.
        for (int i = 0; i < 2000 && RecordingWebView.SCRIPTS.stream().noneMatch(s -> s.startsWith("videoCompressProgressReceiver(1, ")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(RecordingWebView.SCRIPTS.stream().anyMatch(s -> s.startsWith("videoCompressProgressReceiver(1, ")));

        // Destroying the editor mid-compression must leave no upload and no compressed file.
        mController.pause().stop().destroy();
        Launcher.settle();

        assertTrue(ApiServer.shared().store().rows("files").isEmpty());
        assertFalse(new File(mActivity.getExternalFilesDir(null), "Zhiyi/Video/" + video.getName() + "zhiyi_compress.mp4").exists());
    }
}
