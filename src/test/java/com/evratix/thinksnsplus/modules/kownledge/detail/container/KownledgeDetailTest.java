package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import static com.evratix.thinksnsplus.Launcher.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.stubserver.ApiServer;
import com.evratix.stubserver.Store;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Each test opens a detail and then taps buy, so it starts with the pay popup, or the sign-in
 * prompt for a guest, on screen.
 */
@RunWith(AppTestRunner.class)
public class KownledgeDetailTest {

    private KownledgeDetailActivity mActivity;

    /**
     * A null user skips sign-in, so the detail opens as a guest.
     */
    private void open(String user, String id) throws Exception {
        if (user != null) {
            Launcher.signIn(user);
        }
        mActivity = Robolectric.buildActivity(KownledgeDetailActivity.class, new Intent().putExtra("kownledge_id", id)).setup().get();
        Launcher.settle();
        // Tapping buy here is what shows the popup the tests check.
        mActivity.findViewById(R.id.tv_buy).performClick();
        Launcher.settle();
    }

    private void click(int id) throws Exception {
        mActivity.findViewById(id).performClick();
        Launcher.settle();
    }

    private boolean showsText(String text) {
        return findText(mActivity.getWindow().getDecorView(), text) != null;
    }

    private List<JsonObject> orders(long userId) {
        return ApiServer.shared().store().where("knowledge_orders", o -> o.get("user_id").getAsLong() == userId);
    }

    @Test
    public void payingWithScoreMakesAnOrderAndLowersTheBalance() throws Exception {
        open("alice", "2");
        assertTrue(showsText("You have 500 gold"));

        click(R.id.tv_kown_buy);

        Store store = ApiServer.shared().store();
        // alice already has one order in the seed data, so the new one is at index 1.
        assertEquals(2, orders(1).size());
        assertEquals(120, orders(1).get(1).get("amount").getAsInt());
        assertEquals(380, store.find("users", 1).getAsJsonObject("currency").get("sum").getAsInt());
        assertEquals(200, store.find("users", 2).getAsJsonObject("currency").get("sum").getAsInt());
        // The signed-in user's cached balance must drop to 380 as well as the server's.
        assertEquals(380, AppApplication.getCurrentLoginAuth().getUser().getCurrency().getSum());
        TextView buy = mActivity.findViewById(R.id.tv_buy);
        assertEquals("Purchased", buy.getText().toString());
        assertFalse(buy.isEnabled());
        assertFalse(showsText("You have 500 gold"));
    }

    @Test
    public void aShortBalanceIsShownAndRefused() throws Exception {
        // carol has never had a balance: the server answers her with a sum of 0
        open("carol", "2");
        // The 120 shortfall is shown as ¥1.20, the same hundredths the price uses.
        assertTrue(showsText("You have 0 gold, not enough: ¥1.20 short"));

        click(R.id.tv_kown_buy);

        assertTrue(showsText("Your balance is not enough."));
        // A refused payment creates no order for carol (user 3).
        assertTrue(orders(3).isEmpty());
    }

    @Test
    public void aGuestIsAskedToSignInInsteadOfThePayPopup() throws Exception {
        open(null, "2");

        assertTrue(showsText("Please sign in first"));
        // The pay popup is never built for a guest, so its button view is absent.
        assertNull(mActivity.findViewById(R.id.tv_kown_buy));
    }

    @Test
    public void aWrongActivationCodeShowsTheErrorAndTheRightOneUnlocks() throws Exception {
        open("alice", "3");
        EditText code = mActivity.findViewById(R.id.et_active_code);
        code.setText("WRONG");

        click(R.id.tv_active_code_confirm);

        assertEquals("The activation code is wrong.", ((TextView) mActivity.findViewById(R.id.tv_active_code_error_info)).getText().toString());
        // A wrong code adds no order; alice still has only her seed order.
        assertEquals(1, orders(1).size());

        code.setText("COOK-2024");
        click(R.id.tv_active_code_confirm);

        // A successful code unlocks the item by adding an order with pay_type "code".
        assertEquals("code", orders(1).get(1).get("pay_type").getAsString());
        assertEquals("Purchased", ((TextView) mActivity.findViewById(R.id.tv_buy)).getText().toString());
    }
}
