/*
 * Runnable that deletes one character through the holder's owner keyboard, trimming the encrypted
 * buffer when encrypting, then the text view when enabled, and the edit text last.
 */
package cn.dornezo.passguard;

final class KeyboardResetTask implements Runnable
{
	private KeyboardHolder holder;

	KeyboardResetTask(KeyboardHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		if ((Boolean) this.holder.owner.keyboard.getOption(PassGuardOption.IS_ENCRYPT)) {
			this.holder.owner.keyboard.trimEncryptedText();
		}
		if ((Boolean) this.holder.owner.keyboard.getOption(PassGuardOption.IS_NEED_TEXTVIEW)) {
			this.holder.owner.keyboard.textViewOps.deleteChar();
		}
		this.holder.owner.keyboard.textOps.deleteChar();
	}
}
