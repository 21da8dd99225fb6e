/*
 * Assembles a themed dialog with an optional title, remote image, message or custom body, and up
 * to two buttons. The builder's setters only store strings and listeners. create() inflates the
 * layout, shows or hides each part depending on whether its value is empty, and installs click
 * handlers that dismiss before calling the stored listener. Each create call builds a new dialog
 * from the current builder state and also overwrites the builder's img and mTv_message references.
 */
package com.selvara.gome.gcommon.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.view.RoundImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Only the two Dialog constructors live here; all content is set up by Builder.create, which uses
 * the themed constructor.
 */
public class UserAuthDialog extends Dialog {

	public UserAuthDialog(Context context) {
		super(context);
	}

	public UserAuthDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {

		private Context context;
		private String message;
		private String title;
		/**
		 * An empty or null button text hides that button and the divider in create. An empty
		 * img_url skips image loading.
		 */
		private String btn_cancle, btn_confirm, img_url;
		public DialogInterface.OnClickListener mOnConfirmClickListener;
		private DialogInterface.OnClickListener mOnCancleClickListener;
		private View contentView;
		/**
		 * img and mTv_message are assigned inside create and are not read anywhere else in the
		 * builder.
		 */
		private RoundImageView img;
		private TextView mTv_message;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Set the Dialog message from String
		 * 
		 * @param message
		 * @return
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Set the Dialog message from resource
		 * 
		 * @param message
		 * @return
		 */
		public Builder setMessage(int message) {
			// The resource must be plain text, because the CharSequence from getText is cast
			// straight to String; the same applies to the other int setters.
			this.message = (String) context.getText(message);
			return this;
		}

		/**
		 * Set the Dialog title from resource
		 * 
		 * @param title
		 * @return
		 */
		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * Set the Dialog title from String
		 * 
		 * @param title
		 * @return
		 */
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Used as the body only when message is null; a message set by either setMessage overload
		 * takes precedence in create.
		 */
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		/**
		 * If non-empty, create loads this URL through GlideUtil, passing share_logo_square for
		 * both of its drawable arguments.
		 */
		public Builder setImage(String url) {
			this.img_url = url;
			return this;
		}

		/**
		 * Set the取消 button resource and it's listener
		 * 
		 * @param cancle
		 * @param listener
		 * @return
		 */
		public Builder setCancleButton(int cancle, DialogInterface.OnClickListener listener) {
			// A null listener is allowed: the button still shows, and its click only dismisses the
			// dialog.
			this.btn_cancle = (String) context.getText(cancle);
			this.mOnCancleClickListener = listener;
			return this;
		}

		/**
		 * Set the 取消 button text and it's listener
		 * 
		 * @param cancle
		 * @param listener
		 * @return
		 */
		public Builder setCancleButton(String cancle, DialogInterface.OnClickListener listener) {
			this.btn_cancle = cancle;
			this.mOnCancleClickListener = listener;
			return this;
		}

		/**
		 * Set the 确定 button resource and it's listener
		 * 
		 * @param confirm
		 * @param listener
		 * @return
		 */
		public Builder setConfirmButton(int confirm, DialogInterface.OnClickListener listener) {
			this.btn_confirm = (String) context.getText(confirm);
			this.mOnConfirmClickListener = listener;
			return this;
		}

		/**
		 * Set the 确定 button text and it's listener
		 * 
		 * @param confirm
		 * @param listener
		 * @return
		 */
		public Builder setConfirmButton(String confirm, DialogInterface.OnClickListener listener) {
			this.btn_confirm = confirm;
			this.mOnConfirmClickListener = listener;
			return this;
		}

		/**
		 * Values are read once here, so setter calls made after create do not affect a dialog that
		 * is already built.
		 */
		public UserAuthDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final UserAuthDialog dialog = new UserAuthDialog(context, com.selvara.gome.gcommon.R.style.g_http_sdk_Dialog);
			View layout = inflater.inflate(com.selvara.gome.gcommon.R.layout.g_dialog_user_auth_layout, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// Outside taps never close this dialog; the back key keeps Dialog's default cancel
			// behaviour.
			dialog.setCanceledOnTouchOutside(false);
			// set the title
			if (TextUtils.isEmpty(title)) {
				((TextView) layout.findViewById(com.selvara.gome.gcommon.R.id.title)).setVisibility(View.GONE);
			} else {
				((TextView) layout.findViewById(com.selvara.gome.gcommon.R.id.title)).setVisibility(View.VISIBLE);
				((TextView) layout.findViewById(com.selvara.gome.gcommon.R.id.title)).setText(title);
			}

			// set the image
			if (!TextUtils.isEmpty(img_url)) {
				// Example: if setImage was never called or was given "", img stays null and the
				// image view keeps its inflated state.
				img =  layout.findViewById(com.selvara.gome.gcommon.R.id.img);
				GlideUtil.loadImageLoading(context, img_url,
						img, com.selvara.gome.gcommon.R.drawable.share_logo_square, com.selvara.gome.gcommon.R.drawable.share_logo_square);
			}

			// set the cancle button
			if (!TextUtils.isEmpty(btn_cancle)) {
				((Button) layout.findViewById(com.selvara.gome.gcommon.R.id.positiveButton)).setText(btn_cancle);
				// The cancel text goes on the view with id positiveButton, and its listener
				// receives DialogInterface.BUTTON_POSITIVE as the which argument.
				if (mOnCancleClickListener != null) {
					((Button) layout.findViewById(com.selvara.gome.gcommon.R.id.positiveButton))
							.setOnClickListener(new android.view.View.OnClickListener() {
								@SensorsDataInstrumented
								public void onClick(View v) {
									// Dismiss runs before the listener, so the listener is called
									// with a dialog that has already been dismissed.
									dialog.dismiss();
									mOnCancleClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
									SensorsDataAutoTrackHelper.trackViewOnClick(v);
								}
							});
				} else {
					((Button) layout.findViewById(com.selvara.gome.gcommon.R.id.positiveButton))
							.setOnClickListener(new android.view.View.OnClickListener() {
								@SensorsDataInstrumented
								public void onClick(View v) {
									dialog.dismiss();
									SensorsDataAutoTrackHelper.trackViewOnClick(v);
								}
							});

				}
			} else {
				// Hiding either button also hides the divider with id view. With exactly one
				// button set, the divider is therefore gone.
				layout.findViewById(com.selvara.gome.gcommon.R.id.positiveButton).setVisibility(View.GONE);
				layout.findViewById(com.selvara.gome.gcommon.R.id.view).setVisibility(View.GONE);
			}

			// set the confirm button
			if (!TextUtils.isEmpty(btn_confirm)) {
				((Button) layout.findViewById(com.selvara.gome.gcommon.R.id.negativeButton)).setText(btn_confirm);
				// The confirm text goes on negativeButton, and its listener receives
				// BUTTON_NEGATIVE. Callers that switch on which must expect these values.
				if (mOnConfirmClickListener != null) {
					((Button) layout.findViewById(com.selvara.gome.gcommon.R.id.negativeButton))
							.setOnClickListener(new android.view.View.OnClickListener() {
								@SensorsDataInstrumented
								public void onClick(View v) {
									dialog.dismiss();
									mOnConfirmClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
									SensorsDataAutoTrackHelper.trackViewOnClick(v);
								}
							});
				} else {
					((Button) layout.findViewById(com.selvara.gome.gcommon.R.id.negativeButton))
							.setOnClickListener(new android.view.View.OnClickListener() {
								@SensorsDataInstrumented
								public void onClick(View v) {
									dialog.dismiss();
									SensorsDataAutoTrackHelper.trackViewOnClick(v);
								}
							});
				}
			} else {
				layout.findViewById(com.selvara.gome.gcommon.R.id.negativeButton).setVisibility(View.GONE);
				layout.findViewById(com.selvara.gome.gcommon.R.id.view).setVisibility(View.GONE);
			}

			// set the content message
			if (message != null) {
				// Any non-null message wins, even an empty one. setMessage("") clears the text
				// instead of falling back to contentView.
				mTv_message = ((TextView) layout.findViewById(com.selvara.gome.gcommon.R.id.message));
				mTv_message.setText(message);
			} else if (contentView != null) {
				// if no message set
				// add the contentView to the dialog body
				((LinearLayout) layout.findViewById(com.selvara.gome.gcommon.R.id.content)).removeAllViews();
				((LinearLayout) layout.findViewById(com.selvara.gome.gcommon.R.id.content)).addView(contentView,
						new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			}
			// If neither a message nor a contentView was given, the body keeps the layout's
			// default content.
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
