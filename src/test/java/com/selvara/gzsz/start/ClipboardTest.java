/*
 * Checks the clipboard offer on the home screen: text on the clipboard is set through
 * ClipboardManager, home is opened by its deep link, and the test waits for a ClipBoardDialog.
 * Clicking its negativeButton opens login when logged out or the product page when logged in, and
 * the clipboard is then emptied. Text with no link must reach neither the gateway's analyze call
 * nor a dialog. After each test the gateway is reset and GlobalConfig.isLogin is set back to
 * false, because one test sets it.
 */
package com.selvara.gzsz.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.ghttp.util.ClipBoardDialog;
import com.selvara.gome.glogin.ui.activity.UserLoginActivity;
import com.selvara.gzsz.R;
import com.selvara.gzsz.activity.CarBinMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import standin.GatewayStandIn;

/** Job 6: a shopping link on the clipboard is offered when a screen starts. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardTest {
    private static GatewayStandIn gateway;

    @BeforeClass
    public static void gateway() throws Exception {
        gateway = GatewayStandIn.shared();
    }

    @After
    public void resetGateway() {
        gateway.reset();
        // linkOpensItsPageWhenLoggedIn sets this flag; it is turned back off so the logged-out
        // test cannot see it.
        GlobalConfig.isLogin = false;
    }

    private static void copy(String text) {
        // The clip is set on the application's clipboard service before the screen starts, because
        // the offer is made when a screen starts.
        ClipboardManager cm = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("share", text));
    }

    /** Opens home, then waits for the clipboard dialog. */
    private static Dialog offered() {
        Host.start(JumpIntentBridgeUtil.jumpIntent(Host.app(), R.string.main_page_host));
        Host.until(() -> {
            Host.idle(100);
            return ShadowDialog.getLatestDialog() instanceof ClipBoardDialog;
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void linkIsOfferedAndOpensLoginWhenLoggedOut() {
        // The link sits in the middle of other text; the dialog must show the product title that
        // the gateway returns for it.
        copy("好物分享 https://item.jd.invalid/100012345.html 快来看");
        Dialog dialog = offered();
        assertTrue(dialog.isShowing());
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("猜你想买"));
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("无线蓝牙耳机 降噪版"));

        // In this dialog negativeButton is the one that opens the offered link.
        dialog.findViewById(R.id.negativeButton).performClick();
        Intent login = Host.awaitStarted(UserLoginActivity.class);
        assertEquals("smsLogin", login.getStringExtra("business_type_key"));
        // The clipboard must be empty after the link has been handled.
        assertEquals("", MethodUtils.getClipboardContent(Host.app()));
    }

    @Test
    public void linkOpensItsPageWhenLoggedIn() {
        GlobalConfig.isLogin = true;
        copy("https://item.taobao.invalid/item.htm?id=612340987");
        offered().findViewById(R.id.negativeButton).performClick();
        Intent page = Host.awaitStarted(CarBinMainActivity.class);
        // The id query parameter becomes goodsId and the platform becomes platformCode, for
        // example id=612340987 gives goodsId=612340987&platformCode=taobao.
        assertEquals(gateway.url() + "static/h5/cpsspxq.html?goodsId=612340987&platformCode=taobao", page.getStringExtra("url"));
        assertEquals("", MethodUtils.getClipboardContent(Host.app()));
    }

    @Test
    public void textWithoutALinkOffersNothing() {
        AtomicInteger asked = new AtomicInteger();
        // Counts every analyze request; returning null is enough, since any call at all fails the
        // test.
        gateway.on("gzszCpsApi", "goodsApi.commonAnalyzeUrl", request -> {
            asked.incrementAndGet();
            return null;
        });
        copy("今天的优惠券别忘了用");
        Host.start(JumpIntentBridgeUtil.jumpIntent(Host.app(), R.string.main_page_host));
        // A fixed wait, because the test expects nothing to happen and so has no event to wait
        // for.
        Host.idle(1500);
        assertEquals(0, asked.get());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ClipBoardDialog);
        // The clipboard is left untouched when nothing was offered.
        assertEquals("今天的优惠券别忘了用", MethodUtils.getClipboardContent(Host.app()));
    }
}
