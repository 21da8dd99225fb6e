/*
 * Exercises the settings screen: the cache size label and its clearing, rows that open other
 * screens or web pages, the pay-password entry, and logging out. Each test resets the gateway,
 * logs in and registers a MineSession recorder, which @After unregisters. Logging out is checked
 * from every side: the posted event code, the cleared GlobalConfig fields and stored user_info,
 * the login screen being started, and the gateway refusing the old token.
 */
package com.selvara.gome.gmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.glogin.ui.activity.UserLoginActivity;
import com.selvara.gome.gmine.ui.activity.MineAboutActivity;
import com.selvara.gome.gmine.ui.activity.MineAddressActivity;
import com.selvara.gome.gmine.ui.activity.SettingAccountActivity;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import standin.GatewayStandIn;

/** Job 3: the settings screen's rows, the pay-password entry and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private MineSession session;

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    @Before
    public void login() throws Exception {
        GatewayStandIn.shared().reset();
        MineSession.login();
        session = new MineSession();
    }

    @After
    public void quiet() {
        EventBus.getDefault().unregister(session);
    }

    /** The settings screen as the tab opens it: by class name, through LoginUtils. */
    private static Activity settings() {
        // Opened by class name, like the tab opens it, with no extras.
        return Host.start(new Intent().setClassName(Host.app(), "com.selvara.gome.gmine.ui.activity.SettingActivityV2"));
    }

    private static String right(Activity screen, int bar) {
        return ((TextView) screen.findViewById(bar).findViewById(R.id.setting_bar_right_text)).getText().toString();
    }

    @Test
    public void rowsOpenTheirScreensAndClearTheCache() throws Exception {
        // A 3 KB cache file makes the clear row read 3.00KB before clearing and 0K after.
        try (FileOutputStream out = new FileOutputStream(new File(Host.app().getCacheDir(), "page.tmp"))) {
            out.write(new byte[3 * 1024]);
        }
        Activity screen = settings();
        assertEquals("3.00KB", right(screen, R.id.setting_account_clear));
        screen.findViewById(R.id.setting_account_clear).performClick();
        // Gives the clearing 300 ms before the label is read again.
        Host.idle(300);
        assertEquals("0K", right(screen, R.id.setting_account_clear));

        screen.findViewById(R.id.setting_account_about).performClick();
        Activity about = Host.follow();
        assertTrue(about instanceof MineAboutActivity);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals("v1.0.0", ((TextView) about.findViewById(R.id.mine_app_version)).getText().toString());

        screen.findViewById(R.id.setting_account_safe).performClick();
        assertTrue(Host.follow() instanceof SettingAccountActivity);
        screen.findViewById(R.id.setting_account_addres).performClick();
        // Only the address row's intent is checked; that screen is not started.
        assertEquals(MineAddressActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        screen.findViewById(R.id.setting_authentication).performClick();
        Intent realName = Host.nextStarted();
        assertEquals("gzsz://car_bin_web", realName.getDataString());
        assertEquals("实名认证", realName.getStringExtra("title"));

        // The stored user has a real name and a pay password: the change-password page opens.
        screen.findViewById(R.id.setting_set_password).performClick();
        Intent[] started = new Intent[1];
        // Polls until a started intent appears, because this row opens its page only after an
        // asynchronous step; the assignment inside the lambda keeps that intent.
        Host.until(() -> (started[0] = Host.nextStarted()) != null);
        Intent next = started[0];
        assertEquals("gzsz://car_bin_web", next.getDataString());
        assertEquals(GCommonApi.h5_setPayPassword, next.getStringExtra("url"));
        assertEquals("修改密码", next.getStringExtra("title"));
    }

    @Test
    public void loggingOutEndsTheSession() {
        Activity screen = settings();
        screen.findViewById(R.id.sing_out).performClick();
        // The session is checked only after the screen has finished.
        Host.until(screen::isFinishing);

        // 4473924 must be among the recorded codes; other codes may be present as well.
        assertTrue(session.events.contains(4473924));
        assertFalse(GlobalConfig.isLogin);
        assertNull(GlobalConfig.token);
        assertNull(GlobalConfig.uid);
        assertNull(PreferenceUtil.get("user_info"));
        Intent login = Host.nextStarted();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("smsLogin", login.getStringExtra("business_type_key"));
        // The stand-in ended the token: the old login no longer reads the profile.
        try {
            // login() turns onFailure into an AssertionError carrying the error text, so the catch
            // below reads the gateway's message.
            MineSession.login();
            // Reached only if login succeeded; AssertionError's handler does not catch this
            // IllegalStateException, so the test fails.
            throw new IllegalStateException("the ended token still works");
        } catch (AssertionError expected) {
            assertEquals("登录已失效，请重新登录", expected.getMessage());
        }
    }
}
