package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.CreatOrderRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartRequestBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import rx.Observable;

@RunWith(AppTestRunner.class)
public class ShopOrderRepositoryTest {

    private final ShopRepository mRepository = new ShopRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());

    @Test
    public void memberGoodsWaitUnpaidAtTheirVipPriceAndScoreGoodsArePaidAtOnce() throws Exception {
        // Goods row ids in the server's seed data.
        long pen = 4, tote = 3;
        Launcher.signIn("bob");
        GoodsOrderBean order = await(mRepository.createGoodsOrder(new CreatOrderRequestBean(pen, 2, "Black", 3, "Ring twice")));
        assertEquals(0, order.getPay_status());
        // 25600 for two pens at 12800 each.
        assertEquals(2 * 12800, order.getTotal_amount());
        assertEquals("alice", order.getShopkeeper().getName());
        assertEquals("9 Bridge Road", order.getAddress().getDetail());
        // Stock is taken when the order is made, even though the order is unpaid.
        assertEquals(6, row("goods", pen).get("stock").getAsInt());
        assertEquals(422, refusal(mRepository.createGoodsOrder(new CreatOrderRequestBean(pen, 2, null, 1, null))));
        assertEquals(422, refusal(mRepository.createGoodsOrder(new CreatOrderRequestBean(pen, 7, null, 3, null))));

        Launcher.signIn("alice");
        assertEquals(1, await(mRepository.createGoodsOrder(new CreatOrderRequestBean(tote, 1, null, 1, null))).getPay_status());
        assertEquals(420, row("users", 1).getAsJsonObject("currency").get("sum").getAsLong());
        assertEquals(422, refusal(mRepository.createGoodsOrder(new CreatOrderRequestBean(tote, 6, null, 1, null))));
    }

    @Test
    public void theCartsLinesBecomeUnpaidOrdersUnderOneParentAndLeaveTheCart() throws Exception {
        Launcher.signIn("alice");
        await(mRepository.addToShoppingCartNum(5, 1, "Brass"));
        await(mRepository.addToShoppingCartNum(5, 2, "Steel"));
        List<Integer> lines = new ArrayList<>();
        await(mRepository.getShoppingCartList()).forEach(line -> lines.add(line.getId()));
        GoodsOrderBean parent = await(mRepository.createShoppingCartOrderByAlipay(new ShoppingCartRequestBean(lines, 1, "alipay")));

        // 77700 for one Brass and two Steel lines at 25900 each.
        assertEquals(3 * 25900, parent.getPay_amount());
        // The sub-orders keep cart line order, so index 1 is the Steel line.
        assertEquals("[5, 6]", ids(parent.getSub_orders().get(0)));
        assertEquals("Steel", parent.getSub_orders().get(0).get(1).getCommodity_option());
        // The sub-orders themselves stay unpaid.
        assertEquals(0, row("goods_orders", 6).get("pay_status").getAsInt());
        assertEquals(2, row("goods", 5).get("stock").getAsInt());
        assertEquals(0, await(mRepository.getShoppingCartCount()).getCount());
        // An order from no cart lines is refused.
        assertEquals(422, refusal(mRepository.createShoppingCartOrderByWechat(new ShoppingCartRequestBean(List.of(), 1, "wechat"))));
    }

    @Test
    public void theOrderSubtitlesNameTheGoodsPaidBuyers() throws Exception {
        List<UserInfoBean> buyers = await(mRepository.getGoodsOrderSubtitles(4L));
        assertEquals(1, buyers.size());
        assertEquals("bob", buyers.get(0).getName());
        assertEquals(0, await(mRepository.getGoodsOrderSubtitles(5L)).size());

        Launcher.signIn("alice");
        await(mRepository.createGoodsOrder(new CreatOrderRequestBean(3, 1, null, 1, null)));
        assertEquals("alice", await(mRepository.getGoodsOrderSubtitles(3L)).get(0).getName());
    }

    @Test
    public void theOrderListFollowsRolePayStatusDatesAndRemoval() throws Exception {
        Launcher.signIn("alice");
        assertEquals("[2, 1]", ids(await(mRepository.getMyOrderList("user", null, null, null, null, null, null, null, null, null, 0L, 15, null))));
        assertEquals("[1]", ids(await(mRepository.getMyOrderList("user", 1L, null, null, null, "1", null, null, null, null, 0L, 15, null))));
        assertEquals("[3]", ids(await(mRepository.getMyOrderList("shopkeeper", null, null, null, null, null, null, null, "2024-05-08", null, 0L, 15, null))));

        await(mRepository.deleteGoddsOrderById(2L, null, null, 1, null, null));
        // The removed order leaves the default list.
        assertEquals("[1]", ids(await(mRepository.getMyOrderList("user", null, null, null, null, null, null, null, null, null, 0L, 15, null))));
        // With this filter set to "only", the list shows just the removed order.
        assertEquals("[2]", ids(await(mRepository.getMyOrderList("user", null, null, "only", null, null, null, null, null, null, 0L, 15, null))));
    }

    @Test
    public void anOrderIsReadByItsBuyerAndShopkeeperOnlyAndTimesOutUnpaid() throws Exception {
        Launcher.signIn("alice");
        GoodsOrderBean order = await(mRepository.getGoddsOrderById(2L));
        assertEquals("bob", order.getShopkeeper().getName());
        assertEquals(0, order.getPay_status());
        // Order 4 reads back with pay status 3, which the test name gives as an unpaid order past
        // its time.
        assertEquals(3, await(mRepository.getGoddsOrderById(4L)).getPay_status());

        Launcher.signIn("carol");
        assertEquals(403, refusal(mRepository.getGoddsOrderById(2L)));
    }

    @Test
    public void onlyAnUnpaidOrderIsCancelled() throws Exception {
        Launcher.signIn("alice");
        await(mRepository.cancelOrder(2L));

        // Cancelling sets pay status 4; a paid order is refused.
        assertEquals(4, row("goods_orders", 2).get("pay_status").getAsInt());
        assertEquals(422, refusal(mRepository.cancelOrder(1L)));
    }

    @Test
    public void onlyASentOrderIsConfirmed() throws Exception {
        Launcher.signIn("alice");
        await(mRepository.orderConfirm(1L));
        assertEquals(1, row("goods_orders", 1).get("status").getAsInt());

        Launcher.signIn("bob");
        assertEquals(422, refusal(mRepository.orderConfirm(3L)));
    }

    @Test
    public void payingAgainHandsThePaySdkTheOrderWhichStaysUnpaid() throws Exception {
        Launcher.signIn("alice");
        GoodsOrderBean order = await(mRepository.rePayOrder(2L, "alipay"));

        assertEquals("alipay-goods-order-2", order.getPay_info());
        assertEquals(0, row("goods_orders", 2).get("pay_status").getAsInt());
        Launcher.signIn("bob");
        assertEquals(422, refusal(mRepository.rePayOrder(4L, "alipay")));
    }

    @Test
    public void theBuyerChangesTheAddressUntilTheGoodsAreSent() throws Exception {
        Launcher.signIn("alice");
        await(mRepository.deleteGoddsOrderById(2L, "Leave at the door", null, null, null, 2));

        assertEquals("12 Quay Street", row("goods_orders", 2).getAsJsonObject("address").get("detail").getAsString());
        assertEquals("Leave at the door", row("goods_orders", 2).get("user_remark").getAsString());
        assertEquals(422, refusal(mRepository.deleteGoddsOrderById(1L, null, null, null, null, 2)));
        assertEquals(403, refusal(mRepository.deleteGoddsOrderById(2L, null, "Sent", null, null, null)));
    }

    @Test
    public void theShopkeeperAddsChangesAndRemovesExpresses() throws Exception {
        Launcher.signIn("bob");
        ExpressInfoBean express = await(mRepository.addExpress(new SendExpressBean(1, 2, "RP42", null)));
        assertEquals("Rail Post", await(mRepository.getSingleExpress(express.getId())).getCompany().getName());

        await(mRepository.updExpress(express.getId(), 3L, null, "Second box"));
        List<ExpressInfoBean> expresses = await(mRepository.getExpressList(1L));
        assertEquals(2, expresses.size());
        // updExpress moved the express to company 3 and kept its number.
        assertEquals("Harbour Freight RP42 Second box", expresses.get(1).getCompany().getName() + " " + expresses.get(1).getNumber() + " " + expresses.get(1).getRemark());

        await(mRepository.delExpress(express.getId()));
        assertNull(ApiServer.shared().store().find("expresses", express.getId()));
        assertEquals(422, refusal(mRepository.addExpress(new SendExpressBean(2, 1, "X", null))));
        Launcher.signIn("alice");
        assertEquals(403, refusal(mRepository.delExpress(1L)));
    }

    @Test
    public void expressCompaniesAreFoundByPopularityAndName() throws Exception {
        Launcher.signIn("bob");
        assertEquals(2, await(mRepository.getExpressCompanies(1, null, 0L, 15, null, null)).size());
        List<ExpressCompany> found = await(mRepository.getExpressCompanies(null, "harb", 0L, 15, null, null));
        assertEquals("Harbour Freight", found.get(0).getName());
        assertEquals("Swift Express", await(mRepository.getSingleExpressCompany(1L)).getName());
    }

    /**
     * Reads the server's store directly, bypassing the app, to check what a call actually changed.
     */
    private static JsonObject row(String table, long id) {
        return ApiServer.shared().store().find(table, id);
    }

    /**
     * List.toString gives the "[a, b]" form the assertions compare.
     */
    private static String ids(List<GoodsOrderBean> orders) {
        List<Long> ids = new ArrayList<>();
        orders.forEach(order -> ids.add(order.getId()));
        return ids.toString();
    }

    /**
     * What the observable gives back on the main thread; its failure fails the test.
     */
    @SuppressWarnings("unchecked")
    private static <T> T await(Observable<T> observable) throws Exception {
        Object result = outcome(observable);
        if (result instanceof Throwable) {
            throw new AssertionError(result);
        }
        return (T) result;
    }

    /**
     * The first outcome must be an HttpException. A success or any other error fails with a
     * ClassCastException.
     */
    private static int refusal(Observable<?> observable) throws Exception {
        return ((HttpException) outcome(observable)).code();
    }

    private static Object outcome(Observable<?> observable) throws Exception {
        List<Object> outcome = new ArrayList<>();
        // Both values and errors go into the same list, so whichever arrives first decides the
        // outcome.
        observable.subscribe(outcome::add, outcome::add);
        // Lets results delivered on the main thread run.
        Launcher.settle();
        // Only the first emission counts. If nothing arrived before settling ended, this throws
        // IndexOutOfBoundsException.
        return outcome.get(0);
    }
}
