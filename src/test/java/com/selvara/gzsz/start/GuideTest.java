/*
 * Starts the app with consent already stored and an empty ad list from the gateway, so the
 * launcher opens GuideActivity. The test then moves through the three pages: the middle page
 * starts nothing, and only the last page starts the home activity and turns off is_need_guide.
 */
package com.selvara.gzsz.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gzsz.R;
import com.selvara.gzsz.ui.activity.GZSZBaseHomeActivity;
import com.selvara.gzsz.ui.activity.GuideActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GatewayStandIn;

/** Job 4: a consented launch without an ad opens the guide; its last page opens home for good. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    private static GatewayStandIn gateway;

    @BeforeClass
    public static void gateway() throws Exception {
        gateway = GatewayStandIn.shared();
    }

    @After
    public void resetGateway() {
        gateway.reset();
    }

    @Test
    public void lastGuidePageOpensHome() {
        // Called before the static putBoolean so the consent flag is already stored when the
        // launcher reads it.
        PreferenceUtil.getInstance(Host.app());
        PreferenceUtil.putBoolean("is_need_show_auth_dialog", false);
        // An empty array from the ad endpoint means there is no ad to show, so the launcher goes
        // to the guide.
        gateway.on("gzszMktApi", "pm.app.getAd", request -> new Object[0]);
        Host.launch();
        // The guide intent is only recorded by Host, so the test starts it itself.
        Activity guide = Host.start(Host.awaitStarted(GuideActivity.class));
        ViewPager pager = guide.findViewById(R.id.vp);
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(1, false);
        Host.idle(100);
        // The middle page must not start anything, and the guide flag keeps its default true.
        assertNull(Host.nextStarted());
        assertTrue(PreferenceUtil.getBoolean("is_need_guide", true));

        pager.setCurrentItem(2, false);
        Host.idle(100);
        Intent home = Host.nextStarted();
        assertEquals(GZSZBaseHomeActivity.class.getName(), home.getComponent().getClassName());
        // Reaching the last page clears the flag, so later launches skip the guide.
        assertFalse(PreferenceUtil.getBoolean("is_need_guide", true));
    }
}
