/*
 * Implements the keyboard's text operations directly on its EditText: reading, selecting,
 * inserting, deleting, moving the cursor and masking. Insert and delete first order the two
 * selection ends, since the start can lie after the end. They then rebuild the whole text by
 * clearing the field and appending the pieces around the selection, and finally place the cursor.
 * When the IS_WEBVIEW option is set, each insert or delete ends by asking the keyboard to update
 * its web view.
 */
package cn.dornezo.passguard;

import android.widget.EditText;

final class EditTextOperations implements TextOperations
{
	private PassGuardKeyboard keyboard;

	EditTextOperations(PassGuardKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final String getText() {
		return this.keyboard.editText.getText().toString();
	}

	@Override
	public final void setSelection(int start, int stop) {
		this.keyboard.editText.setSelection(start, stop);
	}

	@Override
	public final void insertText(String txt) {
		if (txt == null) {
			return;
		}
		CharSequence originalText = this.keyboard.editText.getText();
		if (originalText == null) {
			return;
		}
		// An empty field just gets the text appended; otherwise the selection is replaced, e.g.
		// "abcd" with selection 3..1 and txt "x" gives "a" + "x" + "d" = "axd".
		if (originalText.length() > 0) {
			int selectStart = this.keyboard.editText.getSelectionStart() < this.keyboard.editText.getSelectionEnd() ? this.keyboard.editText.getSelectionStart() : this.keyboard.editText.getSelectionEnd();
			int selectEnd = this.keyboard.editText.getSelectionStart() < this.keyboard.editText.getSelectionEnd() ? this.keyboard.editText.getSelectionEnd() : this.keyboard.editText.getSelectionStart();
			this.keyboard.editText.setText("");
			this.keyboard.editText.append(originalText.subSequence(0, selectStart) + txt + originalText.subSequence(selectEnd, originalText.length()));
			EditText editText = this.keyboard.editText;
			// Places the cursor one past the selection start, which is just after the inserted
			// text when txt is one character (2 in the "axd" example).
			editText.setSelection(selectStart + 1);
		} else {
			this.keyboard.editText.append(txt);
		}
		if ((Boolean) this.keyboard.getOption(PassGuardOption.IS_WEBVIEW)) {
			this.keyboard.updateWebView();
		}
	}

	@Override
	public final void deleteChar() {
		int selectStart = this.keyboard.editText.getSelectionStart() < this.keyboard.editText.getSelectionEnd() ? this.keyboard.editText.getSelectionStart() : this.keyboard.editText.getSelectionEnd();
		int selectEnd = this.keyboard.editText.getSelectionStart() < this.keyboard.editText.getSelectionEnd() ? this.keyboard.editText.getSelectionEnd() : this.keyboard.editText.getSelectionStart();

		// A cursor at position 0 with no selection has nothing before it to delete, and the web
		// view update is skipped too.
		if ((selectStart == 0) && (selectStart == selectEnd)) {
			return;
		}
		CharSequence originalText = this.keyboard.editText.getText();
		if ((originalText != null) && (originalText.length() > 0)) {
			this.keyboard.editText.setText("");
			// With no selection, the character before the cursor is removed; with a selection, the
			// selected range is removed. For example, "abcd" with the cursor at 2 becomes "a" +
			// "cd" = "acd", with the cursor at 1.
			if (selectStart == selectEnd) {
				selectStart--;
			}
			this.keyboard.editText.append(originalText.subSequence(0, selectStart));
			this.keyboard.editText.append(originalText.subSequence(selectEnd, originalText.length()));
			this.keyboard.editText.setSelection(selectStart);
		}
		if ((Boolean) this.keyboard.getOption(PassGuardOption.IS_WEBVIEW)) {
			this.keyboard.updateWebView();
		}
	}

	@Override
	public final void moveLeft() {
		// Moving left or right collapses any selection to a single cursor, starting from the lower
		// end on the left and the upper end on the right.
		int currentPosition = this.keyboard.editText.getSelectionStart();
		if (currentPosition > 0)
			this.keyboard.editText.setSelection(currentPosition - 1);
	}

	@Override
	public final void moveRight() {
		int currentPosition = this.keyboard.editText.getSelectionEnd();
		if (currentPosition < this.keyboard.editText.length())
			this.keyboard.editText.setSelection(currentPosition + 1);
	}

	@Override
	public final int getSelectionStart() {
		return this.keyboard.editText.getSelectionStart() < this.keyboard.editText.getSelectionEnd() ? this.keyboard.editText.getSelectionStart() : this.keyboard.editText.getSelectionEnd();
	}

	@Override
	public final int getSelectionEnd() {
		return this.keyboard.editText.getSelectionStart() < this.keyboard.editText.getSelectionEnd() ? this.keyboard.editText.getSelectionEnd() : this.keyboard.editText.getSelectionStart();
	}

	@Override
	public final void clear() {
		// Unlike insert and delete, clearing does not trigger a web view update.
		this.keyboard.editText.setText("");
	}

	@Override
	public final void maskText() {
		// Replaces every character with "*", keeping the length and the selection; e.g. "ab1" with
		// the cursor at 3 becomes "***" with the cursor at 3.
		int n = this.keyboard.editText.length();
		int s = this.keyboard.editText.getSelectionStart();
		int p = this.keyboard.editText.getSelectionEnd();
		this.keyboard.editText.setText("");
		for (int i = 0; i != n; i ++) {
			this.keyboard.editText.append("*");
		}
		this.keyboard.editText.setSelection(s, p);
	}

	@Override
	public final void onKeyboardShow() {
	}

	@Override
	public final void onKeyboardHide() {
	}
}
