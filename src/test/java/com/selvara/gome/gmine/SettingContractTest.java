/*
 * Opens the agreements screen through its host string resource and checks that its two rows start
 * the same web route, each with its own URL and title. The expected URLs are read from GCommonApi
 * at assertion time, so the test only needs them to be filled in before the screen is opened.
 */
package com.selvara.gome.gmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gmine.ui.activity.SettingContractActivity;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GatewayStandIn;

/** Job 5: setting_contract_host opens the agreements screen, whose rows open the two agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingContractTest {

    /**
     * Only creates the shared gateway; no test here resets it or logs in.
     */
    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    @Test
    public void rowsOpenTheAgreementPages() {
        // The app's start fetches the H5 links; the screen is opened once they are in.
        Host.until(() -> !TextUtils.isEmpty(GCommonApi.h5_user));
        // jumpIntent turns the setting_contract_host resource into the intent that opens this
        // screen.
        Activity screen = Host.start(JumpIntentBridgeUtil.jumpIntent(Host.app(), R.string.setting_contract_host));
        assertTrue(screen instanceof SettingContractActivity);
        assertTrue(Host.texts(screen.getWindow().getDecorView()).contains("隐私协议"));

        screen.findViewById(R.id.item_setting_contract).performClick();
        Intent user = Host.nextStarted();
        assertEquals("gzsz://car_bin_web", user.getDataString());
        assertEquals(GCommonApi.h5_user, user.getStringExtra("url"));
        assertEquals("用户授权协议", user.getStringExtra("title"));

        screen.findViewById(R.id.item_setting_pri).performClick();
        Intent privacy = Host.nextStarted();
        // The privacy row takes its link from GCommonApi.h5_secret.
        assertEquals(GCommonApi.h5_secret, privacy.getStringExtra("url"));
        assertEquals("隐私协议", privacy.getStringExtra("title"));
    }
}
