package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import static com.evratix.thinksnsplus.Launcher.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Goods detail tests against the stub server's seeded goods, cart, likes and feeds.
 */
@RunWith(AppTestRunner.class)
public class GoodsDetailActivityTest {

    @Test
    public void showsTheGoodsAndAddingItToTheCartRaisesTheBadge() throws Exception {
        Launcher.signIn("alice");
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goods_id", "4")).setup().get();
        Launcher.settle();
        View screen = activity.getWindow().getDecorView();
        assertNotNull(findText(screen, "Fountain pen"));
        assertNotNull(findText(screen, "¥128.00"));
        // Goods 4 shows both the normal price and the member price.
        assertNotNull(findText(screen, "Member price ¥10.00"));

        activity.findViewById(R.id.tv_add_cart).performClick();
        Launcher.settle();
        // The cart badge shows the total quantity: 1, then 2.
        assertNotNull(findText(screen, "1"));
        activity.findViewById(R.id.tv_add_cart).performClick();
        Launcher.settle();
        assertNotNull(findText(screen, "2"));
        List<JsonObject> cart = ApiServer.shared().store().rows("shopping_carts");
        // Adding the same goods twice raises one cart row's quantity instead of adding a second
        // row.
        assertEquals(1, cart.size());
        assertEquals(2, cart.get(0).get("quantity").getAsInt());

        activity.findViewById(R.id.tv_goods_collect).performClick();
        Launcher.settle();
        assertNotNull(findText(screen, "Collected"));
        // Collecting adds one goods_likes row and switches the label to "Collected".
        assertEquals(1, ApiServer.shared().store().rows("goods_likes").size());
    }

    @Test
    public void aCommentFeedSentShowsAndCounts() throws Exception {
        Launcher.signIn("bob");
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goods_id", "1")).setup().get();
        Launcher.settle();
        View screen = activity.getWindow().getDecorView();
        // Goods 1 starts with one comment in the seed data.
        assertNotNull(findText(screen, "Comments (1)"));
        assertNotNull(findText(screen, "Good paper, no bleed."));

        ((EditText) activity.findViewById(R.id.et_comment)).setText("Second one, still good");
        activity.findViewById(R.id.tv_send).performClick();
        Launcher.settle();
        assertNotNull(findText(screen, "Second one, still good"));
        assertNotNull(findText(screen, "Comments (2)"));

        ((View) findText(screen, "Second one, still good").getParent()).performLongClick();
        findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Delete").performClick();
        Launcher.settle();
        assertNull(findText(screen, "Second one, still good"));
        assertNotNull(findText(screen, "Comments (1)"));
        // Only the seed comment remains among feeds tied to a commodity.
        assertEquals(1, ApiServer.shared().store().where("feeds", feed -> feed.has("commodity")).size());
    }
}
