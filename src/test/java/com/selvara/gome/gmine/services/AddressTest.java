/*
 * Covers the address list in picker and normal modes, and the add/edit form, against the logged-in
 * user's two stored addresses. Rows are read both from the MineAddressAdapter's data and from the
 * laid-out children, and the waits require the two to agree before a tap. Taps are spaced with
 * Host.idle(600) to pass the click guard. The form's result code is fed back to the list with
 * receiveResult, which makes the list reload.
 */
package com.selvara.gome.gmine.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvara.gome.gmine.MineSession;
import com.selvara.gome.gmine.entity.MineAddressBean;
import com.selvara.gome.gmine.ui.activity.AddressAddActivity;
import com.selvara.gome.gmine.ui.activity.MineAddressActivity;
import com.selvara.gome.gmine.ui.adapter.MineAddressAdapter;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.GatewayStandIn;

/** Jobs 1 and 2: the address list (picker mode, delete, default) and the add/edit form. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    @Before
    public void login() throws Exception {
        // Logs in with MineSession's user and token before each test.
        Services.loginAs(MineSession.UID, MineSession.TOKEN);
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.rv_image_select_list);
    }

    private static List<MineAddressBean> rows(Activity screen) {
        // The cast to MineAddressAdapter reads the bound beans rather than the views.
        return ((MineAddressAdapter) list(screen).getAdapter()).getData();
    }

    /**
     * Starts the list and waits until the adapter holds count rows and the same number of children
     * are laid out, so view holders exist to tap.
     */
    private static Activity addresses(Intent intent, int count) {
        Activity screen = Host.start(intent);
        Host.until(() -> rows(screen).size() == count && list(screen).getChildCount() == count);
        return screen;
    }

    /**
     * Waits 600 ms so successive taps pass the click guard, then clicks the view id inside the row
     * at adapter position row.
     */
    private static void tap(Activity screen, int row, int id) {
        Host.idle(600);
        list(screen).findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
    }

    @Test
    public void pickerModeReturnsTheTappedAddress() {
        // With the h5 extra set to true, tapping a row finishes the list with code 1005 and that
        // address's fields as extras.
        Activity screen = addresses(MineAddressActivity.obtain(Host.app()).putExtra("h5", true), 2);
        // The first line of a row is the name, two spaces and the phone number masked as
        // 138****8000.
        assertEquals("王小明  138****8000", Services.row(list(screen), 0).get(0));
        assertTrue(Services.row(list(screen), 1).contains("北京市北京市海淀区中关村大街27号"));

        Host.idle(600);
        list(screen).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1005, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("王小明", result.getStringExtra("contacts"));
        assertEquals("13800138000", result.getStringExtra("phone"));
        assertEquals(0, result.getIntExtra("is_default", -1));
        // In the returned address, the region and the street are joined by a *.
        assertEquals("北京市北京市海淀区*中关村大街27号", result.getStringExtra("address"));
    }

    @Test
    public void defaultAndDeleteChangeTheList() {
        Activity screen = addresses(MineAddressActivity.obtain(Host.app()), 2);
        tap(screen, 1, R.id.address_defualt);
        // Making the second address the default flips both flags: row 0 becomes 0 and row 1
        // becomes 1, with the order unchanged.
        Host.until(() -> rows(screen).get(0).getIs_default() == 0 && rows(screen).get(1).getIs_default() == 1);
        Host.until(() -> "保存成功".equals(Services.toast()));

        tap(screen, 0, R.id.address_delete);
        // Deleting row 0 leaves ad-2; deleting again empties the list, which hides the add-button
        // layout and shows the empty hint.
        Host.until(() -> rows(screen).size() == 1 && "ad-2".equals(rows(screen).get(0).getId()));
        Host.until(() -> "删除成功".equals(Services.toast()));
        tap(screen, 0, R.id.address_delete);
        Host.until(() -> screen.findViewById(R.id.add_btn_layout).getVisibility() == View.GONE);
        assertTrue(Host.texts(screen.findViewById(R.id.hl_image_select_hint)).contains("暂无收货地址"));
    }

    @Test
    public void aRefusedDeleteListsTheAddressAgain() throws Exception {
        // Replaces the user.del_my_address handler with one that fails with 300202, so after the
        // failure toast the list must show both addresses again.
        GatewayStandIn.shared().on("gzszCoreApi", "user.del_my_address", request -> {
            throw new GatewayStandIn.Fail("300202", "删除失败");
        });
        Activity screen = addresses(MineAddressActivity.obtain(Host.app()), 2);
        tap(screen, 0, R.id.address_delete);
        Host.until(() -> "删除失败".equals(Services.toast()));
        Host.until(() -> rows(screen).size() == 2 && list(screen).getChildCount() == 2);
        assertEquals("ad-1", rows(screen).get(0).getId());
    }

    @Test
    public void aNewAddressIsSavedAndListedAsTheDefault() {
        Activity screen = addresses(MineAddressActivity.obtain(Host.app()), 2);
        screen.findViewById(R.id.address_add).performClick();
        Intent addIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        AddressAddActivity add = (AddressAddActivity) Host.start(addIntent);
        View save = add.findViewById(R.id.btn_bottom);
        // Save starts disabled and becomes enabled once the fields below and the setting_notice
        // toggle are filled in.
        assertFalse(save.isEnabled());

        ((EditText) add.findViewById(R.id.add_et_name)).setText("李小红");
        ((EditText) add.findViewById(R.id.add_et_mobile)).setText("13912345678");
        add.findViewById(R.id.add_et_area).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the area dialog without scrolling picks its first entries, giving 北京市 北京市
        // 东城区.
        Host.clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("北京市  北京市  东城区", ((TextView) add.findViewById(R.id.add_et_area)).getText().toString());
        ((EditText) add.findViewById(R.id.add_et_detail)).setText("东长安街1号");
        add.findViewById(R.id.setting_notice).performClick();
        assertTrue(save.isEnabled());
        Host.idle(600);
        save.performClick();
        Host.until(add::isFinishing);
        // The form finishes with result code 1000; feeding it back to the list below makes the
        // list reload.
        assertEquals(1000, shadowOf(add).getResultCode());

        shadowOf(screen).receiveResult(addIntent, 1000, null);
        Host.until(() -> rows(screen).size() == 3);
        // The new address is listed last, at index 2, with pos_code 110100 and is_default 1, and
        // the first row is no longer the default.
        MineAddressBean added = rows(screen).get(2);
        assertEquals("李小红", added.getContacts());
        assertEquals("北京市北京市东城区*东长安街1号", added.getAddress());
        assertEquals("110100", added.getPos_code());
        assertEquals(1, added.getIs_default());
        assertEquals(0, rows(screen).get(0).getIs_default());
    }

    @Test
    public void aNewAreaAloneCanBeSavedButABadAddressIsRefused() {
        Activity screen = addresses(MineAddressActivity.obtain(Host.app()), 2);
        tap(screen, 0, R.id.address_edit);
        // The edit row starts the same form for a result, filled in with row 0's address.
        AddressAddActivity edit = (AddressAddActivity) Host.start(shadowOf(screen).getNextStartedActivityForResult().intent);
        EditText detail = edit.findViewById(R.id.add_et_detail);
        assertEquals("科技园路1号", detail.getText().toString());
        assertEquals("广东省深圳市南山区", ((TextView) edit.findViewById(R.id.add_et_area)).getText().toString());
        View save = edit.findViewById(R.id.btn_bottom);
        edit.findViewById(R.id.add_et_area).performClick();
        Host.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Choosing a new area alone is enough to enable save on an existing address.
        assertTrue(save.isEnabled());

        // Too short a detail: the form won't save.
        detail.setText("园");
        // A one-character detail disables save again.
        assertFalse(save.isEnabled());
        detail.setText("科技园路2号");
        // A mobile number that isn't one: the backend refuses it, the form stays.
        ((EditText) edit.findViewById(R.id.add_et_mobile)).setText("12345");
        Host.idle(600);
        save.performClick();
        // The invalid mobile number passes the form's own check but is refused by the gateway with
        // a toast, and the form stays open.
        Host.until(() -> "手机号格式有误".equals(Services.toast()));
        assertFalse(edit.isFinishing());
        // Clears the recorded toasts so later reads do not see this one.
        ShadowToast.reset();
        // Reopening the list shows the first address's stored text unchanged by the refused save.
        assertEquals("广东省深圳市南山区*科技园路1号",
                rows(addresses(MineAddressActivity.obtain(Host.app()), 2)).get(0).getAddress());
    }
}
