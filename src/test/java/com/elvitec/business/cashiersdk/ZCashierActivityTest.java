/*
 * Drives the cashier screen end to end under Robolectric, with the HTTP answers coming from
 * GatewayStandIn and its CashierEndpoints records. Each test opens ZCashierActivity through open
 * or openOrder with a data_json from CashierHelp.dataJson, then waits with CashierHelp.waitUntil,
 * because answers arrive on other threads and only reach the screen when the main looper is idled.
 * setUp clears the ZConstants statics and tearDown destroys the last opened activity and resets
 * the gateway, so tests share no order state. The helpers below reach nested fragments, dialogs
 * and popups, and rebuild follow-up activities from the intents the cashier starts.
 */
package com.elvitec.business.cashiersdk;

import static com.elvitec.business.cashiersdk.CashierHelp.USER;
import static com.elvitec.business.cashiersdk.CashierHelp.dataJson;
import static com.elvitec.business.cashiersdk.CashierHelp.dialog;
import static com.elvitec.business.cashiersdk.CashierHelp.itemTexts;
import static com.elvitec.business.cashiersdk.CashierHelp.rowTexts;
import static com.elvitec.business.cashiersdk.CashierHelp.tapRow;
import static com.elvitec.business.cashiersdk.CashierHelp.texts;
import static com.elvitec.business.cashiersdk.CashierHelp.toast;
import static com.elvitec.business.cashiersdk.CashierHelp.waitForToast;
import static com.elvitec.business.cashiersdk.CashierHelp.waitUntil;
import static com.elvitec.business.cashiersdk.CashierHelp.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvitec.business.cashiersdk.activity.GMerchantPayActivity;
import com.elvitec.business.cashiersdk.activity.ZCashierActivity;
import com.elvitec.business.cashiersdk.activity.ZPayResultActivity;
import com.elvitec.business.cashiersdk.activity.ZTicketSelectActivity;
import com.elvitec.business.cashiersdk.entity.request.SelectTicketRequest;
import com.elvitec.business.cashiersdk.fragment.CheckOnlinePayFragment;
import com.elvitec.business.cashiersdk.view.dialog.ConfirmDialog;
import com.elvitec.business.cashiersdk.view.dialog.InputPassDialog;
import com.elvitec.business.cashiersdk.view.dialog.TipDialog;
import com.google.gson.JsonObject;
import com.selvara.gome.ghttp.signutil.MacHash256Util;
import com.selvara.gome.ghttp.util.GMethodUtils;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.List;

import standin.CashierEndpoints;
import standin.GatewayStandIn;

/**
 * The cashier as the web bridge opens it: ZCashierActivity with a data_json, over the billing
 * stand-in (which leaves every order unpaid; a test that needs a paid one answers the pay itself).
 */
@RunWith(RobolectricTestRunner.class)
public class ZCashierActivityTest {

