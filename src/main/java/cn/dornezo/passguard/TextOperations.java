package cn.dornezo.passguard;

/**
 * The edits the keyboard makes on a text field.
 */
interface TextOperations
{
	String getText();

	void setSelection(int start, int stop);

	void insertText(String txt);

	void deleteChar();

	void moveLeft();

	void moveRight();

	int getSelectionStart();

	int getSelectionEnd();

	void clear();

	void maskText();

	void onKeyboardShow();

	void onKeyboardHide();
}
