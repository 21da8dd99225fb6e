/*
 * Checks what GZszApplication.onCreate does at start-up against the shared GatewayStandIn: it
 * stores the version-check links, falls back to bundled links when the check fails, logs in a
 * stored user and fetches the profile, and reports a refused token. Tests that need a second start
 * store a user through restart and call onCreate again on the same application. Work that finishes
 * later is awaited with Host.until instead of being asserted at once. After each test the gateway
 * is reset and GlobalConfig's user info is cleared, so a user stored by one test is not present in
 * the next.
 */
package com.selvara.gzsz.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gzsz.application.GZszApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.GatewayStandIn;

/** Job 1: what GZszApplication.onCreate sets up, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    private static GatewayStandIn gateway;

    @BeforeClass
    public static void gateway() throws Exception {
        gateway = GatewayStandIn.shared();
    }

    /**
     * The links are static and outlive a test: let the version check that the app's start sent finish and be heard,
     * so each test sees what its own app stored.
     */
    @Before
    public void letTheStartSettle() {
        Host.settle();
    }

    @After
    public void resetGateway() {
        gateway.reset();
        // Without this, the user stored by restart would still count as logged in for the next
        // test.
        GlobalConfig.getInstance().clearUserInfo();
    }

    /**
     * Reads back the profile the app keeps under "user_info"; the cast assumes only
     * UserProfileBean is stored there.
     */
    private static UserProfileBean storedUser() {
        return (UserProfileBean) PreferenceUtil.get("user_info");
    }

    /** The app starts again, as it does on the next launch, with what it stored before. */
    private static void restart(String uid, String token) {
        // The fixed login_name is the same for every restart; only uid and token vary.
        UserProfileBean user = new UserProfileBean();
        user.uid = uid;
        user.token = token;
        user.login_name = "13800138000";
        PreferenceUtil.put("user_info", user);
        ((GZszApplication) Host.app()).onCreate();
    }

    @Test
    public void versionCheckStoresTheServersLinks() {
        String userAgreement = gateway.url() + "static/h5/sjyys.html";
        // The expected link is built from the gateway's URL, so it matches only once the app has
        // stored the server's answer and not a bundled value.
        Host.until(() -> userAgreement.equals(GCommonApi.h5_user));
        // The version_control entry must also have been written to preferences.
        assertTrue(PreferenceUtil.get("version_control") != null);
    }

    @Test
    public void failedVersionCheckStoresTheBundledLinks() {
        // Waits for the check sent at app start to land first, so its late success cannot
        // overwrite the fallback link this test expects.
        Host.until(() -> GCommonApi.h5_user != null && GCommonApi.h5_user.startsWith(gateway.url()));
        gateway.on("gzszCoreCtrl", "gzszCrlApi.version.config", request -> {
            throw new GatewayStandIn.Fail("500", "500002", "服务维护中");
        });
        // Cleared so the wait below cannot pass on a value left by an earlier check.
        GCommonApi.h5_user = null;
        ((GZszApplication) Host.app()).onCreate();
        Host.until(() -> "https://h5.gzsz.invalid/sjyys.html".equals(GCommonApi.h5_user));
    }

    @Test
    public void storedUserLogsInAndGetsTheServersProfile() {
        restart("10001", "tk-10001-a7c3");
        assertTrue(GlobalConfig.isLogin);
        assertEquals("10001", GlobalConfig.uid);
        // nick_name is never set by restart, so it can only come from the profile the server
        // returns.
        Host.until(() -> "折友小王".equals(storedUser().nick_name));
    }

    /** Hears the app's events. */
    public static class Events {
        /**
         * A thread-safe list, so Host.until can read it from the test thread while events are
         * being added.
         */
        final List<Integer> codes = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(EventMessage message) {
            codes.add(message.getCode());
        }
    }

    @Test
    public void refusedTokenKeepsTheStoredUserAndReportsTheExpiry() {
        gateway.on("gzszCoreApi", "user.view", request -> {
            throw new GatewayStandIn.Fail("900004", "登录已失效，请重新登录");
        });
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            restart("10001", "expired");
            Host.until(() -> events.codes.contains(EventBusUtil.CODE_LOGIN_INVALID));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // The stored profile keeps its token, and nick_name stays null because the profile request
        // was refused.
        assertEquals("expired", storedUser().token);
        assertNull(storedUser().nick_name);
    }
}
