package com.evratix.thinksnsplus.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class LoginPresenterTest {

    @Test
    public void signInStoresTheLoginAndItsUser() {
        // bob is user 2 in the stub store.
        Launcher.signIn("bob");

        AuthBean stored = AppApplication.getCurrentLoginAuth();
        // The stored token must resolve to the same user on the server as the one cached in the
        // app.
        assertEquals(2, ApiServer.shared().store().userByToken(stored.getToken()).get("id").getAsLong());
        assertEquals(2, AppApplication.getCurrentUserId());
        assertEquals("bob", stored.getUser().getName());
        assertEquals("low", stored.getUser().getVip().getLevel());
    }

    @Test
    public void failedSignInKeepsTheEarlierLogin() {
        Launcher.signIn("alice");

        // A failed sign-in returns null and does not replace the login already stored.
        assertNull(Launcher.signIn("nobody"));
        assertEquals("alice", AppApplication.getCurrentLoginAuth().getUser().getName());
    }
}
