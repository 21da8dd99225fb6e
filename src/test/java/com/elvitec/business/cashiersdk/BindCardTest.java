/*
 * Robolectric tests that drive the cashier's bank-card screens end to end against the shared
 * GatewayStandIn server. Each test starts activities through launch, which records their
 * controllers so tearDown can end them and then reset the gateway. When a screen starts another
 * for a result, the test follows it with follow and delivers its result with handBack, mirroring
 * the platform's start-and-result round trip. The CashierHelp wait helpers poll until lists,
 * dialogs or toasts appear, because the data arrives from the gateway asynchronously.
 */
package com.elvitec.business.cashiersdk;

import static com.elvitec.business.cashiersdk.CashierHelp.USER;
import static com.elvitec.business.cashiersdk.CashierHelp.dataJson;
import static com.elvitec.business.cashiersdk.CashierHelp.item;
import static com.elvitec.business.cashiersdk.CashierHelp.itemTexts;
import static com.elvitec.business.cashiersdk.CashierHelp.tapRow;
import static com.elvitec.business.cashiersdk.CashierHelp.texts;
import static com.elvitec.business.cashiersdk.CashierHelp.toast;
import static com.elvitec.business.cashiersdk.CashierHelp.waitForToast;
import static com.elvitec.business.cashiersdk.CashierHelp.waitUntil;
import static com.elvitec.business.cashiersdk.CashierHelp.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvitec.business.cashiersdk.activity.SupportBankListActivity;
import com.elvitec.business.cashiersdk.activity.ZAddBankCardActivity;
import com.elvitec.business.cashiersdk.activity.ZAddBankCardMsgActivity;
import com.elvitec.business.cashiersdk.activity.ZCashierActivity;
import com.elvitec.business.cashiersdk.activity.ZOneKeyBindCardListActivity;
import com.elvitec.business.cashiersdk.activity.ZPayResultActivity;
import com.elvitec.business.cashiersdk.activity.ZWebSignActivity;
import com.elvitec.business.cashiersdk.constants.ZConstants;
import com.selvara.gome.gcommon.util.ZCashierJumpUtil;
import com.selvara.gome.ghttp.signutil.MacHash256Util;
import com.selvara.gome.gmine.MineSession;
import com.selvara.gzsz.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.CashierEndpoints;
import standin.GatewayStandIn;

/** Bank cards (one-key and by SMS), the sign page's bridge and the screens beside them. */
@RunWith(RobolectricTestRunner.class)
public class BindCardTest {

