package com.selvara.gome.gcommon.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.glogin.ui.activity.SetPassActivity;
import com.selvara.gzsz.start.Host;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.GatewayStandIn;

/** The new password of 忘记密码, typed on the secure keyboard that SetPassActivity opens through WTEncryKeyBorad. */
@RunWith(RobolectricTestRunner.class)
public class WTEncryKeyBoradTest {

    private Activity screen;

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared(); // before the app is created: its start-up requests reach the stand-in
    }

    @Before
    public void setUp() {
        // As RegisterStepOneActivity opens it once the SMS code is checked.
        screen = Host.start(new Intent(Host.app(), SetPassActivity.class).putExtra("business_type_key", "findPassTwo")
                .putExtra("login_name", "13800138000").putExtra("valid_code", "1234").putExtra("sms_ident", "ident"));
    }

    private TextView field(int container) {
        return screen.findViewById(container).findViewById(R.id.input_login_pwd);
    }

    /** A finger on the field: its keyboard opens; returns the keys. */
    private View touch(TextView field) {
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Host.idle(0);
        PopupWindow popup = Shadows.shadowOf(Host.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static void tap(View keys, String... tags) {
        for (String tag : tags) {
            View key = keys.findViewWithTag(tag);
            assertTrue(tag, key.isShown());
            key.performClick();
        }
    }

    @Test
    public void theNewPasswordTypedTwiceOnTheKeyboardEnablesNext() {
        TextView first = field(com.selvara.gome.glogin.R.id.ll_container_pass_01);
        tap(touch(first), "a", "b", "c", "changenumber", "numpad1", "numpad2", "numpad3");
        assertEquals("******", first.getText().toString());
        assertFalse(screen.findViewById(com.selvara.gome.glogin.R.id.go_next).isEnabled());

        tap(touch(field(com.selvara.gome.glogin.R.id.ll_container_pass_02)), "a", "b", "c", "changenumber", "numpad1", "numpad2", "numpad3");
        assertTrue(screen.findViewById(com.selvara.gome.glogin.R.id.go_next).isEnabled());
    }

    @Test
    public void theFieldTakesEighteenAndATouchClearsIt() {
        TextView first = field(com.selvara.gome.glogin.R.id.ll_container_pass_01);
        View keys = touch(first);
        for (int i = 0; i < 19; i++) {
            tap(keys, "a");
        }
        assertEquals(18, first.getText().length());

        touch(first);
        assertEquals("", first.getText().toString());
    }
}
