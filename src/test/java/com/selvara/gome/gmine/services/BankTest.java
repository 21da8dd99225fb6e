/*
 * Checks the bank cards screen for three users: one with two cards, one with no card and no real
 * name, and one with a real name but no pay password. Each test first calls Services.loginAs,
 * which resets the gateway data and the double-click guard. It then opens MineBankActivity by
 * class name and polls with Host.until for the asynchronous results. The first test follows row
 * taps to their web page URLs and the add button to the cashier's bind-card screen, where it feeds
 * back cancelled and OK results and reads the toasts. The other two tests follow the hint's add
 * link to a dialog.
 */
package com.selvara.gome.gmine.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvitec.business.cashiersdk.activity.ZOneKeyBindCardListActivity;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gmine.MineSession;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.GatewayStandIn;

/** Job 3: the bank cards screen, its rows' pages and the add button's password flag. */
@RunWith(RobolectricTestRunner.class)
public class BankTest {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    /** The screen as the mine tab opens it: by class name, through LoginUtils. */
    private static Activity bank() {
        return Host.start(new Intent().setClassName(Host.app(), "com.selvara.gome.gmine.ui.activity.MineBankActivity"));
    }

    @Test
    public void cardsShowAndAddingGoesThroughTheBindCardScreen() throws Exception {
        Services.loginAs(MineSession.UID, MineSession.TOKEN);
        Activity screen = bank();
        RecyclerView list = screen.findViewById(R.id.mine_bank);
        // Rows bind only after the card list request is answered, so two bound children means both
        // cards are shown.
        Host.until(() -> list.getChildCount() == 2);
        // Only the first card has the quick-sign label as a fifth text, so its row list is one
        // item longer than the second row's.
        assertEquals(Arrays.asList("工商银行", "借记卡", "6222********1234", "5000/笔  50000/日", "开通快捷"), Services.row(list, 0));
        assertEquals(Arrays.asList("招商银行", "信用卡", "6225********5678", "2000/笔  20000/日"), Services.row(list, 1));

        // Row taps append an id from the gateway data to the base URL; for example, the second row
        // opens BANK_DETAILS followed by "as-1002".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(GCommonApi.BANK_DETAILS + "as-1002", Host.nextStarted().getStringExtra("url"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_bank_open).performClick();
        assertEquals(GCommonApi.BANK_QUICK_SIGN + "as-1001", Host.nextStarted().getStringExtra("url"));

        // A real name and a pay password: the cashier's bind-card screen, for a result.
        screen.findViewById(R.id.mine_bank_add).performClick();
        ShadowActivity.IntentForResult[] bind = new ShadowActivity.IntentForResult[1];
        // Each poll drains every queued started-for-result intent, so a later poll sees only newer
        // ones. The array keeps the match across polls.
        Host.until(() -> {
            // Passing over the web pages opened before.
            for (ShadowActivity.IntentForResult next; (next = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
                if (next.intent.getComponent() != null
                        && ZOneKeyBindCardListActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                    bind[0] = next;
                }
            }
            return bind[0] != null;
        });
        // The screen asks for request code 100. receiveResult below must pass the same intent so
        // that the result reaches this request.
        assertEquals(100, bind[0].requestCode);
        // A cancelled result and then an OK result are fed back to the same request, and each is
        // checked through the latest toast.
        shadowOf(screen).receiveResult(bind[0].intent, Activity.RESULT_CANCELED, null);
        assertEquals("取消添加", Services.toast());
        shadowOf(screen).receiveResult(bind[0].intent, Activity.RESULT_OK, null);
        assertEquals("添加成功", Services.toast());
    }

    @Test
    public void noCardShowsTheHintAndAskForARealNameFirst() throws Exception {
        Services.loginAs("10002", "tk-10002-5e1d");
        Activity screen = bank();
        // With no cards, the add button is hidden and the hint layout shows its own add link
        // instead.
        Host.until(() -> screen.findViewById(R.id.mine_bank_add).getVisibility() == View.GONE);
        assertTrue(Host.texts(screen.findViewById(R.id.hl_image_select_hint)).contains("暂无银行卡"));

        Host.clickText(screen.findViewById(R.id.hl_image_select_hint), "添加银行卡");
        Host.until(() -> "您尚未实名认证，请先实名".equals(Services.dialog()));
        // Without a real name, the flow stops at the dialog and no screen is started for a result.
        assertFalse(shadowOf(screen).getNextStartedActivityForResult() != null);
    }

    @Test
    public void aRealNameWithoutAPayPasswordIsAskedToSetOne() throws Exception {
        Services.loginAs("10003", "tk-10003-8b2f");
        Activity screen = bank();
        Host.until(() -> screen.findViewById(R.id.mine_bank_add).getVisibility() == View.GONE);
        Host.clickText(screen.findViewById(R.id.hl_image_select_hint), "添加银行卡");
        Host.until(() -> "您尚未设置支付密码，请先设置支付密码".equals(Services.dialog()));
        // Confirming the dialog opens the set-password web page with a plain start, not a start
        // for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        Intent page = Host.nextStarted();
        assertEquals(GCommonApi.h5_setPassword, page.getStringExtra("url"));
        assertEquals("设置支付密码", page.getStringExtra("title"));
    }
}
