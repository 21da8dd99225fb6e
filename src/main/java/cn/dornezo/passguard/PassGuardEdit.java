package cn.dornezo.passguard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Base64;
import android.widget.EditText;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.EnumMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * A password field typed on its own keyboard (PassGuardKeyboard). The field shows "*" for each
 * character; the results (getMD5, getSM4Ciphertext, ...) are computed from what was typed.
 */
public class PassGuardEdit extends EditText
{
	/** setReorder: the keys keep their places. */
	public static final int KEY_NONE_CHAOS = 0;
	/** setReorder: the keys are shuffled each time the keyboard is shown or the pad changes. */
	public static final int KEY_CHAOS_SWITCH_VIEW = 1;

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	private final Map<PassGuardOption, Object> options = new EnumMap<PassGuardOption, Object>(PassGuardOption.class);
	private PassGuardKeyboard keyboard;

	public PassGuardEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.options.put(PassGuardOption.IS_WEBVIEW, false);
		this.options.put(PassGuardOption.IS_PASSWORD_NEED_SHOW, false);
		this.options.put(PassGuardOption.IS_CLIP, true);
		this.options.put(PassGuardOption.IS_ENCRYPT, false);
		this.options.put(PassGuardOption.IS_BUTTON_NEED_PRESS, false);
		this.options.put(PassGuardOption.IS_NUMPAD, false);
		this.options.put(PassGuardOption.IS_REORDER, KEY_NONE_CHAOS);
		this.options.put(PassGuardOption.MAX_LENGTH, 16);
		this.options.put(PassGuardOption.IS_NEED_TEXTVIEW, false);
		this.options.put(PassGuardOption.IS_BUTTON_NEED_PRESS_ANIM, false);
	}

	/**
	 * Hook called with each key the keyboard hands to a field: "*" or the typed character, or
	 * "backspace". Nothing in this app listens to it.
	 */
	public static void synKeyboardInput(String input) {
	}

	final Object option(PassGuardOption option) {
		return this.options.get(option);
	}

	public void setEncrypt(boolean encrypt) {
		this.options.put(PassGuardOption.IS_ENCRYPT, encrypt);
	}

	public void setMatchRegex(String regex) {
		this.options.put(PassGuardOption.MATCH_REGEX, regex);
	}

	/** Each typed character must match it, e.g. "[0-9]". */
	public void setInputRegex(String regex) {
		this.options.put(PassGuardOption.INPUT_REGEX, regex);
	}

	public void setMaxLength(int maxLength) {
		this.options.put(PassGuardOption.MAX_LENGTH, maxLength);
	}

	/** false refuses cut, copy and paste. */
	public void setClip(boolean clip) {
		this.options.put(PassGuardOption.IS_CLIP, clip);
	}

	/** true gives a tap and a click on each key press. */
	public void setButtonPress(boolean buttonPress) {
		this.options.put(PassGuardOption.IS_BUTTON_NEED_PRESS, buttonPress);
	}

	public void useNumberPad(boolean numberPad) {
		this.options.put(PassGuardOption.IS_NUMPAD, numberPad);
	}

	public void setReorder(int reorder) {
		this.options.put(PassGuardOption.IS_REORDER, reorder);
	}

	/**
	 * The key of getSM4Ciphertext (32 hex digits, read as 16 bytes) and getAESCiphertext (its 32
	 * characters as the bytes of an AES-256 key).
	 */
	public void setCipherKey(String cipherKey) {
		this.options.put(PassGuardOption.CIPHER_KEY, cipherKey);
	}

	public void setKeyBoardShowAction(doAction action) {
		this.options.put(PassGuardOption.KEYBOARD_SHOW_ACTION, action);
	}

	public void setKeyBoardHideAction(doAction action) {
		this.options.put(PassGuardOption.KEYBOARD_HIDE_ACTION, action);
	}

	/** Builds the keyboard from the settings made so far; call it after them. From then on only it types here. */
	public void initPassGuardKeyBoard() {
		setShowSoftInputOnFocus(false);
		if (this.keyboard != null && this.keyboard.isShowing()) {
			this.keyboard.hide();
		}
		this.keyboard = new PassGuardKeyboard(this);
	}

	public void StartPassGuardKeyBoard() {
		if (this.keyboard == null) {
			initPassGuardKeyBoard();
		}
		this.keyboard.show();
		runAction(PassGuardOption.KEYBOARD_SHOW_ACTION);
	}

	public void StopPassGuardKeyBoard() {
		if (isKeyBoardShowing()) {
			this.keyboard.hide();
			runAction(PassGuardOption.KEYBOARD_HIDE_ACTION);
		}
	}

	private void runAction(PassGuardOption which) {
		doAction action = (doAction) this.options.get(which);
		if (action != null) {
			action.doActionFunction();
		}
	}

	public boolean isKeyBoardShowing() {
		return this.keyboard != null && this.keyboard.isShowing();
	}

	public int getKeyboardHeight() {
		return this.keyboard == null ? 0 : this.keyboard.getHeight();
	}

	/** Empties the field and what was typed. */
	public void clear() {
		if (this.keyboard != null) {
			this.keyboard.clear();
		} else {
			setText("");
		}
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		if (!(Boolean) this.options.get(PassGuardOption.IS_CLIP)) {
			return false;
		}
		return super.onTextContextMenuItem(id);
	}

	private byte[] plain() {
		return this.keyboard == null ? new byte[0] : this.keyboard.getPlainText().getBytes(UTF_8);
	}

	/** MD5 of what was typed, 32 lower-case hex digits; "" when nothing was typed. */
	public String getMD5() {
		byte[] plain = plain();
		if (plain.length == 0) {
			return "";
		}
		try {
			return Hex.toHexString(MessageDigest.getInstance("MD5").digest(plain));
		} catch (java.security.NoSuchAlgorithmException e) {
			return "";
		}
	}

	/** SM3 digest of what was typed, in hex; "" when nothing was typed. */
	public String getSM3Ciphertext() {
		byte[] plain = plain();
		if (plain.length == 0) {
			return "";
		}
		SM3Digest digest = new SM3Digest();
		digest.update(plain, 0, plain.length);
		byte[] out = new byte[digest.getDigestSize()];
		digest.doFinal(out, 0);
		return Hex.toHexString(out);
	}

	/** SM4 (ECB, PKCS7 padding) of what was typed under the cipher key, in Base64; "" without a key or text. */
	public String getSM4Ciphertext() {
		String cipherKey = (String) this.options.get(PassGuardOption.CIPHER_KEY);
		if (cipherKey == null) {
			return "";
		}
		try {
			return blockCipher(new SM4Engine(), Hex.decode(cipherKey));
		} catch (RuntimeException e) {
			return "";
		}
	}

	/** AES-256 (ECB, PKCS7 padding) of what was typed under the cipher key, in Base64; "" without a key or text. */
	public String getAESCiphertext() {
		String cipherKey = (String) this.options.get(PassGuardOption.CIPHER_KEY);
		if (cipherKey == null) {
			return "";
		}
		try {
			return blockCipher(new AESEngine(), cipherKey.getBytes(UTF_8));
		} catch (RuntimeException e) {
			return "";
		}
	}

	private String blockCipher(BlockCipher engine, byte[] key) {
		byte[] plain = plain();
		if (plain.length == 0) {
			return "";
		}
		PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(engine);
		cipher.init(true, new KeyParameter(key));
		byte[] out = new byte[cipher.getOutputSize(plain.length)];
		int length = cipher.processBytes(plain, 0, plain.length, out, 0);
		try {
			length += cipher.doFinal(out, length);
		} catch (InvalidCipherTextException e) {
			return "";
		}
		return Base64.encodeToString(out, 0, length, Base64.NO_WRAP);
	}

	/**
	 * SM2 (C1C3C2) of what was typed under the public key in ECC_KEY (a point in hex), in hex; ""
	 * when no such key is set, as in this app.
	 */
	public String getSM2Ciphertext() {
		String publicKey = (String) this.options.get(PassGuardOption.ECC_KEY);
		byte[] plain = plain();
		if (publicKey == null || plain.length == 0) {
			return "";
		}
		try {
			X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
			ECDomainParameters domain = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN());
			SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
			engine.init(true, new ParametersWithRandom(
					new ECPublicKeyParameters(curve.getCurve().decodePoint(Hex.decode(publicKey)), domain), new SecureRandom()));
			return Hex.toHexString(engine.processBlock(plain, 0, plain.length));
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * RSA/AES of what was typed: a new AES-128 key enciphered by the RSA public key in PUBLIC_KEY
	 * (X.509, Base64), then ":", then the text enciphered by that AES key, both in Base64; "" when
	 * no such key is set, as in this app.
	 */
	public String getRSAAESCiphertext() {
		String publicKey = (String) this.options.get(PassGuardOption.PUBLIC_KEY);
		if (publicKey == null || plain().length == 0) {
			return "";
		}
		try {
			PublicKey rsaKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
			byte[] aesKey = new byte[16];
			new SecureRandom().nextBytes(aesKey);
			Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			rsa.init(Cipher.ENCRYPT_MODE, rsaKey);
			return Base64.encodeToString(rsa.doFinal(aesKey), Base64.NO_WRAP) + ":" + blockCipher(new AESEngine(), aesKey);
		} catch (Exception e) {
			return "";
		}
	}
}
