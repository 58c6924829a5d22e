package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.BrandBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartDeleteMultipleRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartUpdateRequestBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import retrofit2.HttpException;
import rx.Observable;

/**
 * Runs the shop repository against the stub API server; a test that needs a user signs in first.
 */
@RunWith(AppTestRunner.class)
public class ShopRepositoryTest {

    private ShopRepository mRepository;

    @Before
    public void setUp() {
        mRepository = new ShopRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
    }

    /**
     * What the request gave, once the main looper has delivered it; its error is thrown.
     */
    private static <T> T get(Observable<T> request) throws Exception {
        List<Object> results = new CopyOnWriteArrayList<>();
        // Items and errors go into one list, and only the first entry counts.
        request.subscribe(results::add, results::add);
        Launcher.settle();
        // If nothing has arrived by then, get(0) throws IndexOutOfBoundsException instead of
        // returning null.
        if (results.get(0) instanceof Throwable) {
            // The server's error becomes the cause, which is why the 403 check below reads
            // getCause().
            throw new AssertionError(results.get(0));
        }
        @SuppressWarnings("unchecked") T result = (T) results.get(0);
        return result;
    }

    private static List<String> titles(List<GoodsBean> goods) {
        return goods.stream().map(GoodsBean::getTitle).collect(Collectors.toList());
    }

    @Test
    public void browsesGoodsByTheirFiltersCategoriesAndBrands() throws Exception {
        // Each call sets one filter and leaves the rest null. The titles must match in the
        // server's order, not just as a set.
        assertEquals(List.of("Fountain pen", "Sketchbook A5"), titles(get(mRepository.getGoodsList(null, 1L, null, null, null,
                0, 15, null, null, null, null, null, null, null, null, null))));
        assertEquals(List.of("Desk lamp", "Canvas tote", "Sketchbook A5"), titles(get(mRepository.getGoodsList(2L, null, null, null, null,
                0, 15, null, null, null, null, null, null, null, null, null))));
        assertEquals(List.of("Travel mug"), titles(get(mRepository.getGoodsList(null, null, null, "MUG", null,
                0, 15, null, null, null, null, null, null, null, null, null))));
        assertEquals(List.of("Desk lamp"), titles(get(mRepository.getGoodsList(null, null, null, null, null,
                0, 15, null, null, null, null, null, null, null, 18, null))));
        GoodsBean pen = get(mRepository.getGoodsById("4"));
        assertEquals(12800, pen.getMarket_price());
        assertEquals("Acorn", pen.getBrand().getName());
        assertEquals("alice", pen.getUser().getName());
        assertEquals(3, get(mRepository.getGoodsCategories()).size());
        List<BrandBean> brands = get(mRepository.getBrandList(null, null, null, null, null, 15, 15));
        assertEquals(List.of("Pebble", "Quartz", "Rowan"), brands.stream().map(BrandBean::getName).collect(Collectors.toList()));
    }

    @Test
    public void theCartAddsListsUpdatesCountsAndDeletes() throws Exception {
        // The cart belongs to the signed-in user.
        Launcher.signIn("bob");
        get(mRepository.addToShoppingCartNum(1, 2, null));
        get(mRepository.addToShoppingCartNum(1, 1, null));
        get(mRepository.addToShoppingCartNum(4, 1, "blue"));
        // Adding commodity 1 twice merged into one line: 2 + 1 = 3. With the pen that makes two
        // lines and a count of 3 + 1 = 4.
        List<ShoppingCartOrderBean> lines = get(mRepository.getShoppingCartList());
        assertEquals(2, lines.size());
        assertEquals(3, lines.get(0).getQuantity());
        assertEquals("Fountain pen", lines.get(1).getCommodity().getTitle());
        assertEquals(4, get(mRepository.getShoppingCartCount()).getCount());

        get(mRepository.updateShoppingCartNum(lines.get(0).getId(), new ShoppingCartUpdateRequestBean(5)));
        // An update sets the quantity rather than adding to it: 5 + 1 = 6.
        assertEquals(6, get(mRepository.getShoppingCartCount()).getCount());
        get(mRepository.deleteShoppingCart(lines.get(1).getId()));
        // Deleting the pen line leaves the 5 on the first line.
        assertEquals(5, get(mRepository.getShoppingCartCount()).getCount());
        get(mRepository.addToShoppingCartNum(2, 1, null));
        get(mRepository.deleteShoppingCartMultiple(new ShoppingCartDeleteMultipleRequestBean(
                get(mRepository.getShoppingCartList()).stream().map(ShoppingCartOrderBean::getId).collect(Collectors.toList()))));
        // Deleting every listed id at once empties the cart.
        assertEquals(0, get(mRepository.getShoppingCartCount()).getCount());
    }

    @Test
    public void merchantInfoIsKeptAndChecked() throws Exception {
        Launcher.signIn("bob");
        // Before any merchant info is saved, the check reports it as incomplete.
        assertFalse(get(mRepository.checkMerchantInfo()).isComplete());
        get(mRepository.updateMerchantInfo(new MerchantInfoRequestBean("Bob's corner", "555-0102", "1 Market St")));
        assertEquals("Bob's corner", get(mRepository.getMerchantInfo()).getName());
        assertTrue(get(mRepository.checkMerchantInfo()).isComplete());
    }

    @Test
    public void goodsArePublishedEditedAndDeletedByTheirSellerOnly() throws Exception {
        Launcher.signIn("bob");
        SendGoodsDataBean send = new SendGoodsDataBean();
        send.setTitle("Linen apron");
        send.setType("score");
        send.setScore(120);
        send.setCategory_id(2);
        GoodsBean apron = get(mRepository.createGoods(send));
        assertEquals("bob", apron.getUser().getName());
        send.setGoodsId(apron.getId());
        send.setTitle("Linen apron, long");
        assertEquals("Linen apron, long", get(mRepository.updateGoods(send)).getTitle());
        // The edited apron lists first in this category, ahead of the seeded goods.
        assertEquals(List.of("Linen apron, long", "Desk lamp", "Travel mug"), titles(get(mRepository.getGoodsList(null, 2L, null, null, null,
                0, 15, null, null, null, null, null, null, null, null, null))));

        Launcher.signIn("alice");
        try {
            get(mRepository.deleteGoodsById(String.valueOf(apron.getId())));
            // This is not an AssertionError, so it escapes the catch below and fails the test.
            throw new IllegalStateException("deleted another seller's goods");
        } catch (AssertionError refused) {
            assertEquals(403, ((HttpException) refused.getCause()).code());
        }
        Launcher.signIn("bob");
        get(mRepository.deleteGoodsById(String.valueOf(apron.getId())));
        // After the seller's delete, the row is gone from the store.
        assertEquals(null, ApiServer.shared().store().find("goods", apron.getId()));
    }
}
