package com.selvara.gome.gcommon.encrypt;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.glogin.ui.activity.SetPassActivity;
import com.selvara.gzsz.start.Host;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void theFieldTakesEighteenAndATouchClearsIt() {
        TextView first = field(com.selvara.gome.glogin.R.id.ll_container_pass_01);
        View keys = Host.touchKeys(first);
        for (int i = 0; i < 19; i++) {
            Host.tapKey(keys, "a");
        }
        assertEquals(18, first.getText().length());

        Host.touchKeys(first);
        assertEquals("", first.getText().toString());
    }
}
