package com.evratix.thinksnsplus.modules.certification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailActivity;
import com.evratix.thinksnsplus.modules.certification.input.CertificationInputActivity;
import com.evratix.thinksnsplus.modules.certification.send.SendCertificationActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

/**
 * Drives the certification form, the pictures screen and the detail screen against the stub
 * server, signed in as alice.
 */
@RunWith(AppTestRunner.class)
public class CertificationTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private CertificationInputActivity mInput;
    /**
     * Filled by sendWithPictures so a test can compare the uploaded bytes with the files picked.
     */
    private final Uri[] mPictures = new Uri[2];

    @Before
    public void setUp() throws Exception {
        Launcher.signIn("alice");
        mInput = Robolectric.buildActivity(CertificationInputActivity.class).setup().get();
        Launcher.settle();
    }

    private void fillIn(String name, String idCard, String phone) {
        ((TextView) mInput.findViewById(R.id.tv_name)).setText(name);
        ((TextView) mInput.findViewById(R.id.tv_id_card)).setText(idCard);
        ((TextView) mInput.findViewById(R.id.tv_phone)).setText(phone);
        // A valid form starts the pictures screen for result; an invalid one only shows the error
        // tip.
        mInput.findViewById(R.id.bt_to_send).performClick();
    }

    /**
     * A picture file of one colour.
     */
    private Uri picture(int color) throws Exception {
        File file = mFolder.newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // A 1×1 PNG. The two pictures use different colours, so their files differ and each
            // upload can be matched to its file.
            Bitmap.createBitmap(new int[]{color}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Goes on from the filled form to the pictures, picks two and sends; returns the pictures screen.
     */
    private SendCertificationActivity sendWithPictures(Intent toSend) throws Exception {
        SendCertificationActivity send = Robolectric.buildActivity(SendCertificationActivity.class, toSend).setup().get();
        int[] frames = {R.id.fl_upload_pic_one, R.id.fl_upload_pic_two};
        for (int i = 0; i < 2; i++) {
            send.findViewById(frames[i]).performClick();
            // Each frame opens a content picker, answered here with a file Uri.
            Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            mPictures[i] = picture(i == 0 ? Color.RED : Color.BLUE);
            shadowOf(send).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(mPictures[i]));
        }
        send.findViewById(R.id.bt_to_send).performClick();
        // sent or refused, the screen closes once the uploads and the send are done
        for (int i = 0; i < 20 && !send.isFinishing(); i++) {
            Launcher.settle();
        }
        return send;
    }

    @Test
    public void aSentCertificationReachesTheServerAndTheDetailShowsItPending() throws Exception {
        fillIn("Alice Smith", "11010119900101123X", "13800000000");
        // The intent the form started for result carries the filled fields on to the pictures
        // screen.
        SendCertificationActivity send = sendWithPictures(shadowOf(mInput).getNextStartedActivityForResult().intent);

        List<JsonObject> sent = ApiServer.shared().store().rows("certifications");
        assertEquals(1, sent.size());
        assertEquals("Alice Smith", sent.get(0).get("name").getAsString());
        // Status 0 is the pending state, shown in the detail as "Under review".
        assertEquals(0, sent.get(0).get("status").getAsInt());
        // The second file id is the blue picture. The server keeps file bytes as Base64 in "data".
        JsonObject back = ApiServer.shared().store().find("files", sent.get(0).getAsJsonArray("files").get(1).getAsLong());
        assertArrayEquals(Files.readAllBytes(new File(mPictures[1].getPath()).toPath()),
                Base64.getDecoder().decode(back.get("data").getAsString()));
        assertTrue(send.isFinishing());

        Intent detail = shadowOf(send).getNextStartedActivity();
        assertEquals(CertificationDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity detailActivity = Robolectric.buildActivity(CertificationDetailActivity.class, detail).setup().get();
        Launcher.settle();
        assertEquals("Under review", ((TextView) detailActivity.findViewById(R.id.tv_status_hint)).getText().toString());
        assertEquals("Name: Alice Smith", ((TextView) detailActivity.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aSendTheServerRefusesShowsWhyInTheErrorTip() throws Exception {
        // A pending user certification for user 1 already exists, so the server refuses the new
        // send.
        JsonObject pending = new JsonObject();
        pending.addProperty("user_id", 1);
        pending.addProperty("type", "user");
        pending.addProperty("status", 0);
        ApiServer.shared().store().insert("certifications", pending);
        fillIn("Alice Smith", "11010119900101123X", "13800000000");
        Intent toSend = shadowOf(mInput).getNextStartedActivityForResult().intent;

        SendCertificationActivity send = sendWithPictures(toSend);
        // The result is handed back by hand so the form screen can show the refusal.
        shadowOf(mInput).receiveResult(toSend, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());

        TextView tip = mInput.findViewById(R.id.tv_error_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("Your certification is already under review.", tip.getText().toString());
        // Still only the seeded row; the refused send stored nothing.
        assertEquals(1, ApiServer.shared().store().rows("certifications").size());
    }

    @Test
    public void aFormWithABadIdCardIsRefusedBeforeSending() {
        // "123" has 3 characters where 15 or 18 are required, so no screen is started.
        fillIn("Alice Smith", "123", "13800000000");

        TextView tip = mInput.findViewById(R.id.tv_error_tip);
        assertEquals("The ID card number must have 15 or 18 characters.", tip.getText().toString());
        assertNull(shadowOf(mInput).getNextStartedActivity());
    }
}
