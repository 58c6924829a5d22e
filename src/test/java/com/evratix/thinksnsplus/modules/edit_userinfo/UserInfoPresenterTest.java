package com.evratix.thinksnsplus.modules.edit_userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

@RunWith(AppTestRunner.class)
public class UserInfoPresenterTest {

    @Test
    public void anEditedNameAndANewAvatarReachTheServerAndTheStoredUser() throws Exception {
        Launcher.signIn("alice");
        UserInfoPresenter presenter = new UserInfoPresenter(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        UpdateUserInfoTaskParams params = new UpdateUserInfoTaskParams();
        params.setName("Alice B");
        // toBlocking().first() waits for the server's answer before the next step.
        presenter.updateUserInfo(params).toBlocking().first();
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        presenter.changeAvatar(picture.getPath()).toBlocking().first();

        JsonObject row = ApiServer.shared().store().find("users", 1);
        UserInfoBean stored = AppApplication.getCurrentLoginAuth().getUser();
        assertEquals("Alice B", row.get("name").getAsString());
        assertEquals("Alice B", stored.getName());
        String node = row.getAsJsonObject("avatar").get("node").getAsString();
        // The stored user's avatar URL ends with the files path and the node, the id of the file
        // row.
        assertTrue(stored.getAvatar().getUrl().endsWith("api/v2/files/" + node));
        // The server keeps the uploaded file under the temp file's own name.
        assertEquals(picture.getName(), ApiServer.shared().store().find("files", Long.parseLong(node)).get("filename").getAsString());
    }

    @Test
    public void anUnreadablePictureFailsBeforeItsRequestAndTheNextRequestGetsItsOwnAnswer() throws Exception {
        Launcher.signIn("alice");
        UserInfoPresenter presenter = new UserInfoPresenter(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        try {
            // With toBlocking, the missing file surfaces as a RuntimeException whose cause is the
            // FileNotFoundException.
            presenter.changeAvatar(new File("target/no-such-picture.png").getPath()).toBlocking().first();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof FileNotFoundException);
        }
        UpdateUserInfoTaskParams params = new UpdateUserInfoTaskParams();
        params.setName("Alice C");
        // The next request on the same presenter must get its own answer, "Alice C", not be held
        // up by the failed upload.
        presenter.updateUserInfo(params).toBlocking().first();

        assertEquals("Alice C", ApiServer.shared().store().find("users", 1).get("name").getAsString());
        // The failed avatar never reached the server, so no file row exists.
        assertTrue(ApiServer.shared().store().rows("files").isEmpty());
    }
}
