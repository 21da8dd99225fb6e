package cn.dornezo.passguard;

import android.view.View;

/**
 * Holding the backspace key down removes one character every REPEAT_MILLIS until it is let go.
 */
final class KeyboardHolder implements View.OnLongClickListener, Runnable
{
	static final long REPEAT_MILLIS = 100L;

	KeyboardClickListener owner;
	private View key;

	KeyboardHolder(KeyboardClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onLongClick(View v) {
		this.key = v;
		v.post(this);
		return true;
	}

	@Override
	public final void run() {
		if (this.key.isPressed()) {
			new KeyboardResetTask(this).run();
			this.key.postDelayed(this, REPEAT_MILLIS);
		}
	}
}
