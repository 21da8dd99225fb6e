/*
 * Drives the app's version-check request end to end against the shared GatewayStandIn and checks
 * what reaches the GJsonCallBack. Each test first shapes the gateway: a handler that throws, a bad
 * signature, or a base URL with no listener. It then calls checkUpdate, which blocks until
 * onFinish, and asserts on the code, message or response the callback stored. setUp saves
 * GCommonApi.BASE_URL and lets the app's own start-up requests settle first, and tearDown puts
 * that URL back so a redirected test does not affect the next one.
 */
package com.selvara.gzsz.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvara.gome.gcommon.entity.CheckUpdateResponse;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gzsz.entity.requestbean.CheckUpdateRequestBean;
import com.selvara.gzsz.start.Host;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import standin.GatewayStandIn;

/**
 * The network chain, through the version check as the launcher makes it: MainRequest ->
 * GcommonRequest -> GApiRequest (signed) -> OkHttp -> the backend stand-in -> GJsonCallBack.
 */
@RunWith(RobolectricTestRunner.class)
public class MainRequestTest {

    private GatewayStandIn gateway;
    private String baseUrl;

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared(); // before the app is created: its start-up requests reach the stand-in
    }

    /** What the callback heard. */
    private boolean finished;
    /**
     * JUnit builds a new instance for every test, so these fields start as false or null each
     * time; code is written by both onSuccess and onFailure.
     */
    private String code;
    private String msg;
    private CheckUpdateResponse response;

    /**
     * Collects the code of every EventMessage posted on the default bus while it is registered; it
     * is read only after checkUpdate has returned.
     */
    public static class Subscriber {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage message) {
            codes.add(message.getCode());
        }
    }

    @Before
    public void setUp() throws Exception {
        gateway = GatewayStandIn.shared();
        // Saved so tearDown can restore it after anUnreachableGatewayGivesTheNetworkError points
        // it elsewhere.
        baseUrl = GCommonApi.BASE_URL;
        Host.settle(); // the app's own start-up requests are answered first
    }

    @After
    public void tearDown() {
        // Runs after each test, pass or fail, like the URL restore below.
        gateway.reset();
        GCommonApi.BASE_URL = baseUrl;
    }

    /**
     * A null currentVersion leaves current_version unset in the bean, which the refusal test
     * relies on.
     */
    private void checkUpdate(String currentVersion) {
        CheckUpdateRequestBean bean = new CheckUpdateRequestBean();
        bean.current_version = currentVersion;
        MainRequest.requestCheckUpdate(RuntimeEnvironment.getApplication(), bean,
                new GJsonCallBack<CheckUpdateResponse>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onSuccess(String c, CheckUpdateResponse r) {
                        code = c;
                        response = r;
                    }

                    @Override
                    public void onFailure(String c, String result, String m, Exception e) {
                        code = c;
                        msg = m;
                    }

                    @Override
                    public void onFinish() {
                        finished = true;
                    }
                });
        // Callbacks posted to the main looper only run when the test idles it, so the loop idles,
        // checks the 30-second deadline, then sleeps 10 ms to give the network work time to
        // progress.
        long end = System.currentTimeMillis() + 30000;
        while (!finished) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, so this also ends the loop.
                fail("no reply");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted wait is turned into a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void aRefusedRequestReachesOnFailureWithTheServersMessage() {
        // With current_version missing the gateway replies 400, and the message the server sent
        // must reach onFailure unchanged.
        checkUpdate(null);
        assertEquals("400", code);
        assertEquals("缺少参数: current_version", msg);
    }

    @Test
    public void loginInvalidPostsTheEventAndFails() {
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        // Any version.config request now fails with code 900004, which the callback is expected to
        // turn into a login-invalid event as well as a failure.
        gateway.on("gzszCoreCtrl", "gzszCrlApi.version.config", request -> {
            throw new GatewayStandIn.Fail("900004", "登录失效");
        });
        try {
            checkUpdate("1");
        } finally {
            // Unregistering in finally keeps this subscriber off the global bus even if
            // checkUpdate fails its deadline.
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals("900004", code);
        assertEquals("登录失效", msg);
        // Exactly one event is expected, so a second post of the same code would also fail here.
        assertEquals(1, subscriber.codes.size());
        assertEquals(EventBusUtil.CODE_LOGIN_INVALID, (int) subscriber.codes.get(0));
    }

    @Test
    public void aReplyWithABadSignIsRefused() {
        // The reply's signature will not verify; the null response shows onSuccess never ran, and
        // the code must be -3.
        gateway.badSign = true;
        checkUpdate("1");
        assertEquals("-3", code);
        assertNull(response);
    }

    @Test
    public void anUnreachableGatewayGivesTheNetworkError() throws Exception {
        int port;
        // Port 0 makes the system pick a free port; closing the socket in try-with-resources
        // leaves nothing listening there, so the request fails to connect and the callback reports
        // -2 with its network message.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        GCommonApi.BASE_URL = "http://127.0.0.1:" + port + "/";
        checkUpdate("1");
        assertEquals("-2", code);
        assertEquals("网络异常，请稍后重试", msg);
    }
}
