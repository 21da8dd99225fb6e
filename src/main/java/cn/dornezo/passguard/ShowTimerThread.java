package cn.dornezo.passguard;

/**
 * Masks the character the edit text shows for a moment; stopTimer masks it at once.
 */
final class ShowTimerThread extends MaskTimerThread
{
	ShowTimerThread(KeyboardClickListener owner) {
		super(owner);
	}

	@Override
	void mask() {
		this.owner.keyboard.textOps.maskText();
	}
}
