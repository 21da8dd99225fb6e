/*
 * Drives a later launch of the app against the shared gateway and checks where the launcher goes
 * next. Each test starts the launcher through Host and runs the main looper until the ad's
 * countdown label is filled or until a home start is asked for. It then reads the ad beans that
 * start intent carries under homeAdResponseBean and launcherAdResponseBean. Tests change the
 * gateway's answers with gateway.on, and gateway.reset runs after every test.
 */
package com.selvara.gzsz.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvara.gome.gcommon.entity.LauncherAdResponseBean;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gzsz.R;
import com.selvara.gzsz.ui.activity.GZSZBaseHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.GatewayStandIn;

/** Job 3: a later launch asks for ads and shows the launcher ad, or goes straight home. */
@RunWith(RobolectricTestRunner.class)
public class LaterLaunchTest {
    private static GatewayStandIn gateway;

    @BeforeClass
    public static void gateway() throws Exception {
        gateway = GatewayStandIn.shared();
    }

    /**
     * Runs before every test, so each launch finds both flags already false.
     */
    @Before
    public void consented() {
        // PreferenceUtil is given the application first, because the static putBoolean calls below
        // work on that instance.
        PreferenceUtil.getInstance(Host.app());
        PreferenceUtil.putBoolean("is_need_show_auth_dialog", false);
        PreferenceUtil.putBoolean("is_need_guide", false);
    }

    @After
    public void resetGateway() {
        gateway.reset();
    }

    /** Launches and waits until the ad shows (its countdown label set). */
    private static Activity launchWithAd() {
        Activity launcher = Host.launch();
        // Runs two seconds of looper clock first, then starts polling.
        Host.idle(2000);
        TextView count = launcher.findViewById(R.id.launch_splash_time_tip_tv);
        // The label counts as filled once its text ends with 跳过 and is longer than two characters,
        // so a number stands before it; the first value, "3  跳过", has five characters.
        Host.until(() -> count.getText().toString().endsWith("跳过") && count.getText().length() > 2);
        return launcher;
    }

    @Test
    public void adCountsDownAndSkipGoesHomeWithTheHomeAd() {
        Activity launcher = launchWithAd();
        // Read straight after the label fills, so the countdown still shows its first value.
        assertEquals("3  跳过", ((TextView) launcher.findViewById(R.id.launch_splash_time_tip_tv)).getText().toString());
        assertEquals(View.GONE, launcher.findViewById(R.id.img_launcher).getVisibility());

        // Tapping the countdown label leaves the ad; the home intent carries the home ad, ad1002
        // in the default answer, but no launcher ad.
        launcher.findViewById(R.id.launch_splash_time_tip_tv).performClick();
        Intent home = Host.awaitStarted(GZSZBaseHomeActivity.class);
        LauncherAdResponseBean homeAd = (LauncherAdResponseBean) home.getSerializableExtra("homeAdResponseBean");
        assertEquals("ad1002", homeAd.id);
        assertNull(home.getSerializableExtra("launcherAdResponseBean"));
    }

    @Test
    public void tappingTheAdReportsItAndHandsItHome() {
        List<String> reported = new CopyOnWriteArrayList<>();
        // Records the id of every adCallback request, and the handler answers with null; the list
        // is filled by the handler and polled from the test, so it is a CopyOnWriteArrayList.
        gateway.on("gzszMktApi", "pm.app.adCallback", request -> {
            reported.add(request.required("id"));
            return null;
        });
        Activity launcher = launchWithAd();
        // Tapping the banner hands the launcher ad, ad1001, to home.
        launcher.findViewById(R.id.launcher_banner_img).performClick();
        Intent home = Host.awaitStarted(GZSZBaseHomeActivity.class);
        assertEquals("ad1001", ((LauncherAdResponseBean) home.getSerializableExtra("launcherAdResponseBean")).id);
        // The report can arrive after home is started, so it is polled for rather than checked at
        // once.
        Host.until(() -> reported.contains("ad1001"));
    }

    @Test
    public void noAdGoesStraightHome() {
        // An empty array as the getAd answer means there is no ad to show.
        gateway.on("gzszMktApi", "pm.app.getAd", request -> new Object[0]);
        Host.launch();
        Intent home = Host.awaitStarted(GZSZBaseHomeActivity.class);
        assertNull(home.getSerializableExtra("homeAdResponseBean"));
    }

    @Test
    public void adFailureGoesStraightHome() {
        gateway.on("gzszMktApi", "pm.app.getAd", request -> {
            // The request fails with this code and message, and the launch must still go home
            // without a home ad.
            throw new GatewayStandIn.Fail("300009", "广告服务繁忙");
        });
        Host.launch();
        Intent home = Host.awaitStarted(GZSZBaseHomeActivity.class);
        assertNull(home.getSerializableExtra("homeAdResponseBean"));
    }

    private static boolean wentHomeWithoutAd() {
        Host.idle(100);
        Intent home = Host.awaitStarted(GZSZBaseHomeActivity.class);
        return home != null && home.getSerializableExtra("homeAdResponseBean") == null;
    }
}
