/*
 * Checks the mine tab, tab 3 of the home screen, through HomeTabScreen in both login states.
 * Before each test, freshTab clears the static login fields, the gateway data and the stored
 * preferences, so every test begins logged out. The logged-in test waits for the profile and
 * counts, then taps entries and checks which screens they start. The logged-out test checks the
 * masked values and the login redirect. It then posts login and logout events on the event bus and
 * waits for the tab to redraw.
 */
package com.selvara.gome.gmine.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.glogin.ui.activity.UserLoginActivity;
import com.selvara.gome.gmine.MineSession;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;
import com.selvara.gzsz.ui.activity.HomeTabScreen;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GatewayStandIn;

/** Job 1: the mine tab (tab 3 of home) logged in and logged out, its entries and its events. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    @Before
    public void freshTab() throws Exception {
        // The GlobalConfig fields below are static, so they would carry over between tests unless
        // cleared here along with the gateway data.
        GatewayStandIn.shared().reset();
        GlobalConfig.isLogin = false;
        GlobalConfig.uid = null;
        GlobalConfig.token = null;
        PreferenceUtil.clearData();
    }

    private static String text(HomeTabScreen tab, int id) {
        return ((TextView) tab.view(id)).getText().toString();
    }

    private static String count(HomeTabScreen tab, int wallet) {
        // Each wallet entry is an included layout with its own count text, so the count is looked
        // up inside the entry's view.
        return ((TextView) tab.view(wallet).findViewById(R.id.item_waller_wallet_count)).getText().toString();
    }

    @Test
    public void loggedInShowsTheProfileAndCountsAndRoutesItsEntries() throws Exception {
        // Logging in before the tab is built means the tab's first load already sees a logged-in
        // user.
        MineSession.login();
        HomeTabScreen tab = new HomeTabScreen(3);
        // The profile and the counts are awaited separately, because either can arrive first.
        tab.waitFor("the profile", () -> "折友小王".equals(text(tab, R.id.fragment_nick_name)));
        tab.waitFor("the counts", () -> "128.50".equals(count(tab, R.id.fragment_money_balance)));
        assertEquals("320", count(tab, R.id.fragment_money_maili));
        assertEquals("2", count(tab, R.id.fragment_money_bank));
        assertEquals("5", count(tab, R.id.fragment_money_quan));
        // The total profit text holds the amount and its label on two lines. When logged out, the
        // amount becomes "***".
        assertEquals("56.80\n总收益", text(tab, R.id.item_total_consume));
        assertEquals("个性签名", text(tab, R.id.fragment_sign));
        assertEquals(4, ((RecyclerView) tab.view(R.id.fragment_order_menu)).getAdapter().getItemCount());
        assertTrue(HomeTabScreen.texts(tab.view(R.id.fragment_mine_user_menu)).contains("意见反馈"));
        assertEquals(android.view.View.VISIBLE, tab.view(R.id.fragment_mine_sign).getVisibility());

        tab.view(R.id.fragment_header).performClick();
        Intent profile = Host.nextStarted();
        assertEquals("com.selvara.gome.gmine.ui.activity.PersonaiInformationActivity", profile.getComponent().getClassName());
        // The profile screen receives the logged-in uid as its "id" extra.
        assertEquals(MineSession.UID, profile.getStringExtra("id"));
        tab.view(R.id.fragment_mine_setting).performClick();
        assertEquals("com.selvara.gome.gmine.ui.activity.SettingActivityV2", Host.nextStarted().getComponent().getClassName());
        tab.view(R.id.fragment_money_bank).performClick();
        assertEquals("com.selvara.gome.gmine.ui.activity.MineBankActivity", Host.nextStarted().getComponent().getClassName());
        // The order menu's second entry opens the sold-coupons page of the user's statistics.
        ((RecyclerView) tab.view(R.id.fragment_order_menu)).getChildAt(1).performClick();
        Intent web = Host.nextStarted();
        assertEquals("gzsz://car_bin_web", web.getDataString());
        assertEquals(GatewayStandIn.shared().url() + "h5/sell_coupon", web.getStringExtra("url"));
    }

    @Test
    public void loggedOutLookThenLoginAndLogoutEvents() throws Exception {
        HomeTabScreen tab = new HomeTabScreen(3);
        // Lets the tab finish its start-up work before its texts are read.
        tab.idle();
        assertEquals("点击登录", text(tab, R.id.fragment_nick_name));
        assertEquals("登录发现更多精彩", text(tab, R.id.fragment_sign));
        assertEquals("***", count(tab, R.id.fragment_money_balance));
        assertEquals("***\n总收益", text(tab, R.id.item_total_consume));
        tab.view(R.id.fragment_mine_setting).performClick();
        // When logged out, the settings entry leads to the login screen rather than to
        // SettingActivityV2.
        assertEquals(UserLoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        MineSession.login();
        // The event with code 1118481 makes the tab load the profile and counts. MineSession.login
        // comes first so that this load finds a session.
        EventBusUtil.post(new EventMessage<>(1118481, "登陆成功"));
        tab.waitFor("the profile", () -> "折友小王".equals(text(tab, R.id.fragment_nick_name)));
        tab.waitFor("the counts", () -> "128.50".equals(count(tab, R.id.fragment_money_balance)));

        // isLogin is cleared before the logout event with code 4473924, so the tab redraws in the
        // logged-out look.
        GlobalConfig.isLogin = false;
        EventBusUtil.post(new EventMessage<>(4473924, "退出登录"));
        tab.idle();
        assertEquals("点击登录", text(tab, R.id.fragment_nick_name));
        assertEquals("***", count(tab, R.id.fragment_money_balance));
    }
}
