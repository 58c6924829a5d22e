package com.evratix.thinksnsplus.modules.shop.goods.order;

import static com.evratix.thinksnsplus.Launcher.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.shop.goods.order.detail.OrderDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class GoodsOrderScreensTest {

    /**
     * The list that openDetail opened, kept so a test can check what the list shows after its
     * detail changes an order.
     */
    private Activity mList;

    @Test
    public void theOrderListShowsTheServersOrdersAndAnUnpaidOnesExpiry() throws Exception {
        Launcher.signIn("alice");
        Activity list = Robolectric.buildActivity(GoodsOrderMsgListActivity.class).setup().get();
        Launcher.settle();
        View screen = list.getWindow().getDecorView();

        assertNotNull(findText(screen, "Desk lamp"));
        assertNotNull(findText(screen, "Pay before 01-01 08:00"));
        assertNotNull(findText(screen, "¥259.00"));
        assertNotNull(findText(screen, "Sketchbook A5"));
        assertNotNull(findText(screen, "150 gold"));
        // Alice's list holds exactly her two orders. The expiry line shows only on the unpaid one.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.swipe_target)).getAdapter().getItemCount());

        // getNextStartedActivity takes each started intent off the queue, so each check sees only
        // the click just before it.
        View row = ((RecyclerView) list.findViewById(R.id.swipe_target)).getChildAt(0);
        // The goods area and the name in the same row open different screens.
        row.findViewById(R.id.ll_goods).performClick();
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        row.findViewById(R.id.tv_name).performClick();
        assertTrue(shadowOf(list).getNextStartedActivity().getComponent().getClassName().contains("PersonalCenter"));

        // The same screen with the shopkeeper role lists the orders sold instead, showing the
        // buyer's name.
        Activity shop = Robolectric.buildActivity(GoodsOrderMsgListActivity.class,
                new Intent().putExtra(GoodsOrderMsgListFragment.BUNDLE_ROLE, GoodsOrderMsgListFragment.ROLE_SHOPKEEPER)).setup().get();
        Launcher.settle();
        assertNotNull(findText(shop.getWindow().getDecorView(), "bob"));
        assertNotNull(findText(shop.getWindow().getDecorView(), "Fountain pen"));
    }

    @Test
    public void cancelMovesTheOrderToCancelledOnTheServerAndInTheHeader() throws Exception {
        Activity detail = openDetail(0);
        detail.findViewById(R.id.tv_cancel_order).performClick();
        Launcher.choosePopupItem(detail.getString(R.string.goods_order_cancel));

        // Row 0 of Alice's list is order 2 in the store. Cancelling sets its pay_status to 4 on
        // the server.
        assertEquals(4, order(2).get("pay_status").getAsInt());
        assertEquals("Cancelled", text(detail, R.id.txt_wait_saler_send));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_wait_pay).getVisibility());
    }

    @Test
    public void theOrderListShowsTheStatusLeftInItsDetail() throws Exception {
        Activity detail = openDetail(0);
        detail.findViewById(R.id.tv_cancel_order).performClick();
        Launcher.choosePopupItem(detail.getString(R.string.goods_order_cancel));

        // The list opened before the detail drops the expiry line of the cancelled order but keeps
        // its row.
        assertNull(findText(mList.getWindow().getDecorView(), "Pay before 01-01 08:00"));
        assertNotNull(findText(mList.getWindow().getDecorView(), "Desk lamp"));
    }

    @Test
    public void confirmingReceiptCompletesTheOrder() throws Exception {
        Activity detail = openDetail(1);
        RecyclerView rows = detail.findViewById(R.id.swipe_target);
        // The tracking row must be scrolled into view before its text can be found.
        rows.scrollToPosition(1);
        Launcher.settle();
        assertNotNull(findText(rows, "Swift Express SW100200300"));
        detail.findViewById(R.id.tv_confirm_receipt).performClick();
        Launcher.settle();

        // Row 1 is order 1. Confirming receipt sets its status to 1 and removes the button.
        assertEquals(1, order(1).get("status").getAsInt());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_confirm_receipt).getVisibility());
    }

    @Test
    public void repayingByAlipayLeavesTheOrderUnpaid() throws Exception {
        Activity detail = openDetail(0);
        // PayTask here always answers 6001, so the repay never completes.
        detail.findViewById(R.id.tv_repay).performClick();
        Launcher.choosePopupItem(detail.getString(R.string.alipay));

        assertNotNull(findText(detail.getWindow().getDecorView(), detail.getString(R.string.goods_order_pay_not_completed)));
        // The order stays unpaid (0) but keeps the chosen method. The button stays enabled for
        // another try.
        assertEquals(0, order(2).get("pay_status").getAsInt());
        assertEquals("alipay", order(2).get("pay_method").getAsString());
        assertTrue(detail.findViewById(R.id.tv_repay).isEnabled());
    }

    @Test
    public void theAddressIsChangedToOneOfTheBuyersAddresses() throws Exception {
        Activity detail = openDetail(0);
        detail.findViewById(R.id.tv_change_address).performClick();
        Launcher.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog lists the buyer's two addresses. Item 1 is the second one.
        assertEquals(2, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(1);
        Launcher.settle();

        assertEquals("12 Quay Street", order(2).getAsJsonObject("address").get("detail").getAsString());
        // The shown address joins the region names and the detail with no separator.
        assertEquals("NorthLakesideHarbour12 Quay Street", text(detail, R.id.tv_address));
    }

    /**
     * Alice's order at that row of her order list, opened as the list opens it.
     */
    private Activity openDetail(int row) throws Exception {
        Launcher.signIn("alice");
        Activity list = mList = Robolectric.buildActivity(GoodsOrderMsgListActivity.class).setup().get();
        Launcher.settle();
        ((RecyclerView) list.findViewById(R.id.swipe_target)).getChildAt(row).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Launcher.settle();
        return detail;
    }

    /**
     * Reads the order row as the stub server now holds it, to check what an action sent.
     */
    private static JsonObject order(long id) {
        return ApiServer.shared().store().find("goods_orders", id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
