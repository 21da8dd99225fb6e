package cn.dornezo.passguard;

import java.security.SecureRandom;

/**
 * Keeps typed characters out of the field's text in memory: each character is stored as one unit
 * of UNIT hex digits, a random salt and the character mixed with the salt and the keyboard's key.
 */
final class PassGuardEncrypt
{
	static final int UNIT = 8;

	private static final SecureRandom RANDOM = new SecureRandom();

	private PassGuardEncrypt() {
	}

	/** A new random key for one keyboard. */
	static String newKey() {
		return Long.toHexString(RANDOM.nextLong());
	}

	/** One character as a unit. */
	static String Encrypt(char c, String key) {
		int salt = RANDOM.nextInt(0x10000);
		return String.format("%04x%04x", salt, (c ^ salt ^ key.hashCode()) & 0xFFFF);
	}

	/** The characters the units stand for. */
	static String Decrypt(String encryptedText, String key) {
		StringBuilder plain = new StringBuilder(encryptedText.length() / UNIT);
		for (int i = 0; i + UNIT <= encryptedText.length(); i += UNIT) {
			int salt = Integer.parseInt(encryptedText.substring(i, i + 4), 16);
			int mixed = Integer.parseInt(encryptedText.substring(i + 4, i + UNIT), 16);
			plain.append((char) ((mixed ^ salt ^ key.hashCode()) & 0xFFFF));
		}
		return plain.toString();
	}
}
