/*
 * Pops up a keyboard for one PassGuardEdit and turns key presses into edits of that field. The
 * constructor builds the keys from the layout, tags the spare number-pad key and labels every key.
 * It then gives all keys one shared KeyboardClickListener and this class's touch handler, and
 * gives backspace a repeating long-press. Options are read from the edit on each call, so most
 * take effect at once; IS_NUMPAD and MAX_LENGTH are read only here. With IS_ENCRYPT on, appendChar
 * and trimEncryptedText keep encryptedText in step with the field's selection, one
 * PassGuardEncrypt.UNIT per character, and getPlainText decodes it.
 */
package cn.dornezo.passguard;

import android.content.Context;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.selvara.gzsz.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The popup keyboard of a PassGuardEdit: a number pad and a letter pad (layout passguard_keyboard)
 * whose keys are Buttons tagged with what they type ("numpad0".."numpad9", letters, "_") or do
 * ("done", "backspace", "shift", "changeletter", "changenumber"). Typed characters are kept in
 * encryptedText, never in the field's text.
 */
public final class PassGuardKeyboard implements View.OnTouchListener
{
	/** IS_REORDER bit: shuffle the keys after each character key. */
	static final int reorderFlag = 2;

	/**
	 * Shared by every keyboard to shuffle key tags in reorderButtons.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * The same object as edit, seen as a plain EditText; MaskTimerThread posts its masking step to
	 * it.
	 */
	EditText editText;
	/**
	 * Every key of both pads, in layout order, including the keys of the pad that is hidden.
	 */
	Button[] buttons;
	TextOperations textOps;
	/**
	 * Set to the same object as textOps in the constructor; MaskTimerThread masks through this one
	 * and ShowTimerThread through textOps.
	 */
	TextOperations textViewOps;
	boolean shiftOn;
	boolean capsOn;
	boolean capsLockEnabled;
	/**
	 * The pending mask timer, or null; stopTimer ends it.
	 */
	MaskTimerThread timerThread;
	/**
	 * Character i of the field is digits i*8 up to i*8+8 here, so the units must stay in the
	 * field's order.
	 */
	String encryptedText = "";
	String key = PassGuardEncrypt.newKey();
	/**
	 * Built once from MAX_LENGTH; a later setMaxLength changes it only when initPassGuardKeyBoard
	 * builds a new keyboard.
	 */
	String mask;
	WebView webView;
	String webViewId;

	private final PassGuardEdit edit;
	private final View keyboardView;
	private final View numberPad;
	private final View letterPad;
	private final PopupWindow popup;
	/**
	 * The popup over a held letter-pad key, or null when none is shown.
	 */
	private PopupWindow tip;

