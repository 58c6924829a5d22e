package com.evratix.thinksnsplus.modules.shop.goods.home;

import static com.evratix.thinksnsplus.Launcher.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.modules.shop.goods.search.SearchGoodsContainerActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.brand_list.GoodsBrandListActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.brand_list.GoodsBrandListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Runs without sign-in; the home and search screens load for a guest.
 */
@RunWith(AppTestRunner.class)
public class GoodsHomeFragmentTest {

    /**
     * Reads titles from the fragment's list data, so the result does not depend on which rows are
     * laid out.
     */
    private static List<String> titles(Activity activity) {
        GoodsHomeFragment home = (GoodsHomeFragment) ((GoodsHomeActivity) activity).getSupportFragmentManager().getFragments().get(0);
        return home.getListDatas().stream().map(GoodsBean::getTitle).collect(Collectors.toList());
    }

    @Test
    public void showsTheServersCategoriesBrandsAndGoodsAndSwitchesOnACategoryOrBrand() throws Exception {
        GoodsHomeActivity activity = Robolectric.buildActivity(GoodsHomeActivity.class).setup().get();
        Launcher.settle();
        View screen = activity.getWindow().getDecorView();
        for (String category : new String[]{"Recommend", "Stationery", "Kitchen", "Bags"}) {
            assertNotNull(category, findText(screen, category));
        }
        // With "Recommend" selected, all five seed goods appear in this order.
        assertEquals(List.of("Desk lamp", "Fountain pen", "Canvas tote", "Travel mug", "Sketchbook A5"), titles(activity));
        activity.findViewById(R.id.iv_goods_home_header_bg).performClick();
        // Tapping the header banner opens its link as the data of a view intent.
        assertEquals("https://example.org/spring-sale", shadowOf(activity).getNextStartedActivity().getDataString());

        ((View) findText(screen, "Stationery").getParent()).performClick();
        Launcher.settle();
        // Choosing a category narrows the goods to that category.
        assertEquals(List.of("Fountain pen", "Sketchbook A5"), titles(activity));

        // Switching to the brand tab shows 18 brands and leaves the goods list unchanged.
        findText(screen, "Brands").performClick();
        Launcher.settle();
        RecyclerView brands = activity.findViewById(R.id.rv_goods_home_brand);
        assertEquals(18, brands.getAdapter().getItemCount());
        assertNotNull(findText(screen, "Acorn"));
        assertEquals(List.of("Fountain pen", "Sketchbook A5"), titles(activity));

        ((View) findText(screen, "More").getParent()).performClick();
        // "More" opens the brand list for a result; the test runs that activity and returns its
        // result itself.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        GoodsBrandListActivity list = Robolectric.buildActivity(GoodsBrandListActivity.class, pick.intent).setup().get();
        Launcher.settle();
        ((GoodsBrandListFragment) list.getSupportFragmentManager().getFragments().get(0)).onLoadMore(null);
        // Loading a second page brings "Rowan" into the list; scrolling to 17 lays its row out so
        // it can be clicked.
        Launcher.settle();
        ((RecyclerView) list.findViewById(R.id.swipe_target)).scrollToPosition(17);
        Launcher.settle();
        findText(list.getWindow().getDecorView(), "Rowan").performClick();
        Intent result = shadowOf(list).getResultIntent();
        // Passing the picked brand back replaces the shown brand and narrows the goods to that
        // brand's items.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result);
        Launcher.settle();
        assertNotNull(findText(screen, "Rowan"));
        assertEquals(List.of("Desk lamp"), titles(activity));
    }

    @Test
    public void searchFindsTheGoodsOfTheKeyword() throws Exception {
        SearchGoodsContainerActivity activity = Robolectric.buildActivity(SearchGoodsContainerActivity.class).setup().get();
        Launcher.settle();
        View screen = activity.getWindow().getDecorView();
        ((EditText) activity.findViewById(R.id.et_search)).setText("mug");
        // The search runs from the "Search" button; goods not matching the keyword are not shown.
        findText(screen, "Search").performClick();
        Launcher.settle();
        assertNotNull(findText(screen, "Travel mug"));
        assertEquals(null, findText(screen, "Desk lamp"));
    }
}
