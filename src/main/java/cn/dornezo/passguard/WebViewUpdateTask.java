/*
 * When IS_WEBVIEW is set, pushes the field's current value into a page by running the JavaScript
 * function addText with the keyboard's web view id and the value. With encryption on, the value
 * sent is a mask prefix as long as the displayed or decrypted text. With encryption off, the value
 * is the edit text's contents.
 */
package cn.dornezo.passguard;

import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

final class WebViewUpdateTask implements Runnable
{
	private PassGuardKeyboard keyboard;

	WebViewUpdateTask(PassGuardKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final void run() {
		if ((Boolean) this.keyboard.getOption(PassGuardOption.IS_WEBVIEW)) {
			String maskedValue = this.keyboard.editText.getText().toString();

			String realValue = "";
			if ((this.keyboard.encryptedText != null) && (this.keyboard.encryptedText.length() > 0)) {
				// Decryption runs only for a non-empty encrypted buffer; otherwise the real value
				// stays "".
				realValue = PassGuardEncrypt.Decrypt(this.keyboard.encryptedText, this.keyboard.key);
			}

			String value = (Boolean) this.keyboard.getOption(PassGuardOption.IS_NEED_TEXTVIEW) ? maskedValue : realValue;
			if ((Boolean) this.keyboard.getOption(PassGuardOption.IS_ENCRYPT)) {
				// The mask must be at least as long as the chosen value, e.g. three characters
				// yield the first three of mask.
				value = this.keyboard.mask.substring(0, value.length());
			} 
			else {
				value = this.keyboard.textOps.getText();
			}
			// escape for the JavaScript string literal
			value = value.replace("\\", "\\\\").replace("'", "\\'");
			String url = "javascript:addText('" + this.keyboard.webViewId + "','" + value + "')";
			WebView webView = this.keyboard.webView;
			webView.loadUrl(url);
			// Also reports the loaded URL to SensorsData tracking.
			SensorsDataAutoTrackHelper.loadUrl2(webView, url);
		}
	}
}