    /**
     * Obtained once per test; tearDown resets it so that answers overridden with on do not carry
     * into the next test.
     */
    private GatewayStandIn gateway;
    /**
     * Holds only the most recently opened cashier, so a test that opens twice must destroy the
     * first one itself.
     */
    private ActivityController<ZCashierActivity> controller;
    private ZCashierActivity activity;

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared(); // before the app is created: its start-up requests reach the stand-in
    }

    /**
     * The ZConstants statics outlive the activity, so they are cleared before each test; otherwise
     * an earlier order's merchant or user would leak in.
     */
    @Before
    public void setUp() throws Exception {
        gateway = GatewayStandIn.shared();
        CashierHelp.clearConstants();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy(); // stops the countdown's timer
        }
        // Drops any handler a test installed with on, so the default unpaid billing applies again.
        gateway.reset();
    }

    private void open(String scene, String dataJson) {
        // The scene extra selects how data_json is read: 14 passes it as plain JSON, 01 expects
        // the signed form produced by MacHash256Util.signStr.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZCashierActivity.class)
                .putExtra("data_json", dataJson).putExtra("scene", scene).putExtra("wx_appId", "wx-app");
        // setup() runs create, start, resume and makes the view visible, so the cashier's first
        // requests are already sent when this returns.
        controller = Robolectric.buildActivity(ZCashierActivity.class, intent).setup();
        activity = controller.get();
    }

    private ListView payList() {
        return (ListView) activity.findViewById(R.id.pay_lv);
    }

    /** Opens the order (scene 14) and waits for its pay list. */
    private void openOrder(String orderNumber, String orderId) {
        open("14", dataJson(USER, orderNumber, orderId));
        // More than two rows means the pay methods have loaded, since the adapter's header rows
        // are counted too.
        waitUntil("pay list", () -> payList() != null && payList().getAdapter().getCount() > 2);
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Fragment payFragment() {
        // The online pay fragment is looked up by its tag; the password dialog hangs off its child
        // fragment manager.
        return activity.getSupportFragmentManager().findFragmentByTag("onlinepay");
    }

    @Test
    public void theBridgesOrderShowsItsMerchantTotalPayRowsAndCountdown() {
        openOrder("NO202612170001", "OD0001");
        assertEquals("折上折便利店", shown(R.id.merchant_name));
        assertEquals("¥88.00", shown(R.id.tv_pay_amount));
        assertEquals("确认支付¥88.00", shown(R.id.tv_pay_total));
        List<String> rows = rowTexts(payList());
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("已选择0张优惠券", "美付宝",
                "工商银行储蓄卡(1234)", "余额(剩余¥128.50)", "切换其他支付方式", "微信支付", "支付宝", "快捷支付")));
        // The prefix matches any reading from 29:59 down to 29:50, so the check holds while the
        // countdown ticks.
        waitUntil("countdown", () -> shown(R.id.time_tv).startsWith("29:5"));
    }

    @Test
    public void missingOrderFieldsToastAndClose() {
        // This data_json has no order_number, so the cashier rejects it before any request; the
        // toast is read directly without waiting.
        open("14", "{\"merchant_number\":\"M100001\",\"user_id\":\"U1001\",\"order_id\":\"OD0001\"}");
        assertEquals("缺少唤起参数", toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMerchantPayScreensBackArrowClosesIt() {
        // Built without an intent, because only the back arrow is exercised.
        GMerchantPayActivity pay = Robolectric.buildActivity(GMerchantPayActivity.class).setup().get();
        pay.findViewById(R.id.left_layout).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void sceneZeroOneChecksTheHmacSignOfTheDataJson() {
        String signed = MacHash256Util.signStr(dataJson(USER, "NO202612170001", "OD0001"));
        open("01", signed);
        waitUntil("pay list", () -> payList() != null && payList().getAdapter().getCount() > 2);
        // open replaces controller, so the first cashier is torn down here; tearDown would only
        // destroy the second.
        controller.pause().stop().destroy();

        // Changing a signed field after signing makes the local check fail at once, which is why
        // the toast needs no wait.
        open("01", signed.replace("张三", "李四"));
        assertEquals("验签不过", toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAppidSendsTheHmacSignedDataJsonToTheServersCheckSign() {
        // appid and sign_type are put at the front of the JSON before signing, which routes the
        // check to the server.
        String signed = MacHash256Util.signStr(dataJson(USER, "NO202612170001", "OD0001")
                .replace("{", "{\"appid\":\"APP01\",\"sign_type\":\"RSA2\","));
        open("01", signed);
        waitUntil("pay list", () -> payList() != null && payList().getAdapter().getCount() > 2);
        controller.pause().stop().destroy();

        open("01", signed.replace("OD0001", "OD0002")); // no longer what was signed
        // With an appid the mismatch is reported by the server's answer, so the toast is awaited
        // rather than read at once.
        waitForToast("验签不过");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anExpiredOrderTellsSoAndClosesTheCashier() {
        openOrder("NO202612170003", "OD0003"); // expires after 1 minute
        // The expiry is checked when the activity resumes, so pausing and resuming is what brings
        // up the TipDialog.
        controller.pause().resume(); // back on the screen: the order's time is up
        TipDialog tip = dialog(TipDialog.class);
        assertNotNull(tip);
        assertTrue(texts(tip.getWindow().getDecorView()).contains("您的订单已超过支付时间，请重新下单支付"));
        tip.findViewById(R.id.tv_know).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The view is drawn whole on its window, not cut by its parents. */
    private static void assertShownWhole(View view) {
        // getGlobalVisibleRect returns false when nothing of the view shows, and a smaller height
        // than the view's own means a parent clipped it.
        Rect shown = new Rect();
        assertTrue(view.getGlobalVisibleRect(shown));
        assertEquals(view.getHeight(), shown.height());
    }

    /**
     * Touches the pay password field, as the user does, and types the digits on the secure keyboard
     * it opens; the field and 忘记密码 show whole above the keyboard.
     */
    private void typePassword(String digits) {
        InputPassDialog passDialog = (InputPassDialog) payFragment().getChildFragmentManager().findFragmentByTag("inputPay");
        // The field lives in a fragment inside the dialog's fl_container, which exists only after
        // the dialog's own fragments have run, so both the fragment and its view are awaited.
        waitUntil("password field", () -> passDialog.getChildFragmentManager().findFragmentById(R.id.fl_container) != null
                && passDialog.getChildFragmentManager().findFragmentById(R.id.fl_container).getView() != null);
        CheckOnlinePayFragment passFragment = (CheckOnlinePayFragment)
                passDialog.getChildFragmentManager().findFragmentById(R.id.fl_container);
        cn.dornezo.passguard.PassGuardEdit field = (cn.dornezo.passguard.PassGuardEdit)
                passFragment.getView().findViewById(R.id.piv_password);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point act as a tap, which opens the secure keyboard.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling lets the keyboard popup appear and the layout settle before the two views are
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        assertShownWhole(field);
        assertShownWhole(passFragment.getView().findViewById(R.id.tv_forget_ss));
        // The keyboard is the latest popup window the application showed; its keys are found by
        // their digit labels.
        PopupWindow keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (char digit : digits.toCharArray()) {
            withText(keyboard.getContentView(), String.valueOf(digit)).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the field waits 500 ms
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aBalancePaymentSendsTheSixDigitPasswordEncipheredAndTheUnpaidAnswerIsToasted() throws Exception {
        openOrder("NO202612170001", "OD0001");
        // The balance row is preselected, so the pay button alone leads to the password dialog.
        activity.findViewById(R.id.tv_pay_total).performClick(); // the balance row is chosen
        waitUntil("password dialog", () -> payFragment().getChildFragmentManager().findFragmentByTag("inputPay") != null);
        typePassword("135790");
        // The default billing answers every pay as unpaid, and the cashier toasts that answer.
        waitForToast("订单未支付");

        // payRequests records each pay body in order, so the last one belongs to this payment.
        JsonObject pay = CashierEndpoints.payRequests.get(CashierEndpoints.payRequests.size() - 1);
        assertEquals("88.00", pay.get("receipt_amount").getAsString());
        JsonObject data = pay.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("03", data.get("pay_type").getAsString());
        assertEquals("03", data.get("encrypt_type").getAsString());
        // The SM4 key in hex is derived from the priv_key sent with the request, using the same
        // GMethodUtils call as the app.
        String key = GMethodUtils.getKeyRandomNum(Long.valueOf(data.get("priv_key").getAsString()));
        // The password arrives URL-encoded and in Base64, so it is URL-decoded first and then
        // Base64-decoded to the raw cipher bytes.
        byte[] cipher = Base64.decode(URLDecoder.decode(data.get("password").getAsString(), "UTF-8"), Base64.DEFAULT);
        PaddedBufferedBlockCipher sm4 = new PaddedBufferedBlockCipher(new SM4Engine());
        sm4.init(false, new KeyParameter(Hex.decode(key)));
        // getOutputSize only bounds the size; doFinal strips the padding, so length ends up
        // counting just the six plaintext bytes.
        byte[] plain = new byte[sm4.getOutputSize(cipher.length)];
        int length = sm4.processBytes(cipher, 0, cipher.length, plain, 0);
        length += sm4.doFinal(plain, length);
        assertEquals("135790", new String(plain, 0, length, "UTF-8"));
        assertNull(shadowOf(activity).getNextStartedActivity()); // no result page
    }

    /** Chooses coupons on the coupon screen opened from the header and brings the answer back. */
    private void chooseCoupons(String... names) {
        activity.findViewById(R.id.rl_more_ticket).performClick();
        // Robolectric does not launch the coupon screen, so its intent is taken here and the
        // screen is built from it by hand.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ZTicketSelectActivity.class.getName(), opened.intent.getComponent().getClassName());
        ActivityController<ZTicketSelectActivity> select = Robolectric.buildActivity(ZTicketSelectActivity.class, opened.intent).setup();
        RecyclerView list = (RecyclerView) select.get().findViewById(R.id.rec_ticket);
        // For each name every item is scanned and each match is tapped; the names are tapped in
        // the order given, which matters when a later platform coupon replaces an earlier one.
        for (String name : names) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Each item is freshly created and bound from the adapter, so the tap goes to the
                // view that binding produced.
                View item = CashierHelp.item(list, i);
                if (withText(item, name) != null) {
                    item.performClick();
                }
            }
        }
        select.get().findViewById(R.id.btn_next).performClick();
        // Confirming may wait on a request, so the screen's finishing is awaited rather than
        // assumed.
        waitUntil("coupon answer", () -> select.get().isFinishing());
        ShadowActivity shadowSelect = shadowOf(select.get());
        assertEquals(Activity.RESULT_OK, shadowSelect.getResultCode());
        // Hands the coupon screen's result intent to the cashier's onActivityResult, as returning
        // to it would.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, shadowSelect.getResultIntent());
        select.destroy();
    }

    @Test
    public void couponsAreChosenOnePlatformCouponAtATimeAndTheirDiscountComesBack() {
        openOrder("NO202612170001", "OD0001");
        chooseCoupons("平台满减券", "平台立减券", "店铺券", "过期券"); // the second platform coupon replaces the first
        List<String> rows = rowTexts(payList());
        // 88.00 minus the 13.00 discount of the two kept coupons gives the 75.00 asserted below.
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("已选择2张优惠券", "-¥13.00")));
        // Row 0 of the pay list holds a recycler of the chosen coupons.
        List<String> chosen = itemTexts((RecyclerView) CashierHelp.rows(payList()).get(0).findViewById(R.id.rec_ticket));
        assertTrue(chosen.toString(), chosen.contains("平台立减券") && chosen.contains("店铺券"));
        assertFalse(chosen.contains("平台满减券"));
        assertEquals("确认支付¥75.00", shown(R.id.tv_pay_total));
    }

    @Test
    public void couponsCoveringTheOrderPayZeroAfterTheExcessTipAndAPaidOrderReachesTheSuccessPage() {
        openOrder("NO202612170002", "OD0002"); // 15.00
        // 18.00 off a 15.00 order exceeds it by 3.00, so the total shows 0.00 and the excess tip
        // appears on paying.
        chooseCoupons("平台满减券", "店铺券"); // 18.00 off
        assertEquals("确认支付¥0.00", shown(R.id.tv_pay_total));
        // Replaces the default unpaid answer: the pay is answered by echoing the three order
        // fields, which this order's flow treats as paid.
        gateway.on("gcashCoreApi", "gcash.trade.pay", request -> { // the test's billing: the order is paid
            JsonObject paid = new JsonObject();
            for (String field : new String[] {"merchant_number", "order_number", "order_id"}) {
                paid.addProperty(field, request.str(field));
            }
            return paid;
        });

        activity.findViewById(R.id.tv_pay_total).performClick();
        ConfirmDialog confirm = dialog(ConfirmDialog.class);
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("优惠金额超过订单金额，超出部分不予退还"));
        confirm.findViewById(R.id.tv_know).performClick();
        // The result page is started for a result once the paid answer is in, so its intent is
        // awaited.
        waitUntil("result page", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        Intent result = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ZPayResultActivity.class.getName(), result.getComponent().getClassName());
        ActivityController<ZPayResultActivity> page = Robolectric.buildActivity(ZPayResultActivity.class, result).setup();
        assertEquals("支付成功", ((TextView) page.get().findViewById(R.id.tv_pay_status)).getText().toString());
        assertEquals("0.00", ((TextView) page.get().findViewById(R.id.pay_money)).getText().toString());
        assertEquals("折上折便利店", ((TextView) page.get().findViewById(R.id.tv_arrive_company)).getText().toString());
        // The result page closes itself after a delay; three seconds of looper time let it finish
        // with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(page.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).getResultCode());
        page.destroy();
    }

    @Test
    public void alipayIsHandedTheMiniOrderAndTheQueryOnReturnFindsItUnpaid() throws Exception {
        // Registers an activity that handles alipays VIEW intents so the cashier finds Alipay
        // installed and hands the order to it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("alipays");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(new ComponentName("com.eg.android.AlipayGphone", "Pay"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new ComponentName("com.eg.android.AlipayGphone", "Pay"), filter);
        openOrder("NO202612170001", "OD0001");
        tapRow(payList(), "支付宝");
        activity.findViewById(R.id.tv_pay_total).performClick();
        waitUntil("Alipay", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Uri alipay = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("alipays", alipay.getScheme());
        // The mini order id the test expects is the order number prefixed with MINI, carried
        // inside the query parameter.
        assertTrue(alipay.toString(), alipay.getQueryParameter("query").contains("mini_order_id=MININO202612170001"));

        // Resuming counts as coming back from Alipay and sends the trade query.
        controller.pause().resume(); // back from Alipay: the trade is queried, still unpaid ("01")
        // Nothing on the screen marks the query's answer, so half a second of real time is allowed
        // before checking that no result page was started.
        long end = System.currentTimeMillis() + 500;
        waitUntil("the query's answer", () -> System.currentTimeMillis() > end);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
