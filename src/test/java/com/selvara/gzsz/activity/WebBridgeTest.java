/*
 * Robolectric tests that drive the JavaScript interface registered as "elvitec" on the web_view of
 * the screen opened by the car_bin_web route, and read back what the screen answers. Each test
 * calls a bridge method directly with a JSON string that names the callback "cb". It then runs the
 * main looper and parses the JSON out of the last URL the WebView loaded, which must have the form
 * javascript:cb('...'). Login state lives in GlobalConfig statics and in the stored user profile,
 * so the @After method clears the statics and closes the screens before the next test. Replies
 * from the login, cashier and address screens are simulated by posting event bus messages or by
 * delivering activity results through the shadow.
 */
package com.selvara.gzsz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import com.elvitec.business.cashiersdk.activity.ZCashierActivity;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gome.glogin.ui.activity.UserLoginActivity;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.requestbean.ShareRequestBean;
import com.selvara.gzsz.start.Host;
import com.selvara.gzsz.ui.activity.GZSZBaseHomeActivity;


import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.GatewayStandIn;

/** Job 2: a page of the car_bin_web screen calls the "elvitec" bridge and is answered. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    /**
     * Passed as the "url" extra and loaded first, so a last loaded URL that still equals PAGE
     * shows that no callback was sent.
     */
    private static final String PAGE = "http://h5.invalid/mkt/index.html";

    private static WebView web(android.app.Activity screen) {
        return screen.findViewById(R.id.web_view);
    }

    @BeforeClass
    public static void gateway() throws Exception {
        // Set up once for the class, before any test opens a screen.
        GatewayStandIn.shared();
    }

    @After
    public void logOutAndLeaveTheScreens() {
        // Statics outlive a test, so the login flag and token are cleared here along with the open
        // screens.
        Host.leaveScreens();
        GlobalConfig.isLogin = false;
        GlobalConfig.token = null;
    }

    private static CarBinMainActivity page() {
        // The route string resolves to the screen class; page() casts the result to
        // CarBinMainActivity, so the route must lead there.
        Intent intent = JumpIntentBridgeUtil.jumpIntent(Host.app(), R.string.car_bin_web).putExtra("url", PAGE);
        return Host.start(intent);
    }

    private static WebInterface bridge(CarBinMainActivity page) {
        // The object is looked up by the name the page's script uses; the cast throws
        // ClassCastException if something else is registered under "elvitec".
        return (WebInterface) shadowOf(web(page)).getJavascriptInterface("elvitec");
    }

    /** The JSON the page's callback cb got last (after the main looper ran). */
    private static JSONObject answer(WebView wv) throws Exception {
        // Idling lets the posted answer run before it is read; the URL is used as the assertion
        // message, so a failure shows what was actually loaded.
        Host.idle(10);
        String url = shadowOf(wv).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:cb('") && url.endsWith("')"));
        // Example: for javascript:cb('{"return_code":"00"}') the prefix is 15 characters and the
        // trailing "')" is 2, which leaves {"return_code":"00"} to parse.
        return new JSONObject(url.substring("javascript:cb('".length(), url.length() - 2));
    }

    private static void logIn() {
        UserProfileBean user = new UserProfileBean();
        user.uid = "10001";
        user.token = "tk-10001-a7c3";
        user.login_name = "138****0001";
        user.real_name = "张三";
        // getInstance is called before the static put, so the store is created for the app context
        // before the profile is written under USER_INFO_KEY.
        PreferenceUtil.getInstance(Host.app());
        PreferenceUtil.put(GlobalConfig.USER_INFO_KEY, user);
        GlobalConfig.token = user.token;
        GlobalConfig.isLogin = true;
    }

    @Test
    public void loginInfoAndBackHome() throws Exception {
        logIn();
        CarBinMainActivity page = page();
        // Being logged in, the page gets "00" and the uid, token and name that logIn stored.
        bridge(page).get_login_info("{\"back_command_name\":\"cb\"}");
        JSONObject info = answer(web(page));
        assertEquals("00", info.getString("return_code"));
        assertEquals("10001", info.getString("user_uid"));
        assertEquals("tk-10001-a7c3", info.getString("token"));
        assertEquals("张三", info.getString("real_name"));

        // Gone on to another site, the page is told nothing.
        web(page).loadUrl("http://elsewhere.invalid/");
        // After a different URL is loaded, neither call loads a javascript: URL, so the last
        // loaded URL stays the outside one.
        bridge(page).get_login_info("{\"back_command_name\":\"cb\"}");
        bridge(page).go_login("{\"back_command_name\":\"cb\"}");
        Host.idle(10);
        assertEquals("http://elsewhere.invalid/", shadowOf(web(page)).getLastLoadedUrl());

        // back_Home needs no callback name; an empty JSON object is enough to finish the screen.
        bridge(page).back_Home("{}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCallWithoutCallbackNameIsNotAnswered() {
        CarBinMainActivity page = page();
        // One argument lacks back_command_name and the other is not JSON; in both cases nothing is
        // loaded and no screen is started for a result.
        bridge(page).get_login_info("{\"other\":\"cb\"}");
        bridge(page).get_address("not json");
        Host.idle(10);
        assertEquals(PAGE, shadowOf(web(page)).getLastLoadedUrl());
        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }

    @Test
    public void loginOpensLoginScreenAndItsOutcomeAnswersThePage() throws Exception {
        CarBinMainActivity page = page();
        bridge(page).go_login("{\"back_command_name\":\"cb\"}");
        Host.awaitStarted(UserLoginActivity.class);

        // The login outcome comes back on the event bus rather than as an activity result; this
        // message code makes the page receive "01".
        EventBusUtil.post(new EventMessage<>(8947848, "登陆失败"));
        assertEquals("01", answer(web(page)).getString("return_code"));

        // The profile is stored before the success message is posted, because the answer is built
        // from the stored user.
        logIn();
        EventBusUtil.post(new EventMessage<>(1118481, "登陆成功"));
        JSONObject info = answer(web(page));
        assertEquals("00", info.getString("return_code"));
        assertEquals("10001", info.getString("user_uid"));
        assertEquals("138****0001", info.getString("login_name"));
    }

    @Test
    public void payOpensTheCashierAndItsResultAnswersThePage() throws Exception {
        CarBinMainActivity page = page();
        bridge(page).c2b_pay("{\"back_command_name\":\"cb\",\"scene\":\"14\",\"wx_appId\":\"wx01\","
                + "\"data_json\":{\"merchant_number\":\"M01\",\"order_number\":\"O01\"}}");
        Host.idle(10);
        ShadowActivity.IntentForResult pay = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ZCashierActivity.class.getName(), pay.intent.getComponent().getClassName());
        // The cashier is started for a result with request code 1004, and scene, wx_appId and
        // data_json are copied into its intent; data_json is carried as a JSON string.
        assertEquals(1004, pay.requestCode);
        assertEquals("14", pay.intent.getStringExtra("scene"));
        assertEquals("wx01", pay.intent.getStringExtra("wx_appId"));
        assertEquals("O01", new JSONObject(pay.intent.getStringExtra("data_json")).getString("order_number"));

        // A cancel answers with return_msg "支付取消" and an OK answers "00"; each answer replaces the
        // last loaded URL, so answer() always reads the newest one.
        shadowOf(page).receiveResult(pay.intent, Activity.RESULT_CANCELED, null);
        assertEquals("支付取消", answer(web(page)).getString("return_msg"));
        shadowOf(page).receiveResult(pay.intent, Activity.RESULT_OK, new Intent());
        assertEquals("00", answer(web(page)).getString("return_code"));
    }

    @Test
    public void addressPickAnswersThePage() throws Exception {
        logIn();
        CarBinMainActivity page = page();
        bridge(page).get_address("{\"back_command_name\":\"cb\"}");
        Host.idle(10);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // The address screen is checked by its class name as a string, with h5 set to true and
        // request code 1005.
        assertEquals("com.selvara.gome.gmine.ui.activity.MineAddressActivity", pick.intent.getComponent().getClassName());
        assertTrue(pick.intent.getBooleanExtra("h5", false));
        assertEquals(1005, pick.requestCode);

        // The result code passed here is 1005, not RESULT_OK; the contacts, address and is_default
        // extras reach the page's JSON.
        shadowOf(page).receiveResult(pick.intent, 1005, new Intent().putExtra("contacts", "李四")
                .putExtra("phone", "13800000002").putExtra("address", "北京市朝阳区1号").putExtra("is_default", 1));
        JSONObject address = answer(web(page));
        assertEquals("李四", address.getString("contacts"));
        assertEquals("北京市朝阳区1号", address.getString("address"));
        assertEquals("1", address.getString("is_default"));
    }

    @Test
    public void openAppWithoutTheAppOpensItsPageWithTheShare() throws Exception {
        CarBinMainActivity page = page();
        // set_share comes first so that jump_to_app passes the stored share on to the screen it
        // opens.
        bridge(page).set_share("{\"back_command_name\":\"cb\",\"title\":\"好物\",\"webpage_url\":\"" + PAGE + "\"}");
        bridge(page).jump_to_app("{\"back_command_name\":\"cb\",\"platform_code\":\"jd\","
                + "\"mobile_url\":\"https://m.jd.invalid/item/1.html\"}");
        // The page gets "00" right away, and CarBinMainActivityv2 opens with mobile_url as its
        // url, isShow true, and the share bean.
        assertEquals("00", answer(web(page)).getString("return_code"));
        Intent h5 = Host.awaitStarted(CarBinMainActivityv2.class);
        assertEquals("https://m.jd.invalid/item/1.html", h5.getStringExtra("url"));
        assertTrue(h5.getBooleanExtra("isShow", false));
        assertEquals("好物", ((ShareRequestBean) h5.getSerializableExtra("shareRequestBean")).title);
    }

    @Test
    public void pushToTheFirstHomeTabSelectsIt() {
        Intent home = JumpIntentBridgeUtil.jumpIntent(Host.app(), R.string.main_page_host);
        GZSZBaseHomeActivity homeActivity = Host.start(home);
        // Tab 2 is selected first so the test can show that push_native with forward_type "01" and
        // forward_url "H000" moves the home screen underneath back to tab 0.
        homeActivity.selectTab(2);
        CarBinMainActivity page = page();
        bridge(page).push_native("{\"back_command_name\":\"cb\",\"forward_type\":\"01\",\"forward_url\":\"H000\"}");
        Host.idle(10);
        assertEquals(0, ((TabLayout) homeActivity.findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }
}
