package com.selvara.gzsz;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GatewayStandIn;

/** The build's resources reach the app: R and the manifest's strings resolve under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared(); // before the app is created: its start-up requests reach the stand-in
    }

    @Test
    public void deepLinkStringsResolve() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("gzsz", app.getString(com.selvara.gome.gcommon.R.string.base_scheme));
        assertEquals(app.getString(R.string.main_page_host), app.getString(com.selvara.gome.zsz.R.string.main_page_host));
    }
}
