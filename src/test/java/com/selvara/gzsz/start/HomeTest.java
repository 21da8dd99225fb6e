/*
 * Opens GZSZBaseHomeActivity through its deep-link intent and checks the screen: four tabs with
 * the first selected, a login card shown when logged out, and ads passed as intent extras. The
 * launcher ad opens its page, and the home ad shows as a HomeImageDialog whose click opens its
 * page and reports the ad id to the gateway. Two back presses one second apart finish the
 * activity, EventMessage codes select tabs, and a login-invalid event logs the user out and offers
 * login. The gateway is reset after each test.
 */
package com.selvara.gzsz.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.LauncherAdResponseBean;
import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.gcommon.view.HomeImageDialog;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gome.glogin.ui.activity.UserLoginActivity;
import com.selvara.gzsz.R;
import com.selvara.gzsz.activity.CarBinMainActivity;
import com.selvara.gzsz.ui.activity.GZSZBaseHomeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.GatewayStandIn;

/** Job 5: the four-tab home, opened by its deep link. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static GatewayStandIn gateway;

    @BeforeClass
    public static void gateway() throws Exception {
        gateway = GatewayStandIn.shared();
    }

    @After
    public void resetGateway() {
        gateway.reset();
    }

    private static Intent homeIntent() {
        return JumpIntentBridgeUtil.jumpIntent(Host.app(), R.string.main_page_host);
    }

    /**
     * Builds an ad with only the two fields these tests read: its id and the URL it opens.
     */
    private static LauncherAdResponseBean ad(String id, String url) {
        LauncherAdResponseBean ad = new LauncherAdResponseBean();
        ad.id = id;
        ad.forward_url = url;
        return ad;
    }

    @Test
    public void fourTabsAndTheLoginCardOpensLogin() {
        GZSZBaseHomeActivity home = Host.start(homeIntent());
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, home.getCurrentTab());
        // The login card is visible because no user is stored and GlobalConfig.isLogin has not
        // been set in this test.
        assertEquals(View.VISIBLE, home.findViewById(R.id.login_cardview).getVisibility());

        home.findViewById(R.id.login_btn).performClick();
        Intent login = Host.awaitStarted(UserLoginActivity.class);
        // The login screen is opened with is_open set to true.
        assertTrue(login.getBooleanExtra("is_open", false));
    }

    @Test
    public void adsOpenTheirPagesAndTheHomeAdIsReported() {
        List<String> reported = new CopyOnWriteArrayList<>();
        // Records the id parameter of each ad report; returning null gives the app an empty reply.
        gateway.on("gzszMktApi", "pm.app.adCallback", request -> {
            reported.add(request.required("id"));
            return null;
        });
        // Both ads travel as extras, one meant for the launcher and one for home.
        Intent intent = homeIntent()
                .putExtra("launcherAdResponseBean", ad("ad1001", gateway.url() + "static/h5/fl.html"))
                .putExtra("homeAdResponseBean", ad("ad1002", gateway.url() + "static/h5/qd.html"));
        Host.start(intent);
        // The launcher ad's page is opened first, without any click.
        assertEquals(gateway.url() + "static/h5/fl.html", Host.awaitStarted(CarBinMainActivity.class).getStringExtra("url"));

        // The home ad dialog is picked out from all shown dialogs by its type; if none is shown,
        // orElse gives null and the next assertion fails instead of throwing.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof HomeImageDialog).findFirst().orElse(null);
        assertTrue(dialog != null && dialog.isShowing());
        dialog.findViewById(R.id.iv_home_ad).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(gateway.url() + "static/h5/qd.html", Host.awaitStarted(CarBinMainActivity.class).getStringExtra("url"));
        // The report is sent after the dialog has closed, so the test waits for ad1002 instead of
        // checking at once.
        Host.until(() -> reported.contains("ad1002"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        GZSZBaseHomeActivity home = Host.start(homeIntent());
        home.onBackPressed();
        // The first press only arms the exit; a second press within two seconds finishes the
        // activity, and here the gap is 1000 ms.
        assertFalse(home.isFinishing());
        Host.idle(1000);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void eventsSelectTabsAndLoginExpiryAsksToLogIn() {
        UserProfileBean user = new UserProfileBean();
        user.uid = "10001";
        user.token = "tk-10001-a7c3";
        // PreferenceUtil is initialised with the app before the stored user and the login flag are
        // set, so the home screen starts logged in and hides the login card.
        PreferenceUtil.getInstance(Host.app());
        PreferenceUtil.put("user_info", user);
        GlobalConfig.isLogin = true;
        GZSZBaseHomeActivity home = Host.start(homeIntent());
        assertEquals(View.GONE, home.findViewById(R.id.login_cardview).getVisibility());

        // Code 2 selects tab position 2.
        EventBusUtil.post(new EventMessage<>(2, "tab"));
        assertEquals(2, ((TabLayout) home.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        // This code selects tab position 1.
        EventBusUtil.post(new EventMessage<>(6710886, "tab"));
        assertEquals(1, ((TabLayout) home.findViewById(R.id.tab_layout)).getSelectedTabPosition());

        // The login-invalid event clears the login flag and the stored user, shows the login card
        // again and opens a dialog that offers login.
        EventBusUtil.senLoginInvalid();
        assertFalse(GlobalConfig.isLogin);
        assertNull(PreferenceUtil.get("user_info"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.login_cardview).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("去登录"));
        // Clicking the dialog's login text must open UserLoginActivity.
        Host.clickText(dialog.getWindow().getDecorView(), "去登录");
        Host.awaitStarted(UserLoginActivity.class);
    }
}
