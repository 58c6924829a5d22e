package com.evratix.thinksnsplus.modules.home.mine.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.register.rule.UserRuleActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(AppTestRunner.class)
public class VipFragmentTest {

    /**
     * Returns the live row; tests change it in place to alter what the server answers next.
     */
    private static JsonObject row(String table, int index) {
        return ApiServer.shared().store().rows(table).get(index);
    }

    /**
     * Settles until the screen shows that text (the server's answer can outlast a settle).
     */
    private static String waitFor(Activity activity, String expected) throws Exception {
        // Runs at least one settle and at most 20, then returns the last screen text even when the
        // text never showed up, so callers assert on the result.
        String screen = "";
        for (int i = 0; i < 20 && !screen.contains(expected); i++) {
            Launcher.settle();
            screen = text(activity.getWindow().getDecorView());
        }
        return screen;
    }

    private static VipActivity open(String payText) throws Exception {
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        // The expected text is the pay button's text for the state the screen opens in.
        assertTrue(waitFor(activity, payText).contains(payText));
        return activity;
    }

    /**
     * Collects visible TextViews depth-first, one per line. A GONE or INVISIBLE view hides its
     * whole subtree, which the price checks depend on.
     */
    private static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                text.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    text.append(text(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return text.toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Launcher.settle();
    }

    /**
     * Swipes the list by a finger moving from 90% to 10% of its width (left) or back (right).
     */
    private static void swipe(RecyclerView list, boolean left) throws Exception {
        long time = SystemClock.uptimeMillis();
        float y = list.getHeight() / 2f;
        int width = list.getWidth();
        for (int i = 0; i <= 8; i++) {
            // Nine events 10 ms apart: down at 90% of the width, moves at 80% to 20%, up at 10%
            // (0.9 - 8 × 0.1); the right swipe mirrors this from 10% to 90%.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 8 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = width * (left ? 0.9f - i * 0.1f : 0.1f + i * 0.1f);
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, action, x, y, 0));
        }
        // Two seconds of idle let the fling and snap finish before the card shown is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Launcher.settle();
    }

    @Test
    public void showsTheServersCardsPrivilegesAndPrices() throws Exception {
        Launcher.signIn("alice");
        open("Buy for ¥30");
        // the second visit shows the cached config, then the server's, which changed meanwhile
        row("vip_levels", 0).getAsJsonArray("setting").get(0).getAsJsonObject().addProperty("price", 25);
        VipActivity activity = open("Buy for ¥25");

        RecyclerView cards = activity.findViewById(R.id.rv_vip_card);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertTrue(text(cards).contains("Gold · VIP\nMembers save on every order\nFrom ¥25"));
        assertEquals("Gold: 3 privileges\n", text(activity, R.id.tv_vip_privilege_title));
        assertEquals("Member badge\nMember prices\nBonus 100gold\n", text(activity, R.id.rv_vip_card_privilege));
        // The a-month figures are derived: Season is 3 months, so 80 / 3 = 26.67; Year is 12
        // months, so 298 / 12 = 24.83.
        assertEquals("Month\n25\n¥25 a month\nSeason\n80\n¥26.67 a month\nYear\n298\n¥24.83 a month\n",
                text(activity, R.id.rv_vip_cost));
        assertEquals("Buy for ¥25", ((TextView) activity.findViewById(R.id.tv_vip_pay)).getText().toString());
    }

    @Test
    public void switchingLevelAndDurationChangesThePayText() throws Exception {
        Launcher.signIn("alice");
        VipActivity activity = open("Buy for ¥30");
        assertEquals("Buy for ¥30", ((TextView) activity.findViewById(R.id.tv_vip_pay)).getText().toString());

        swipe(activity.findViewById(R.id.rv_vip_card), true);

        assertEquals("Black Gold: 8 privileges\n", text(activity, R.id.tv_vip_privilege_title));
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.rv_vip_card_privilege)).getAdapter().getItemCount());
        assertTrue(text(activity, R.id.rv_vip_card_privilege).contains("5 private topics\nMember prices\nBonus 300gold"));
        // Same rule on the second card: 188 / 3 = 62.67 and 698.5 / 12 = 58.21.
        assertEquals("Month\n68\n¥68 a month\nSeason\n188\n¥62.67 a month\nYear\n698.5\n¥58.21 a month\n",
                text(activity, R.id.rv_vip_cost));
        assertEquals("Buy for ¥68", ((TextView) activity.findViewById(R.id.tv_vip_pay)).getText().toString());

        RecyclerView costs = activity.findViewById(R.id.rv_vip_cost);
        // Position 2 is the Year term; the bonus scales with it, 300 × 12 = 3600 gold.
        costs.getLayoutManager().findViewByPosition(2).performClick();
        Launcher.settle();

        assertEquals("Buy for ¥698.5", ((TextView) activity.findViewById(R.id.tv_vip_pay)).getText().toString());
        assertTrue(text(activity, R.id.rv_vip_card_privilege).contains("Bonus 3600gold"));

        // each card keeps its own term, and the button and the order follow the card shown
        swipe(activity.findViewById(R.id.rv_vip_card), false);
        assertEquals("Buy for ¥30", ((TextView) activity.findViewById(R.id.tv_vip_pay)).getText().toString());
        swipe(activity.findViewById(R.id.rv_vip_card), true);
        assertEquals("Buy for ¥698.5", ((TextView) activity.findViewById(R.id.tv_vip_pay)).getText().toString());
        // The protocol must be ticked first, or paying stops before any order is made.
        click(activity, R.id.ll_vip_protrol);
        click(activity, R.id.tv_vip_pay);
        Launcher.choosePopupItem("Alipay");
        waitFor(activity, "The payment did not complete");
        // The order carries the card shown at payment, level "middle", and its chosen 12-month
        // term.
        assertEquals("middle", row("vip_orders", 0).get("level").getAsString());
        assertEquals(12, row("vip_orders", 0).get("duration").getAsInt());
    }

    @Test
    public void aLevelWithNoTermOnSaleShowsNoPrices() throws Exception {
        // Every term of the first level is turned off before the first visit.
        row("vip_levels", 0).getAsJsonArray("setting").forEach(term -> term.getAsJsonObject().addProperty("enable", false));
        Launcher.signIn("alice");
        // the second visit shows the cached config at once
        for (int visit = 0; visit < 2; visit++) {
            VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();

            assertTrue(waitFor(activity, "Gold: 3 privileges").contains("Gold · VIP"));
            assertEquals(View.GONE, activity.findViewById(R.id.rv_vip_cost).getVisibility());
        }
    }

    @Test
    public void payingWithoutTheProtocolTickedSendsNothing() throws Exception {
        Launcher.signIn("alice");
        VipActivity activity = open("Buy for ¥30");

        click(activity, R.id.tv_vip_pay);

        assertTrue(text(activity.getWindow().getDecorView()).contains("Please read and agree to the VIP agreement first"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(ApiServer.shared().store().rows("vip_orders").isEmpty());
    }

    @Test
    public void aMiddleMemberCannotBuyLow() throws Exception {
        JsonObject vip = new JsonObject();
        vip.addProperty("level", "middle");
        vip.addProperty("end_time", "2099-06-30 00:00:00");
        // Makes the first user a "middle" member, which the screen shows as Black Gold.
        row("users", 0).add("vip", vip);
        Launcher.signIn("alice");
        // a member starts on their own card, the protocol already ticked
        VipActivity activity = open("Renew for ¥68");
        assertTrue(text(activity, R.id.rv_vip_card).contains("Black Gold until 2099-06-30"));

        swipe(activity.findViewById(R.id.rv_vip_card), false);
        // No protocol click is needed here because a member starts with it ticked.
        click(activity, R.id.tv_vip_pay);

        assertEquals("Buy for ¥30", ((TextView) activity.findViewById(R.id.tv_vip_pay)).getText().toString());
        assertTrue(text(activity.getWindow().getDecorView()).contains("As a Black Gold member you cannot buy Gold"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void payingIsClosedWhenTheVipSwitchIsOff() throws Exception {
        // With the switch off, the pay button shows the closed text, and ticking the protocol does
        // not enable it.
        row("system_config", 0).addProperty("vip_switch", false);
        Launcher.signIn("alice");
        VipActivity activity = open("Membership sales are closed");
        click(activity, R.id.ll_vip_protrol);

        click(activity, R.id.tv_vip_pay);

        assertEquals("Membership sales are closed", ((TextView) activity.findViewById(R.id.tv_vip_pay)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void payingByAlipayLeavesTheMembershipUnchanged() throws Exception {
        Launcher.signIn("alice");
        VipActivity activity = open("Buy for ¥30");
        click(activity, R.id.ll_vip_protrol);
        click(activity, R.id.tv_vip_pay);

        Launcher.choosePopupItem("Alipay");
        String screen = waitFor(activity, "The payment did not complete; your membership is unchanged");

        List<JsonObject> orders = ApiServer.shared().store().rows("vip_orders");
        assertEquals(1, orders.size());
        // The stored order has amount 30.0 and the server's pay_info, and its status stays unpaid.
        assertEquals(JsonParser.parseString("{\"user_id\":1,\"level\":\"low\",\"duration\":1,\"amount\":30.0,\"type\":\"alipay\","
                + "\"status\":\"unpaid\",\"id\":1,\"pay_info\":\"alipay-vip-order-1\"}"), orders.get(0));
        assertTrue(screen.contains("The payment did not complete; your membership is unchanged"));
        // Both the local login and the server's user row must stay without a vip entry.
        assertNull(AppApplication.getCurrentLoginAuth().getUser().getVip());
        assertTrue(!row("users", 0).has("vip"));
    }

    @Test
    public void payingByWechatLeavesTheMembershipUnchanged() throws Exception {
        Launcher.signIn("alice");
        VipActivity activity = open("Buy for ¥30");
        click(activity, R.id.ll_vip_protrol);
        click(activity, R.id.tv_vip_pay);

        Launcher.choosePopupItem("WeChat Pay");
        String screen = waitFor(activity, "The payment did not complete; your membership is unchanged");

        assertEquals("wechat", ApiServer.shared().store().rows("vip_orders").get(0).get("type").getAsString());
        assertTrue(screen.contains("The payment did not complete; your membership is unchanged"));
        assertTrue(!row("users", 0).has("vip"));
    }

    @Test
    public void theProtocolTogglesAndItsLinkShowsTheServersRule() throws Exception {
        Launcher.signIn("alice");
        VipActivity activity = open("Buy for ¥30");
        click(activity, R.id.ll_vip_protrol);
        ImageView check = activity.findViewById(R.id.iv_vip_protrol);
        // One click ticks the box, and the tick shows as the vip_choose image.
        assertEquals(R.mipmap.vip_choose, shadowOf(check.getDrawable()).getCreatedFromResId());

        click(activity, R.id.tv_vip_protrol);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        UserRuleActivity rule = Robolectric.buildActivity(UserRuleActivity.class, intent).setup().get();
        String screen = waitFor(rule, "VIP Membership Agreement");
        assertTrue(screen.contains("VIP Membership Agreement"));
        assertTrue(screen.contains("2. A Black Gold member cannot buy Gold."));
    }
}
