package com.selvara.gome.gmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.selvara.gome.gmine.ui.activity.AuthenticationActivity;
import com.selvara.gome.gmine.ui.activity.SettingAccountAuthActivity;
import com.selvara.gome.gmine.ui.activity.WebActivity;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GatewayStandIn;

/** The older mine screens, opened by class as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class OlderMineScreensTest {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    @Test
    public void oldSettingsOpenTheIdentityCheck() {
        Activity settings = Host.start(new Intent().setClassName(Host.app(), "com.selvara.gome.gmine.ui.activity.SettingActivity"));
        assertTrue(Host.texts(settings.getWindow().getDecorView()).contains("设置"));

        settings.findViewById(R.id.setting_authentication).performClick();
        Activity auth = Host.follow();
        assertTrue(auth instanceof AuthenticationActivity);
        assertTrue(Host.texts(auth.getWindow().getDecorView()).contains("实名认证"));
        ((EditText) auth.findViewById(R.id.authentication_name_edtv)).setText("张三");
        ((EditText) auth.findViewById(R.id.authentication_id_edtv)).setText("11010519491231002");
        assertFalse(auth.findViewById(R.id.authentication_btn).isEnabled());
        ((EditText) auth.findViewById(R.id.authentication_id_edtv)).setText("11010519491231002X");
        assertTrue(auth.findViewById(R.id.authentication_btn).isEnabled());
    }

    @Test
    public void accountAuthorisationsShowTheirHeader() {
        Activity screen = Host.start(SettingAccountAuthActivity.obtain(Host.app()));
        assertTrue(Host.texts(screen.getWindow().getDecorView()).contains("账号授权管理"));
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsLink() {
        String url = System.getProperty("gateway.url") + "static/help.html";
        Activity web = Host.start(new Intent(Host.app(), WebActivity.class).putExtra("title", "实名认证").putExtra("url", url));
        assertTrue(Host.texts(web.getWindow().getDecorView()).contains("实名认证"));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
