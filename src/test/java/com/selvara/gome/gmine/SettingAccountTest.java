/*
 * Checks the account-security screen's rows, the unbinding of an authorisation and the
 * phone-number change, confirming stored changes by logging in again through MineSession. Each
 * test resets the gateway and logs in first. List rows are read after a forced measure and layout,
 * so the RecyclerView creates its children without a visible window. The phone change runs from
 * the number screen to the code screen, whose result is returned to the number screen by hand.
 */
package com.selvara.gome.gmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import standin.LoginEndpoints;

/** Job 4: account security opens the phone change, the bound accounts and the authorisations. */
@RunWith(RobolectricTestRunner.class)
public class SettingAccountTest {
    /**
     * The number the user is moved to; its SMS code comes from LoginEndpoints.smsCode.
     */
    private static final String NEW = "13600136000";

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    @Before
    public void login() throws Exception {
        GatewayStandIn.shared().reset();
        MineSession.login();
    }

    /**
     * measure(0, 0) followed by layout at 1080x1920 makes the RecyclerView bind its visible rows;
     * because each call lays it out again, callers call it again after the data changes.
     */
    private static RecyclerView list(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.auth_account_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Left label of the i-th laid-out child, which in these short lists is adapter position i.
     */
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
        // The adapter is set once the bound-accounts request has answered; the list is then laid
        // out again before rows are counted.
        Host.until(() -> binds.getAdapter() != null);
        RecyclerView shown = list(bind);
        assertEquals(1, shown.getChildCount());
        assertEquals("微信", row(shown, 0));

        account.findViewById(R.id.setting_account_mobile).performClick();
        Activity phone = Host.follow();
        assertTrue(phone instanceof MinePhoneInputActivity);
        EditText number = phone.findViewById(R.id.et_phone);
        // Ten digits keep the next button disabled; eleven enable it.
        number.setText("1380013800");
        assertFalse(phone.findViewById(R.id.mine_btn_next).isEnabled());
        number.setText("13800138001");
        assertTrue(phone.findViewById(R.id.mine_btn_next).isEnabled());
        phone.findViewById(R.id.mine_btn_next).performClick();
        Activity code = Host.follow();
        assertTrue(code instanceof MinePhoneCodeActivity);
        // Reached from the phone change, the code screen shows the change-number title.
        assertEquals("更换手机号", ((TextView) code.findViewById(R.id.mine_update_title)).getText().toString());

        account.findViewById(R.id.setting_account_authentication).performClick();
        assertTrue(Host.follow() instanceof SettingHappyAuthActivity);
    }

    @Test
    public void unbindingRemovesTheRow() {
        // Unbinds the first of two authorisations by confirming the dialog.
        Activity auth = Host.start(SettingHappyAuthActivity.obtain(Host.app()));
        Host.until(() -> list(auth).getAdapter() != null);
        RecyclerView before = list(auth);
        assertEquals(2, before.getChildCount());
        assertEquals("星河商城", row(before, 0));
        // Kept so the wait below can spot the reload by reference, since the screen installs a new
        // adapter after the unbind.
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

    /**
     * Returns null until a toast has shown, so it can be polled safely inside Host.until.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
    }

    /** The code screen, once it has sent its code. */
    private static Activity codeSent(Intent intent) {
        Activity code = Host.start(intent);
        TextView countDown = code.findViewById(R.id.tv_count_down);
        // The countdown text appears only once the code request has answered, so the screen is
        // returned only after the code has been sent.
        Host.until(() -> countDown.getText().toString().endsWith("s后重新获取验证码"));
        return code;
    }

    @Test
    public void theNewPhoneWithItsCodeBecomesTheProfilesNumber() {
        Activity account = Host.start(SettingAccountActivity.obtain(Host.app()));
        account.findViewById(R.id.setting_account_mobile).performClick();
        Activity phone = Host.follow();
        ((EditText) phone.findViewById(R.id.et_phone)).setText(NEW);
        phone.findViewById(R.id.mine_btn_next).performClick();
        // The intent is kept so the code screen's result can later be returned to the phone screen
        // against it.
        Intent next = Host.nextStarted();
        Activity code = codeSent(next);
        // The new number is shown grouped as +86 136 0013 6000.
        assertTrue(((TextView) code.findViewById(R.id.tv_tag_phone)).getText().toString().endsWith("+86 136 0013 6000"));

        ((EditText) code.findViewById(R.id.edi_code)).setText(LoginEndpoints.smsCode(NEW));
        // Entering the code alone starts the check, and the screen finishes on success without any
        // button press.
        Host.until(code::isFinishing);
        assertEquals("手机号修改成功", toast());
        // Returning the code screen's result makes the phone-input screen finish, while the
        // account screen stays open.
        shadowOf(phone).receiveResult(next, shadowOf(code).getResultCode(), null);
        assertTrue(phone.isFinishing());
        assertFalse(account.isFinishing());
        assertEquals(NEW, MineSession.login().login_name);
    }

    @Test
    public void aWrongCodeIsRefusedAndTheNumberStays() {
        // The wrong code is 0000, or 1111 when 0000 is the real one, so it never matches
        // LoginEndpoints.smsCode(NEW).
        Activity code = codeSent(MinePhoneCodeActivity.obtain(Host.app(), NEW, false));
        ((EditText) code.findViewById(R.id.edi_code)).setText(LoginEndpoints.smsCode(NEW).equals("0000") ? "1111" : "0000");
        Host.until(() -> "验证码错误，请重新输入".equals(toast()));
        assertFalse(code.isFinishing());
        // The stored number is still the original 13800138000.
        assertEquals("13800138000", MineSession.login().login_name);
    }
}
