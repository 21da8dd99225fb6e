/*
 * Checks the balance screen under Robolectric. The test logs in through Services.loginAs and
 * starts BalanceActivity by class name. It waits for the balance text, then checks the profit and
 * pending amounts. It also checks the web page intents started by the title bar's details link and
 * by the withdraw button. GatewayStandIn.shared() is called once in class setup, before any screen
 * is started.
 */
package com.selvara.gome.gmine.services;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gmine.MineSession;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GatewayStandIn;

/** Job 4: the balance screen, its detail page and withdrawing (password flag, then the cards). */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    @BeforeClass
    public static void gateway() throws Exception {
        // Runs once per class, before the first screen starts; the returned instance is not kept.
        GatewayStandIn.shared();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void amountsDetailsAndWithdrawing() throws Exception {
        Services.loginAs(MineSession.UID, MineSession.TOKEN);
        Activity screen = Host.start(new Intent().setClassName(Host.app(), "com.selvara.gome.gmine.ui.activity.BalanceActivity"));
        // The amounts come from an asynchronous request, so the test polls until the balance shows
        // and only then reads the other two fields.
        Host.until(() -> "128.50".equals(text(screen, R.id.balance_tv_balance)));
        assertEquals("56.80", text(screen, R.id.balance_tv_profit));
        assertEquals("12.30", text(screen, R.id.balance_tv_wait));

        screen.findViewById(R.id.title_bar_right_layout).performClick();
        assertEquals(GCommonApi.BALANCE_DETAILS_URL, Host.nextStarted().getStringExtra("url"));

        // A pay password is set and a card takes withdrawals (scene 08): the withdrawal page.
        screen.findViewById(R.id.balance_tixian).performClick();
        Intent[] started = new Intent[1];
        // The withdrawal page starts only after an asynchronous check. The lambda polls
        // Host.nextStarted and stores the first non-null intent in the one-element array, because
        // a lambda cannot assign a local variable.
        Host.until(() -> (started[0] = Host.nextStarted()) != null);
        assertEquals("gzsz://car_bin_web", started[0].getDataString());
        assertEquals(GCommonApi.h5_withdrawal, started[0].getStringExtra("url"));
        assertEquals("提现", started[0].getStringExtra("title"));
    }
}