	PassGuardKeyboard(PassGuardEdit edit) {
		this.edit = edit;
		this.editText = edit;
		Context context = edit.getContext();
		this.keyboardView = LayoutInflater.from(context).inflate(R.layout.passguard_keyboard, null);
		this.numberPad = this.keyboardView.findViewById(R.id.passguard_number_pad);
		this.letterPad = this.keyboardView.findViewById(R.id.passguard_letter_pad);
		// true starts on the number pad and blanks its change key; false starts on the letter pad.
		boolean numpadOnly = (Boolean) getOption(PassGuardOption.IS_NUMPAD);
		// The number pad's spare key leads to the letters, unless only numbers are wanted.
		Button change = (Button) this.keyboardView.findViewById(R.id.passguard_change_letter);
		// An empty tag is neither a character key nor one of the changeKeyboard words, so the key
		// types nothing.
		change.setTag(numpadOnly ? "" : "changeletter");
		change.setText(numpadOnly ? "" : context.getString(R.string.passguard_letters));

		List<Button> keys = new ArrayList<Button>();
		collectKeys(this.keyboardView, keys);
		// label and isCharKey cast each tag to String, so every Button in the layout needs a
		// String tag.
		this.buttons = keys.toArray(new Button[keys.size()]);
		KeyboardClickListener clickListener = new KeyboardClickListener(this);
		KeyboardHolder holder = new KeyboardHolder(clickListener);
		for (Button button : this.buttons) {
			label(button);
			button.setOnClickListener(clickListener);
			// onTouch returns false, so click and long-click still reach their listeners.
			button.setOnTouchListener(this);
			// The press feedback is given on touch, when the option asks for it.
			button.setSoundEffectsEnabled(false);
			if ("backspace".equals(button.getTag())) {
				button.setOnLongClickListener(holder);
			}
		}
		this.textOps = new EditTextOperations(this);
		this.textViewOps = this.textOps;
		StringBuilder stars = new StringBuilder();
		for (int i = 0; i < (Integer) getOption(PassGuardOption.MAX_LENGTH); i ++) {
			stars.append('*');
		}
		this.mask = stars.toString();
		showPad(numpadOnly ? this.numberPad : this.letterPad);
		// Full screen width, as tall as the inflated keys need.
		this.popup = new PopupWindow(this.keyboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private static void collectKeys(View view, List<Button> keys) {
		if (view instanceof Button) {
			keys.add((Button) view);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i ++) {
				collectKeys(group.getChildAt(i), keys);
			}
		}
	}

	/**
	 * Examples: "numpad7", "a" and "_" are character keys; "shift" and "done" are not.
	 */
	private static boolean isCharKey(Object tag) {
		String t = (String) tag;
		return t.startsWith("numpad") || t.length() == 1;
	}

	/** A character key shows what it types; the others keep their words. */
	private static void label(Button button) {
		String tag = (String) button.getTag();
		if (tag.startsWith("numpad")) {
			button.setText(tag.substring("numpad".length()));
		} else if (tag.length() == 1) {
			button.setText(tag);
		}
	}

	/**
	 * Reads the edit's options map at each call, so setters used after the keyboard is built are
	 * seen here.
	 */
	final Object getOption(PassGuardOption option) {
		return this.edit.option(option);
	}

	final boolean isShowing() {
		return this.popup.isShowing();
	}

	final void show() {
		// Only bit 1 (KEY_CHAOS_SWITCH_VIEW) shuffles here; 2 alone does not, and 3 does.
		if ((((Integer) getOption(PassGuardOption.IS_REORDER)) & PassGuardEdit.KEY_CHAOS_SWITCH_VIEW) != 0) {
			reorderButtons();
		}
		this.popup.showAtLocation(this.editText.getRootView(), Gravity.BOTTOM, 0, 0);
		this.textOps.onKeyboardShow();
	}

	final void hide() {
		// Masks any character still shown before the popup goes.
		stopTimer();
		hideTip();
		this.popup.dismiss();
		this.textOps.onKeyboardHide();
	}

	/** The height the keyboard takes at the screen's width, known before it is shown. */
	final int getHeight() {
		int width = this.editText.getResources().getDisplayMetrics().widthPixels;
		// Width fixed to the screen, height free, so the result is known even while the popup is
		// hidden.
		this.keyboardView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return this.keyboardView.getMeasuredHeight();
	}

	/** What was typed, from the encrypted store, or the field's text when encryption is off. */
	final String getPlainText() {
		// encryptedText is filled only while IS_ENCRYPT is true, so switching it after typing
		// changes what is read.
		if ((Boolean) getOption(PassGuardOption.IS_ENCRYPT)) {
			return PassGuardEncrypt.Decrypt(this.encryptedText, this.key);
		}
		return this.textOps.getText();
	}

	final void clear() {
		stopTimer();
		this.encryptedText = "";
		this.textOps.clear();
		if ((Boolean) getOption(PassGuardOption.IS_NEED_TEXTVIEW)) {
			this.textViewOps.clear();
		}
	}

	final void submit() {
		this.edit.StopPassGuardKeyBoard();
	}

	final boolean canAppend(String tag) {
		String regex = (String) getOption(PassGuardOption.INPUT_REGEX);
		// matches needs the whole tag to match: "[0-9]" accepts "5" but not "a" or "12".
		return regex == null || regex.length() == 0 || tag.matches(regex);
	}

	/** Stores the character where the field's selection is, replacing what is selected. */
	final void appendChar(String tag) {
		// Runs while the selection still marks where the character goes. Example: selection 2..2
		// over three stored units (24 digits) puts the new unit at digit 16.
		if (!(Boolean) getOption(PassGuardOption.IS_ENCRYPT)) {
			return;
		}
		int start = this.textOps.getSelectionStart() * PassGuardEncrypt.UNIT;
		int end = this.textOps.getSelectionEnd() * PassGuardEncrypt.UNIT;
		this.encryptedText = this.encryptedText.substring(0, start) + PassGuardEncrypt.Encrypt(tag.charAt(0), this.key)
				+ this.encryptedText.substring(end);
	}

	/** Removes from the store what backspace removes from the field. */
	final void trimEncryptedText() {
		if (!(Boolean) getOption(PassGuardOption.IS_ENCRYPT)) {
			return;
		}
		// Also reads the selection before the field changes. A caret at 3 removes digits 16..24; a
		// caret at 0 removes nothing; a selection 1..3 removes digits 8..24.
		int start = this.textOps.getSelectionStart();
		int end = this.textOps.getSelectionEnd();
		if (start == end) {
			if (start == 0) {
				return;
			}
			start--;
		}
		this.encryptedText = this.encryptedText.substring(0, start * PassGuardEncrypt.UNIT)
				+ this.encryptedText.substring(end * PassGuardEncrypt.UNIT);
	}

	final void stopTimer() {
		if (this.timerThread != null) {
			if (this.timerThread.isAlive()) {
				// interrupt makes the sleeping thread return without posting, so the mask is
				// applied here instead; a thread that has already ended posted its own.
				this.timerThread.interrupt();
				this.timerThread.mask();
			}
			this.timerThread = null;
		}
	}

	/** Flips the case of the letter keys. */
	final void updateCase() {
		// One-character letter tags swap case, so two calls restore them; digits, "_" and longer
		// tags are skipped.
		for (Button button : this.buttons) {
			String tag = (String) button.getTag();
			if (tag.length() == 1 && Character.isLetter(tag.charAt(0))) {
				char c = tag.charAt(0);
				button.setTag(String.valueOf(Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c)));
				label(button);
			}
		}
	}

