package com.selvara.gzsz;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build's resources reach the app: R and the manifest's strings resolve under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // GZszApplication does not compile yet
public class BuildTest {
    @Test
    public void deepLinkStringsResolve() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("gzsz", app.getString(com.selvara.gome.gcommon.R.string.base_scheme));
        assertEquals(app.getString(R.string.main_page_host), app.getString(com.selvara.gome.zsz.R.string.main_page_host));
    }
}
