package cn.dornezo.passguard;

/**
 * Masks the character the text view shows for a moment; stopTimer masks it at once.
 */
class MaskTimerThread extends Thread
{
	static final long SHOW_MILLIS = 1000L;

	final KeyboardClickListener owner;

	MaskTimerThread(KeyboardClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(SHOW_MILLIS);
		} catch (InterruptedException e) {
			return;
		}
		this.owner.keyboard.editText.post(new Runnable() {
			@Override
			public void run() {
				mask();
			}
		});
	}

	void mask() {
		this.owner.keyboard.textViewOps.maskText();
	}
}
