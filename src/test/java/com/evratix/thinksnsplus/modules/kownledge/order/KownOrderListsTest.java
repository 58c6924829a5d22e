package com.evratix.thinksnsplus.modules.kownledge.order;

import static com.evratix.thinksnsplus.Launcher.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.kownledge.order.exchange.ExchangeOrderContainerActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListFragment;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Order lists for alice: orders placed on items she authored, and her own exchange orders.
 */
@RunWith(AppTestRunner.class)
public class KownOrderListsTest {

    @Test
    public void orderMessagesShowTheOrdersOfTheAuthorsItemsNewestFirstAndLoadMore() throws Exception {
        // Adds 20 orders by bob on alice's item 1, so the list needs more than one page.
        for (int i = 1; i <= 20; i++) {
            ApiServer.shared().store().insert("knowledge_orders", JsonParser.parseString("{\"knowledge_id\": 1, \"knowledge\": {\"id\": 1, \"title\": \"Extra "
                    + i + "\"}, \"user_id\": 2, \"user\": {\"name\": \"bob\"}, \"author_id\": 1, \"amount\": 50, \"pay_type\": \"score\"}").getAsJsonObject());
        }
        Launcher.signIn("alice");
        KownOrderMsgListActivity activity = Robolectric.buildActivity(KownOrderMsgListActivity.class).setup().get();
        Launcher.settle();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // The first page holds 15 rows, and the last inserted order ("Extra 20") comes first.
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("Extra 20", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        KownOrderMsgListFragment fragment = (KownOrderMsgListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.onLoadMore((RefreshLayout) activity.findViewById(R.id.refreshlayout));
        Launcher.settle();

        // After load more: 20 added orders plus the 2 seed orders on alice's items, 22 in all.
        assertEquals(22, list.getAdapter().getItemCount());
        // Row 21 must be scrolled into view before the layout manager can return its view.
        list.scrollToPosition(21);
        Launcher.settle();
        View last = list.getLayoutManager().findViewByPosition(21);
        // The oldest row is the seed order, with its amount, buyer and time formatted into one
        // line.
        assertEquals("Sketching basics", ((TextView) last.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("bob bought it for 50 gold · 2024-05-10 10:00:00", ((TextView) last.findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void exchangeOrdersShowTheUsersPaidGoodsAndKnowledgeOrders() throws Exception {
        Launcher.signIn("alice");
        Activity activity = Robolectric.buildActivity(ExchangeOrderContainerActivity.class).setup().get();
        Launcher.settle();
        View screen = activity.getWindow().getDecorView();

        // The positive and null checks together pin which goods and knowledge orders appear for
        // alice and which stay hidden.
        assertNotNull(findText(screen, "Sketchbook A5"));
        assertNotNull(findText(screen, "×2 · 300 gold · 2024-05-06 12:00:00"));
        assertNull(findText(screen, "Travel mug"));
        assertNull(findText(screen, "Canvas tote"));
        assertNotNull(findText(screen, "Git for teams"));
        assertNull(findText(screen, "Sketching basics"));
    }
}
