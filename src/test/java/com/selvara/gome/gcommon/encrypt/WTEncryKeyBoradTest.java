package com.selvara.gome.gcommon.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.dornezo.passguard.PassGuardEdit;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.encrypt.config.WTKeyBoradConfig;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.GatewayStandIn;

/** The password field of the login row, typed on its secure keyboard through WTEncryKeyBorad. */
@RunWith(RobolectricTestRunner.class)
public class WTEncryKeyBoradTest {
    private static final String KEY = "0123456789abcdef0123456789abcdef";

    private Activity activity;
    private PassGuardEdit field;
    private WTEncryKeyBorad keyboard;
    private final List<String> finished = new ArrayList<String>();

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared(); // before the app is created: its start-up requests reach the stand-in
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = View.inflate(activity, R.layout.layout_login_pwd_login_wt, null);
        activity.setContentView(row);
        field = (PassGuardEdit) row.findViewById(R.id.input_login_pwd);
        keyboard = new WTEncryKeyBorad(field, activity);
        keyboard.setListener(new KeyBoradListener() {
            @Override
            public void onChange(int length) {
            }

            @Override
            public void onFinish(String cipherText) {
                finished.add(cipherText);
            }
        });
    }

    private View showKeyboard(boolean numberPad, String inputRegex) {
        return showKeyboard(numberPad, inputRegex, PassGuardEdit.KEY_NONE_CHAOS);
    }

    private View showKeyboard(boolean numberPad, String inputRegex, int reorder) {
        keyboard.setKeyBoradConfig(new WTKeyBoradConfig(6, true, numberPad, false, true, inputRegex, reorder, ""));
        keyboard.show();
        PopupWindow popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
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

    private static String md5(String text) throws Exception {
        return Hex.toHexString(MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8"))));
    }

    @Test
    public void typedDigitsReachTheFieldMaskedAndComeOutHashedAndEnciphered() throws Exception {
        View keys = showKeyboard(true, "[0-9]");
        assertTrue(keyboard.isShow());
        assertTrue(keyboard.getKeyboardHeight() > 0);

        tap(keys, "numpad2", "numpad0", "numpad1", "numpad9");
        assertEquals("****", field.getText().toString());
        assertEquals(md5("2019"), keyboard.getMd5());

        tap(keys, "backspace");
        assertEquals("***", field.getText().toString());
        assertEquals(md5("201"), keyboard.getMd5());

        keyboard.setRandomNum(KEY);
        keyboard.setEncryptType(WTEncryKeyBorad.ENCRYPT_TYPE_SM4);
        byte[] cipherText = Base64.decode(keyboard.getEncrypt(), Base64.DEFAULT);
        PaddedBufferedBlockCipher sm4 = new PaddedBufferedBlockCipher(new SM4Engine());
        sm4.init(false, new KeyParameter(Hex.decode(KEY)));
        byte[] plain = new byte[sm4.getOutputSize(cipherText.length)];
        int length = sm4.processBytes(cipherText, 0, cipherText.length, plain, 0);
        length += sm4.doFinal(plain, length);
        assertEquals("201", new String(plain, 0, length, "UTF-8"));

        tap(keys, "done");
        assertFalse(keyboard.isShow());
    }

    @Test
    public void maxLengthAndInputRegexHold() throws Exception {
        View keys = showKeyboard(false, "[0-9]");
        tap(keys, "a", "changenumber", "numpad1", "numpad2", "numpad3", "numpad4", "numpad5", "numpad6");
        assertEquals("******", field.getText().toString());
        assertEquals(1, finished.size());
        assertEquals(md5("123456"), finished.get(0));

        tap(keys, "numpad7");
        assertEquals(md5("123456"), keyboard.getMd5());
        assertEquals(1, finished.size());
    }

    @Test
    public void shuffledDigitKeysTypeWhatTheyShow() throws Exception {
        View keys = showKeyboard(true, "[0-9]", PassGuardEdit.KEY_CHAOS_SWITCH_VIEW);
        ViewGroup pad = (ViewGroup) keys.findViewById(R.id.passguard_number_pad);
        char[] shown = new char[10];
        int n = 0;
        Button seven = null;
        for (int r = 0; r < pad.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) pad.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                Button key = (Button) row.getChildAt(k);
                String text = key.getText().toString();
                if (text.length() == 1 && Character.isDigit(text.charAt(0))) {
                    shown[n++] = text.charAt(0);
                    seven = text.equals("7") ? key : seven;
                }
            }
        }
        Arrays.sort(shown);
        assertEquals("0123456789", new String(shown));
        seven.performClick();
        assertEquals(md5("7"), keyboard.getMd5());
    }

    @Test
    public void shiftTypesOneCapitalAndClearEmptiesTheField() throws Exception {
        View keys = showKeyboard(false, "");
        tap(keys, "shift", "A", "b");
        assertEquals("**", field.getText().toString());
        assertEquals(md5("Ab"), keyboard.getMd5());

        keyboard.clear();
        ShadowLooper.idleMainLooper();
        assertEquals("", field.getText().toString());
        assertEquals("", keyboard.getMd5());
        tap(keys, "c");
        assertEquals(md5("c"), keyboard.getMd5());
    }
}
