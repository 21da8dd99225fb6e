/*
 * Handles taps on keyboard keys, each identified by its view's String tag. "done" submits and
 * "backspace" deletes from the encrypted buffer, the edit text and optionally the text view.
 * "shift" toggles the case state, the "change…" tags switch layouts, and "left" and "right" move
 * the text view cursor. Any other tag is a character key: it is recorded through appendChar and
 * shown plainly or as "*" depending on the encryption and show-password options, then keys may be
 * reordered and a one-shot shift is released. Each path that returns reports the click to
 * SensorsData tracking first.
 */
package cn.dornezo.passguard;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class KeyboardClickListener implements View.OnClickListener
{
	PassGuardKeyboard keyboard;

	KeyboardClickListener(PassGuardKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		// Every key view needs a String tag; an untagged view fails here.
		String tag = (String) v.getTag();

		if (tag.startsWith("numpad")) { // numpad keys carry a "numpad" prefix in their tag
			// For example, "numpad5" splits into "" and "5", leaving "5".
			tag = tag.split("numpad")[1];
		}
		// The press animation runs on every button before the tag is handled.
		if ((Boolean) this.keyboard.getOption(PassGuardOption.IS_BUTTON_NEED_PRESS_ANIM)) {
			for (int i = 0; i < this.keyboard.buttons.length; i ++) {
				this.keyboard.animateButton(this.keyboard.buttons[i]);
			}
		}
		// "done" and empty tags return early, so they skip reordering and the shift release.
		if (tag.equals("done")) {
			this.keyboard.submit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);

			return;
		}

		if (tag.equals("")) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);

			return;
		}

		if (tag.equals("backspace")) {
			// The encrypted buffer is trimmed together with the visible deletion so both keep the
			// same characters.
			this.keyboard.trimEncryptedText();
			this.keyboard.textOps.deleteChar();
			if ((Boolean) this.keyboard.getOption(PassGuardOption.IS_NEED_TEXTVIEW)) {
				this.keyboard.textViewOps.deleteChar();
			}
			PassGuardEdit.synKeyboardInput(tag);
		}

		else if (tag.equals("shift")) {
			// Without caps lock, each tap flips the case and toggles shiftOn. With caps lock
			// enabled, capsOn toggles on every tap, and when it was on, the case is flipped back
			// and shiftOn toggled again.
			if (!this.keyboard.capsLockEnabled) {
				this.keyboard.updateCase();
				this.keyboard.shiftOn = !this.keyboard.shiftOn;
			} else {
				this.keyboard.shiftOn = !this.keyboard.shiftOn;
				this.keyboard.resetShiftState();
				if (this.keyboard.capsOn) {
					this.keyboard.updateCase();
					this.keyboard.shiftOn = !this.keyboard.shiftOn;
				}
				this.keyboard.capsOn = !this.keyboard.capsOn;
			}
		}

		else if (tag.equals("changeletter") || tag.equals("changenumber")
				|| tag.equals("changespecial")) {
			this.keyboard.changeKeyboard(tag);
		}

		else if (tag.equals("left")) {
			this.keyboard.textViewOps.moveLeft();
		}

		else if (tag.equals("right")) {
			this.keyboard.textViewOps.moveRight();
		}

		else {
			// The length limit is checked against the text view's contents, not the edit text.
			if (this.keyboard.textViewOps.getText().length() < (Integer) this.keyboard.getOption(PassGuardOption.MAX_LENGTH)
					&& this.keyboard.canAppend(tag))
			{
				this.keyboard.appendChar(tag);
				if ((Boolean) this.keyboard.getOption(PassGuardOption.IS_ENCRYPT)) {
					if ((Boolean) this.keyboard.getOption(PassGuardOption.IS_NEED_TEXTVIEW)) {
						if (!(Boolean) this.keyboard.getOption(PassGuardOption.IS_PASSWORD_NEED_SHOW)) {
							this.keyboard.textViewOps.insertText("*");
							this.keyboard.textOps.insertText("*");
							PassGuardEdit.synKeyboardInput("*");
						} else {
							// Any running timer is stopped before timerThread is replaced. The
							// text view briefly shows the real character while the edit text only
							// ever gets "*".
							this.keyboard.stopTimer();
							this.keyboard.textViewOps.insertText(tag);
							this.keyboard.timerThread = new MaskTimerThread(this);
							this.keyboard.timerThread.start();
							this.keyboard.textOps.insertText("*");
						}
					} else {
						if ((Boolean) this.keyboard.getOption(PassGuardOption.IS_PASSWORD_NEED_SHOW)) {
							this.keyboard.stopTimer();
							this.keyboard.textOps.insertText(tag);
							this.keyboard.timerThread = new ShowTimerThread(this);
							this.keyboard.timerThread.start();
						} else {
							this.keyboard.textOps.insertText("*");
						}
					}
				} else {
					if ((Boolean) this.keyboard.getOption(PassGuardOption.IS_NEED_TEXTVIEW)) {
						this.keyboard.textViewOps.insertText(tag);
					}
					this.keyboard.textOps.insertText(tag);
					PassGuardEdit.synKeyboardInput(tag);
				}
			}

			// IS_REORDER is a bit set tested against reorderFlag. Reordering runs after every
			// character tap, even one rejected by the length or canAppend check.
			if ((((Integer) this.keyboard.getOption(PassGuardOption.IS_REORDER)) & PassGuardKeyboard.reorderFlag) != 0) {
				this.keyboard.reorderButtons();
			}
			// Shift is one-shot: it is released, and the case restored, after the next character
			// key.
			if (this.keyboard.shiftOn) {
				this.keyboard.shiftOn = false;
				this.keyboard.updateCase();
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);

	}
}