    /**
     * The shared gateway instance. It is reset after each test so that state from one test does
     * not reach the next.
     */
    private GatewayStandIn gateway;
    /**
     * Every activity launched in the current test, in launch order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared(); // before the app is created: its start-up requests reach the stand-in
    }

    @Before
    public void setUp() throws Exception {
        gateway = GatewayStandIn.shared();
        CashierHelp.clearConstants();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            // Takes each activity through pause, stop and destroy, so its teardown code runs
            // before the next test begins.
            controller.pause().stop().destroy();
        }
        gateway.reset();
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and the first layout, so views exist when the test
        // looks them up.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The activity started for a result from from, launched; checks it is of the type. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // Peeking leaves the start request queued, so a later handBack can still consume it.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        // Fails the test when a different screen was started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** The result of a finished activity handed back to the one that started it. */
    private void handBack(Activity from, Activity finished) {
        // Consumes the queued start request. The finished screen must already have called finish,
        // which is asserted next.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertTrue(finished.isFinishing());
        // Delivers the finished activity's result code and data to from's onActivityResult, as the
        // platform would.
        shadowOf(from).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private ZCashierActivity openOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZCashierActivity.class)
                .putExtra("data_json", dataJson(USER, "NO202612170001", "OD0001")).putExtra("scene", "14");
        ZCashierActivity cashier = launch(ZCashierActivity.class, intent);
        // Waits until the list has more than two rows, the point at which these tests treat the
        // pay ways as loaded.
        waitUntil("pay list", () -> payList(cashier).getAdapter().getCount() > 2);
        return cashier;
    }

    private static ListView payList(Activity cashier) {
        return (ListView) cashier.findViewById(R.id.pay_lv);
    }

    private static Fragment payFragment(FragmentActivity cashier) {
        // The pay-way dialogs are child fragments of this fragment, which is where dialogList
        // looks for them.
        return cashier.getSupportFragmentManager().findFragmentByTag("onlinepay");
    }

    private static RecyclerView dialogList(Fragment host, String tag) {
        // Waits for both the fragment and its view, since the view is created only after the
        // fragment has been added.
        waitUntil("dialog " + tag, () -> host.getChildFragmentManager().findFragmentByTag(tag) != null
                && host.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return (RecyclerView) host.getChildFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.rec_ticket);
    }

    /**
     * Clicks the first row that contains a view with the given text.
     */
    private static void tapItem(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = item(list, i);
            if (withText(item, text) != null) {
                item.performClick();
                return;
            }
        }
        // Lists the texts present so that a failure shows what the list did hold.
        throw new AssertionError("no item " + text + " in " + itemTexts(list));
    }

    @Test
    public void aCardAddedFromThePayWayDialogReopensTheDialog() {
        ZCashierActivity cashier = openOrder();
        tapRow(payList(cashier), "切换其他支付方式");
        RecyclerView ways = dialogList(payFragment(cashier), "banklt");
        assertTrue(itemTexts(ways).containsAll(Arrays.asList("工商银行储蓄卡(1234)", "招商银行信用卡(5678)", "添加银行卡")));
        tapItem(ways, "添加银行卡");
        // The bind screen is checked only after the dialog has closed. RESULT_OK is then fed back
        // to the cashier.
        waitUntil("the dialog closed", () -> payFragment(cashier).getChildFragmentManager().findFragmentByTag("banklt") == null);

        Intent bind = shadowOf(cashier).peekNextStartedActivityForResult().intent;
        assertEquals(ZOneKeyBindCardListActivity.class.getName(), bind.getComponent().getClassName());
        shadowOf(cashier).receiveResult(bind, Activity.RESULT_OK, null); // the card is bound
        // Passes only if the "banklt" dialog is shown again after the bind; otherwise dialogList's
        // wait fails.
        dialogList(payFragment(cashier), "banklt");
    }

    /** The bank page's 确认签约, as the browser submits its form: the place the bank sends the browser back to. */
    private static String confirmAtTheBank(WebView web) throws Exception {
        // The sign page loads the bank's form as HTML data, and the form's action and inputs are
        // read back out with regexes.
        String form = shadowOf(web).getLastLoadDataWithBaseURL().data;
        Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(form);
        // The whole form is the failure message, shown when it has no action or lacks the 确认签约
        // text.
        assertTrue(form, action.find() && form.contains("确认签约"));
        StringBuilder query = new StringBuilder();
        Matcher input = Pattern.compile("name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(form);
        while (input.find()) {
            // The inputs become a URL-encoded query with "?" before the first and "&" before the
            // rest. For example, a="1" and b="x y" give "?a=1&b=x+y".
            query.append(query.length() == 0 ? "?" : "&").append(input.group(1)).append('=')
                    .append(URLEncoder.encode(input.group(2), "UTF-8"));
        }
        HttpURLConnection submit = (HttpURLConnection) new URL(action.group(1) + query).openConnection();
        // Redirects are not followed, so the 302 status and its Location header can be read
        // directly.
        submit.setInstanceFollowRedirects(false);
        assertEquals(302, submit.getResponseCode());
        return submit.getHeaderField("Location");
    }

    @Test
    public void theMineBankScreensBindACardOneKeyForTheLoggedInUser() throws Exception {
        // The mine screens need a logged-in session, so it is set before any screen starts.
        MineSession.login();
        // A bare Activity plays the caller that starts bind-card for a result.
        Activity mine = launch(Activity.class, new Intent());
        // The request code 100 passed here is checked on the next line against the started
        // request.
        ZCashierJumpUtil.jumpToBindCard(mine, "", "", 100);
        assertEquals(100, shadowOf(mine).peekNextStartedActivityForResult().requestCode);
        ZOneKeyBindCardListActivity banks = follow(mine, ZOneKeyBindCardListActivity.class);
        RecyclerView bankList = (RecyclerView) banks.findViewById(R.id.rec_ticket);
        waitUntil("banks", () -> bankList.getAdapter().getItemCount() > 1);
        // The first two entries are the one-key header texts, followed by the three banks.
        assertEquals(Arrays.asList("免输卡号，快速绑定", "去添加", "工商银行", "招商银行", "建设银行"), itemTexts(bankList));
        tapItem(bankList, "工商银行");

        waitUntil("card types", () -> banks.getSupportFragmentManager().findFragmentByTag("bankTypeSelect") != null
                && banks.getSupportFragmentManager().findFragmentByTag("bankTypeSelect").getView() != null);
        View types = banks.getSupportFragmentManager().findFragmentByTag("bankTypeSelect").getView();
        assertTrue(texts(types).containsAll(Arrays.asList("工商银行", "储蓄卡", "信用卡", "《工商银行快捷支付协议》", "《储蓄卡协议》")));
        types.findViewById(R.id.btn_next).performClick();
        // Tapping next without the agreement checkbox must only show a toast. The trailing space
        // is part of the expected text.
        assertEquals("请同意服务协议 ", toast());
        ((CheckBox) types.findViewById(R.id.add_bank_card_message_cb)).setChecked(true);
        types.findViewById(R.id.btn_next).performClick();
        // With the box checked, the next tap starts the sign page once the gateway has answered.
        waitUntil("sign page", () -> shadowOf(banks).peekNextStartedActivityForResult() != null);

        ZWebSignActivity sign = follow(banks, ZWebSignActivity.class);
        WebView web = (WebView) sign.findViewById(R.id.web);
        String back = confirmAtTheBank(web);
        // The bank redirects to ZConstants.RETURN_URL with status=00. The sign page's
        // WebViewClient is then given that URL, as if the browser had followed it.
        assertEquals(ZConstants.RETURN_URL + "?status=00", back);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
        // Results unwind from the inside out: first the sign page to the bank list, then the bank
        // list to the mine activity.
        handBack(banks, sign);
        handBack(mine, banks);

        // A fresh MineBankActivity loads the user's cards from the gateway. A third entry means
        // the bound card was added.
        Activity cards = Host.start(new Intent().setClassName(Host.app(), "com.selvara.gome.gmine.ui.activity.MineBankActivity"));
        RecyclerView list = cards.findViewById(com.selvara.gzsz.R.id.mine_bank);
        waitUntil("the new card", () -> list.getAdapter().getItemCount() == 3);
        // The new card is the last of three, shown as a debit card with a masked number.
        assertTrue(texts(item(list, 2)).containsAll(Arrays.asList("工商银行", "借记卡", "****0003")));
    }

    @Test
    public void theQuickPayPageGetsTheSignedDataAndItsBackHomeEndsThePayment() throws Exception {
        ZCashierActivity cashier = openOrder();
        tapRow(payList(cashier), "快捷支付");
        cashier.findViewById(R.id.tv_pay_total).performClick();
        ZWebSignActivity page = follow(cashier, ZWebSignActivity.class);
        WebView web = (WebView) page.findViewById(R.id.web);
        // Paying with 快捷支付 opens the sign page on the gateway's h5/quick_sign path.
        assertEquals(gateway.url() + "h5/quick_sign", shadowOf(web).getLastLoadedUrl());

        // The page's JavaScript bridge is registered under "elvitec". Its methods are reached by
        // reflection, and setAccessible lets the test call them from here.
        Object bridge = shadowOf(web).getJavascriptInterface("elvitec");
        Method payForSaas = bridge.getClass().getDeclaredMethod("pay_for_saas", String.class);
        payForSaas.setAccessible(true);
        // back_command_name names the JavaScript function that the bridge calls back with the
        // signed data.
        payForSaas.invoke(bridge, "{\"back_command_name\":\"onSigned\"}");
        String call = shadowOf(web).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:onSigned('") && call.endsWith("')"));
        // Strips the "javascript:onSigned('" prefix and the closing "')" to leave the signed JSON.
        String signed = call.substring("javascript:onSigned('".length(), call.length() - 2);
        // The signature must verify, and the JSON must carry openOrder's order id and the amount
        // 88.00.
        assertTrue(MacHash256Util.verifySign(signed, false));
        assertTrue(signed, signed.contains("\"order_id\":\"OD0001\"") && signed.contains("\"total_amount\":\"88.00\""));
        // A page of another site that the signing page links to gets no signed data.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.invalid/pay");
        payForSaas.invoke(bridge, "{\"back_command_name\":\"onSigned\"}");
        // The last loaded URL is still the other site's, which shows that no javascript: callback
        // was loaded there.
        assertEquals("http://elsewhere.invalid/pay", shadowOf(web).getLastLoadedUrl());

        Method backHome = bridge.getClass().getDeclaredMethod("back_Home", String.class);
        backHome.setAccessible(true);
        // is_back "000" closes the page. The cashier then starts ZPayResultActivity with RESULT_OK
        // in its resultCode extra.
        backHome.invoke(bridge, "{\"is_back\":\"000\"}");
        handBack(cashier, page);
        // handBack consumed the sign page's start request, so the next queued request is the
        // result screen.
        Intent result = shadowOf(cashier).getNextStartedActivityForResult().intent;
        assertEquals(ZPayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, result.getIntExtra("resultCode", 0));
    }

    @Test
    public void withoutAUserTheLoginRowOpensTheLoginPageWhoseUserGetsTheirPayWays() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZCashierActivity.class)
                .putExtra("data_json", dataJson("", "NO202612170001", "OD0001")).putExtra("scene", "14");
        ZCashierActivity cashier = launch(ZCashierActivity.class, intent);
        waitUntil("pay list", () -> payList(cashier).getAdapter().getCount() > 2);
        assertTrue(CashierHelp.rowTexts(payList(cashier)).containsAll(Arrays.asList("折上折", "立即登录", "登录后使用更多支付方式")));
        tapRow(payList(cashier), "立即登录");

        ZWebSignActivity login = follow(cashier, ZWebSignActivity.class);
        WebView web = (WebView) login.findViewById(R.id.web);
        assertEquals(gateway.url() + "h5/login", shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("elvitec");
        Method backHome = bridge.getClass().getDeclaredMethod("back_Home", String.class);
        backHome.setAccessible(true);
        // back_Home returns a user_id. Once the result is handed back, the cashier shows that
        // user's pay ways, including the balance row.
        backHome.invoke(bridge, "{\"user_id\":\"" + USER + "\"}");
        handBack(cashier, login);
        waitUntil("the user's pay ways", () -> CashierHelp.rowTexts(payList(cashier)).contains("余额(剩余¥128.50)"));
    }

    @Test
    public void aCardTypedInIsRecognisedThenBoundWithTheSmsCode() {
        // Set directly because this test starts at the add-card screen instead of going through
        // the cashier.
        ZConstants.merchantNum = CashierHelp.MERCHANT;
        ZConstants.currentUserId = USER;
        ZAddBankCardActivity add = launch(ZAddBankCardActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.add_bank_card_name)).setText("张三");
        ((EditText) add.findViewById(R.id.add_id_num)).setText("110101199001011234");
        ((EditText) add.findViewById(R.id.add_card_num)).setText("9999001234567890");
        add.findViewById(R.id.btn_next).performClick();
        // A number the gateway does not recognise must be refused with a toast before the details
        // page opens.
        waitForToast("暂不支持该银行卡");
        ((EditText) add.findViewById(R.id.add_card_num)).setText("6222021234567890");
        add.findViewById(R.id.btn_next).performClick();
        waitUntil("card message page", () -> shadowOf(add).peekNextStartedActivityForResult() != null);

        ZAddBankCardMsgActivity message = follow(add, ZAddBankCardMsgActivity.class);
        // The details page shows the recognised card's bank and card type.
        assertEquals("工商银行 储蓄卡", ((TextView) message.findViewById(R.id.add_bank_card_message_name_tv)).getText().toString());
        ((EditText) message.findViewById(R.id.add_bank_card_message_user_phone_et)).setText("13800138000");
        ((CheckBox) message.findViewById(R.id.add_bank_card_message_cb)).setChecked(true);
        message.findViewById(R.id.btn_next).performClick();
        // CashierEndpoints records the code it issues for each phone number, which lets the test
        // read it.
        waitUntil("SMS code", () -> CashierEndpoints.smsCodes.containsKey("13800138000"));

        DialogFragment smsDialog = (DialogFragment) message.getSupportFragmentManager().findFragmentByTag("dcsms");
        Fragment smsPage = smsDialog.getChildFragmentManager().findFragmentById(R.id.fl_container);
        // The first attempt types a code certain to differ from the issued one: "111111" if the
        // issued code is "000000", and "000000" otherwise.
        String code = CashierEndpoints.smsCodes.get("13800138000");
        ((EditText) smsPage.getView().findViewById(R.id.input_sms)).setText(code.equals("000000") ? "111111" : "000000");
        smsPage.getView().findViewById(R.id.btn_next).performClick();
        waitForToast("验证码错误");
        ((EditText) smsPage.getView().findViewById(R.id.input_sms)).setText(code);
        smsPage.getView().findViewById(R.id.btn_next).performClick();
        // With the right code, the details page finishes with RESULT_OK.
        waitUntil("bound", message::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(message).getResultCode());
    }

    @Test
    public void theSupportedBanksAreListedPerCardType() {
        SupportBankListActivity list = launch(SupportBankListActivity.class, new Intent());
        TabLayout tabs = (TabLayout) list.findViewById(R.id.tl_tabs);
        assertEquals("储蓄卡", tabs.getTabAt(0).getText().toString());
        assertEquals("信用卡", tabs.getTabAt(1).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame: the pager makes its pages
        List<Fragment> pages = list.getSupportFragmentManager().getFragments();
        assertEquals(2, pages.size());
        // The pages are in the fragment manager's order: savings first, then credit.
        RecyclerView savings = (RecyclerView) pages.get(0).getView().findViewById(R.id.rec_bank_list);
        RecyclerView credit = (RecyclerView) pages.get(1).getView().findViewById(R.id.rec_bank_list);
        waitUntil("savings banks", () -> savings.getAdapter().getItemCount() > 0);
        // Each bank contributes two texts, its name and its limit.
        assertEquals(Arrays.asList("工商银行", "单笔无限额,单日限额50000", "建设银行", "单笔无限额,单日限额50000"), itemTexts(savings));
        assertEquals(0, credit.getAdapter().getItemCount()); // loaded when its tab is shown
        // Selecting the second tab triggers the credit page's load.
        tabs.getTabAt(1).select();
        waitUntil("credit banks", () -> credit.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("工商银行", "单笔无限额,单日限额50000", "招商银行", "单笔无限额,单日限额20000"), itemTexts(credit));
    }
}
