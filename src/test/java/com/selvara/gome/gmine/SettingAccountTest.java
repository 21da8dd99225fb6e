package com.selvara.gome.gmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.selvara.gome.gmine.ui.activity.MinePhoneCodeActivity;
import com.selvara.gome.gmine.ui.activity.MinePhoneInputActivity;
import com.selvara.gome.gmine.ui.activity.SettingAccountActivity;
import com.selvara.gome.gmine.ui.activity.SettingAccountBindActivity;
import com.selvara.gome.gmine.ui.activity.SettingHappyAuthActivity;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.GatewayStandIn;

/** Job 4: account security opens the phone change, the bound accounts and the authorisations. */
@RunWith(RobolectricTestRunner.class)
public class SettingAccountTest {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    @Before
    public void login() throws Exception {
        GatewayStandIn.shared().reset();
        MineSession.login();
    }

    private static RecyclerView list(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.auth_account_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.setting_bar_left_text)).getText().toString();
    }

    @Test
    public void rowsOpenTheirScreens() {
        Activity account = Host.start(SettingAccountActivity.obtain(Host.app()));

        account.findViewById(R.id.setting_account_bind).performClick();
        Activity bind = Host.follow();
        assertTrue(bind instanceof SettingAccountBindActivity);
        RecyclerView binds = list(bind);
        Host.until(() -> binds.getAdapter() != null);
        RecyclerView shown = list(bind);
        assertEquals(1, shown.getChildCount());
        assertEquals("微信", row(shown, 0));

        account.findViewById(R.id.setting_account_mobile).performClick();
        Activity phone = Host.follow();
        assertTrue(phone instanceof MinePhoneInputActivity);
        EditText number = phone.findViewById(R.id.et_phone);
        number.setText("1380013800");
        assertFalse(phone.findViewById(R.id.mine_btn_next).isEnabled());
        number.setText("13800138001");
        assertTrue(phone.findViewById(R.id.mine_btn_next).isEnabled());
        phone.findViewById(R.id.mine_btn_next).performClick();
        Activity code = Host.follow();
        assertTrue(code instanceof MinePhoneCodeActivity);
        assertEquals("更换手机号", ((TextView) code.findViewById(R.id.mine_update_title)).getText().toString());

        account.findViewById(R.id.setting_account_authentication).performClick();
        assertTrue(Host.follow() instanceof SettingHappyAuthActivity);
    }

    @Test
    public void unbindingRemovesTheRow() {
        Activity auth = Host.start(SettingHappyAuthActivity.obtain(Host.app()));
        Host.until(() -> list(auth).getAdapter() != null);
        RecyclerView before = list(auth);
        assertEquals(2, before.getChildCount());
        assertEquals("星河商城", row(before, 0));
        RecyclerView.Adapter<?> first = before.getAdapter();

        before.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        assertFalse(dialog.isShowing());
        Host.until(() -> list(auth).getAdapter() != first);

        RecyclerView after = list(auth);
        assertEquals(1, after.getChildCount());
        assertEquals("星河会员", row(after, 0));
        assertEquals("解除授权成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
    }
}
