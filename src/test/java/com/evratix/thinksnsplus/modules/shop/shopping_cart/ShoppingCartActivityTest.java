package com.evratix.thinksnsplus.modules.shop.shopping_cart;

import static com.evratix.thinksnsplus.Launcher.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class ShoppingCartActivityTest {

    @Test
    public void showsTheUsersLinesAndChangesOrDeletesThem() throws Exception {
        Launcher.signIn("alice");
        JsonObject line = new JsonObject();
        line.addProperty("user_id", 1);
        line.addProperty("commodity_id", 2);
        line.addProperty("quantity", 1);
        // The test reads `line` again after the clicks, so it expects the store to keep and update
        // this same object.
        ApiServer.shared().store().insert("shopping_carts", line);
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        Launcher.settle();
        View screen = activity.getWindow().getDecorView();
        assertNotNull(findText(screen, "Travel mug"));

        findText(screen, "+").performClick();
        Launcher.settle();
        // 1 + 1 = 2, both on screen and on the server.
        assertNotNull(findText(screen, "2"));
        assertEquals(2, line.get("quantity").getAsInt());
        // From 2, two taps on "-" end at 1, not 0: the count does not go below 1.
        findText(screen, "-").performClick();
        findText(screen, "-").performClick();
        Launcher.settle();
        assertEquals(1, line.get("quantity").getAsInt());

        findText(screen, "Delete").performClick();
        Launcher.settle();
        assertNull(findText(screen, "Travel mug"));
        // Delete removes the line from the server's table as well as from the screen.
        assertEquals(0, ApiServer.shared().store().rows("shopping_carts").size());
    }
}
