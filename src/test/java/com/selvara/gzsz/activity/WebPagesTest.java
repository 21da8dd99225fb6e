/*
 * Robolectric tests for the web screens of the app, opened by JumpToWebViewUtil, LoginUtils or the
 * debug screen's URL box, and for WXEntryActivity handling WeChat SDK responses. Each screen is
 * opened from MainActivity, and Host.follow() returns the screen that was started, cast to the
 * type the test expects. Checks read the WebView shadow's last loaded URL and the title bar views.
 * The share test follows one flow from the floating share button through the ShareDialog to the
 * share record captured in WebEndpoints.shares after a successful WeChat response. The @After
 * method closes the screens and clears the login flag that GlobalConfig keeps between tests.
 */
package com.selvara.gzsz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.JumpToWebViewUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.glogin.util.LoginUtils;
import com.selvara.gzsz.MainActivity;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.requestbean.ShareRequestBean;
import com.selvara.gzsz.start.Host;
import com.selvara.gzsz.view.ShareDialog;
import com.selvara.gzsz.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;

import standin.GatewayStandIn;
import standin.WebEndpoints;

/** Jobs 1, 3-7: the web screens open their page with their title bar; share and WeChat's answers. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Used both as the URL to open and as the value expected back after loading or copying.
     */
    private static final String PAGE = "http://h5.invalid/mkt/index.html";

    private static WebView web(android.app.Activity screen) {
        return screen.findViewById(R.id.web_view);
    }

    /** A screen of the app to open links from (the debug screen). */
    private static MainActivity caller() {
        // MainActivity serves only as a context that starts the web screens, the same way real
        // links are opened.
        return Host.start(new Intent(Host.app(), MainActivity.class));
    }

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    @After
    public void logOutAndLeaveTheScreens() {
        Host.leaveScreens();
        GlobalConfig.isLogin = false;
    }

    private static String title(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.title_bar_title)).getText().toString();
    }

    @Test
    public void carBinLinkLoadsTheTrimmedUrlUnderItsTitle() {
        // The padded URL shows that spaces around it are trimmed before loading; true and the
        // title show the bar with that text.
        JumpToWebViewUtil.jumpCarBin(caller(), "  " + PAGE + " ", true, "限时活动");
        CarBinMainActivity page = (CarBinMainActivity) Host.follow();
        assertEquals(PAGE, shadowOf(web(page)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.title_bar_view).getVisibility());
        assertEquals("限时活动", title(page));

        // When the WebView can go back, the back key navigates it back exactly once and the screen
        // stays open.
        shadowOf(web(page)).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadowOf(web(page)).getGoBackInvocations());
        assertFalse(page.isFinishing());
    }

    @Test
    public void loginRoutesItsCarBinTagHere() {
        // With the login flag set, the car_bin_web tag opens its screen directly and the map's
        // entries become extras; isShow false hides the title bar.
        GlobalConfig.isLogin = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("url", PAGE);
        map.put("isShow", false);
        LoginUtils.startLoginAcrivity(caller(), "car_bin_web", map);
        CarBinMainActivity page = (CarBinMainActivity) Host.follow();
        assertEquals(PAGE, shadowOf(web(page)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.title_bar_view).getVisibility());
    }

    @Test
    public void withoutNetworkThePageShowsTheErrorState() {
        ConnectivityManager cm = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the error view is shown, the WebView is hidden and no URL is ever
        // loaded, so the last loaded URL is null.
        shadowOf(cm).setActiveNetworkInfo(null);
        JumpToWebViewUtil.jumpCarBin(caller(), PAGE);
        CarBinMainActivity page = (CarBinMainActivity) Host.follow();
        assertEquals(View.VISIBLE, page.findViewById(R.id.web_error_view).getVisibility());
        assertEquals(View.GONE, web(page).getVisibility());
        assertEquals(null, shadowOf(web(page)).getLastLoadedUrl());
    }

    @Test
    public void taobaoPageOpensInTheWebViewAndItsShareIsRecordedWhenWeChatSharesIt() {
        ShareRequestBean share = new ShareRequestBean();
        share.title = "好物分享";
        share.webpage_url = PAGE;
        // The URL in the "taobao" extra is loaded in place, and the screen stays open instead of
        // handing off elsewhere.
        Intent intent = new Intent(Host.app(), CarBinMainActivityv2.class)
                .putExtra("taobao", "https://s.click.taobao.invalid/t?e=1").putExtra("shareRequestBean", share);
        CarBinMainActivityv2 page = Host.start(intent);
        assertEquals("https://s.click.taobao.invalid/t?e=1", shadowOf(web(page)).getLastLoadedUrl());
        assertFalse(page.isFinishing());

        View floatShare = page.findViewById(R.id.tv_float_share);
        assertEquals(View.VISIBLE, floatShare.getVisibility());
        floatShare.performClick();
        // The dialog is shown asynchronously; the idle afterwards lets its channel list bind
        // before its texts are read.
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        Host.idle(10);
        List<String> texts = Host.texts(sheet.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("朋友圈") && texts.contains("复制链接"));

        RecyclerView channels = sheet.findViewById(R.id.share_recycler);
        // The channel at adapter position 2 copies the share's webpage_url to the clipboard and
        // closes the sheet.
        channels.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(PAGE, MethodUtils.getClipboardContent(Host.app()));
        assertFalse(sheet.isShowing());

        // Cleared first so that index 0 is the record caused by this response.
        WebEndpoints.shares.clear();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        // An errCode of 0 finishes the entry screen and records the share with channel_no "03" and
        // the current GlobalConfig.share_log_id.
        shared.errCode = 0;
        entry.onResp(shared);
        assertTrue(entry.isFinishing());
        // The record is sent asynchronously, so the test polls until it arrives.
        Host.until(() -> !WebEndpoints.shares.isEmpty());
        JsonObject record = WebEndpoints.shares.get(0);
        assertEquals("03", record.get("channel_no").getAsString());
        assertEquals(GlobalConfig.share_log_id, record.get("log_id").getAsString());
    }

    @Test
    public void weChatMiniProgramPayResultIsBroadcast() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        // Only a mini program response whose extMsg has from "yytwx" is broadcast, which is why
        // the first response adds nothing and exactly one broadcast carries the raw extMsg under
        // "resp".
        WXLaunchMiniProgram.Resp other = new WXLaunchMiniProgram.Resp();
        other.extMsg = "{\"from\":\"elsewhere\"}";
        entry.onResp(other);
        WXLaunchMiniProgram.Resp pay = new WXLaunchMiniProgram.Resp();
        pay.extMsg = "{\"from\":\"yytwx\",\"status\":\"paid\"}";
        entry.onResp(pay);

        List<Intent> sent = shadowOf(Host.app()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("wxPayMiniResult_action", sent.get(0).getAction());
        assertEquals(pay.extMsg, sent.get(0).getStringExtra("resp"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void commonPageIsTitledDetails() {
        CommonWebViewActivity page = Host.start(CommonWebViewActivity.obtain(Host.app()).putExtra("url", PAGE));
        // The page reports the title "商品", yet the bar keeps "详情页", so received titles do not
        // replace it on this screen.
        shadowOf(web(page)).getWebChromeClient().onReceivedTitle(web(page), "商品");
        assertEquals(PAGE, shadowOf(web(page)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.title_bar_view).getVisibility());
        assertEquals("详情页", title(page));
    }

    @Test
    public void debugScreenOpensTheTypedUrl() {
        MainActivity debug = Host.start(new Intent(Host.app(), MainActivity.class));
        // Ticking the checkbox reveals the URL box; the typed URL is trimmed before the car bin
        // screen loads it.
        debug.findViewById(R.id.checkbox_input).performClick();
        EditText input = debug.findViewById(R.id.input_url);
        assertEquals(View.VISIBLE, input.getVisibility());
        input.setText(" https://h5.invalid/typed.html ");
        debug.findViewById(R.id.tv_btn).performClick();
        CarBinMainActivity page = (CarBinMainActivity) Host.follow();
        assertEquals("https://h5.invalid/typed.html", shadowOf(web(page)).getLastLoadedUrl());
    }
}
