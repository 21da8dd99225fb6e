package com.selvara.gome.gmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.selvara.gome.gmine.ui.fragment.MineFragmentV2;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GatewayStandIn;

/** The older mine tab: it starts logged out (its view creation clears the login) and shows its menus. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentV2Test {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    @Test
    public void showsTheLoggedOutHeaderAndMenus() throws Exception {
        GatewayStandIn.shared().reset();
        MineSession.login();
        AppCompatActivity activity = Host.show(MineFragmentV2.newInstance());
        assertEquals("点击登录", ((TextView) activity.findViewById(R.id.fragment_nick_name)).getText().toString());
        assertTrue(Host.texts(activity.findViewById(R.id.fragment_mine_user_menu)).contains("帮助中心"));
    }
}
