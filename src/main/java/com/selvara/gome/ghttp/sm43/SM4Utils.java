/*
 * Encrypts text with one key and one IV held in two public static strings. Every call reads them,
 * so changing either changes all later output. Any failure is logged and gives null.
 */
package com.selvara.gome.ghttp.sm43;

import android.util.Base64;

import com.selvara.gome.ghttp.util.GMethodUtils;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * SM4 (BouncyCastle) in CBC mode with PKCS7 padding; the result is Base64.
 */
public class SM4Utils {

    /**
     * SM4 takes a 16-byte key and the CBC IV must be 16 bytes too, so each string must encode to
     * exactly 16 UTF-8 bytes or init fails.
     */
    public static String secretKey = "YOUR_SM4_KEY_16B";
    public static String iv = "YOUR_SM4_IV_16BY";

    public static String encryptData_CBC(String plainText) {
        try {
            PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()));
            cipher.init(true, new ParametersWithIV(new KeyParameter(secretKey.getBytes("UTF-8")), iv.getBytes("UTF-8")));
            byte[] in = plainText.getBytes("UTF-8");
            // getOutputSize leaves room for the padding. len then counts only the bytes actually
            // written, and only those are encoded.
            byte[] out = new byte[cipher.getOutputSize(in.length)];
            int len = cipher.processBytes(in, 0, in.length, out, 0);
            len += cipher.doFinal(out, len);
            return Base64.encodeToString(out, 0, len, Base64.NO_WRAP);
        } catch (Exception e) {
            GMethodUtils.e(e.toString());
            // A null plainText also ends here, through the exception from getBytes.
            return null;
        }
    }
}