	/** Shows on the shift key whether shift is on. */
	final void resetShiftState() {
		for (Button button : this.buttons) {
			if ("shift".equals(button.getTag())) {
				button.setSelected(this.shiftOn);
			}
		}
	}

	/** Deals the characters of the pad in view to its character keys in a random order. */
	final void reorderButtons() {
		// Only the pad in view is shuffled; its other keys and the hidden pad keep their tags. On
		// the number pad the ten "numpadN" tags are dealt to the ten keys.
		View pad = this.numberPad.getVisibility() == View.VISIBLE ? this.numberPad : this.letterPad;
		List<Button> keys = new ArrayList<Button>();
		collectKeys(pad, keys);
		List<Button> charKeys = new ArrayList<Button>();
		List<Object> tags = new ArrayList<Object>();
		for (Button button : keys) {
			if (isCharKey(button.getTag())) {
				charKeys.add(button);
				tags.add(button.getTag());
			}
		}
		Collections.shuffle(tags, RANDOM);
		for (int i = 0; i < charKeys.size(); i ++) {
			charKeys.get(i).setTag(tags.get(i));
			label(charKeys.get(i));
		}
	}

	final void changeKeyboard(String tag) {
		if (tag.equals("changeletter")) {
			showPad(this.letterPad);
		} else if (tag.equals("changenumber")) {
			showPad(this.numberPad);
		}
		// Runs after the switch, so the pad now in view is the one shuffled.
		if ((((Integer) getOption(PassGuardOption.IS_REORDER)) & PassGuardEdit.KEY_CHAOS_SWITCH_VIEW) != 0) {
			reorderButtons();
		}
	}

	private void showPad(View pad) {
		this.numberPad.setVisibility(pad == this.numberPad ? View.VISIBLE : View.GONE);
		this.letterPad.setVisibility(pad == this.letterPad ? View.VISIBLE : View.GONE);
	}

	final void animateButton(View button) {
		// Shrinks to 90% about the key's centre in 80 ms, then REVERSE with one repeat grows it
		// back: 160 ms in all.
		ScaleAnimation animation = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		animation.setDuration(80L);
		animation.setRepeatMode(Animation.REVERSE);
		animation.setRepeatCount(1);
		button.startAnimation(animation);
	}

	final void updateWebView() {
		if (this.webView != null) {
			// Runs the update on the web view's own queue; nothing is done when no web view is
			// set.
			this.webView.post(new WebViewUpdateTask(this));
		}
	}

	/** Press feedback, and the tip over a letter pad key while it is held. */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			if ((Boolean) getOption(PassGuardOption.IS_BUTTON_NEED_PRESS)) {
				// Sound is enabled just around playSoundEffect, which plays nothing while it is
				// off; the constructor keeps it off so the click itself makes no second sound.
				v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
				v.setSoundEffectsEnabled(true);
				v.playSoundEffect(SoundEffectConstants.CLICK);
				v.setSoundEffectsEnabled(false);
			}
			// width > 0 means the key has been laid out, which showTip needs for the tip's size.
			if (this.letterPad.getVisibility() == View.VISIBLE && isCharKey(v.getTag()) && v.getWidth() > 0) {
				showTip(v);
			}
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			hideTip();
		}
		return false;
	}

	private void showTip(View key) {
		hideTip();
		ViewGroup row = (ViewGroup) key.getParent();
		int index = row.indexOfChild(key);
		// The first key of a row gets "left", the last "right", and the others "top".
		String direction = index == 0 ? "left" : index == row.getChildCount() - 1 ? "right" : "top";
		int width = key.getWidth();
		// The tip is as wide as the key and twice as tall, and the key's parent must be a
		// ViewGroup row.
		this.tip = new PopupWindow(new TipView(key.getContext(), (String) key.getTag(), width, 0, direction, null), width, width << 1);
		// Touches go through to the keys under the tip.
		this.tip.setTouchable(false);
		int[] location = new int[2];
		key.getLocationInWindow(location);
		// The tip's bottom lines up with the key's bottom: a key at y 1000, 120 high and 90 wide,
		// gives a tip 180 high at y 940.
		this.tip.showAtLocation(key, Gravity.NO_GRAVITY, location[0], location[1] + key.getHeight() - (width << 1));
	}

	private void hideTip() {
		if (this.tip != null) {
			this.tip.dismiss();
			this.tip = null;
		}
	}
}
