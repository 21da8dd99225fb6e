/*
 * Builds a modal prompt dialog through a fluent Builder: the setters only record title, message,
 * platform code, button text and click listeners, and no view is touched until create() is called.
 * create() inflates the clip-board layout under the SDK dialog style and shows or hides the title,
 * platform logo and action button depending on which values were set. It binds the close icon and
 * the action button so that each click dismisses the dialog, then runs the matching listener, then
 * reports the click to the analytics helper. A message takes precedence over a custom content
 * view, and outside touches never cancel the dialog.
 */
package com.selvara.gome.ghttp.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.ghttp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 提示信息对话框
 */
public class ClipBoardDialog extends Dialog {

    public ClipBoardDialog(Context context) {
        super(context);
    }

    public ClipBoardDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Collects settings in plain fields, and each setter returns this so calls can be chained.
     * Calling a setter again overwrites the earlier value. create() reads the fields without
     * clearing them, so one Builder can produce several dialogs.
     */
    public static class Builder {
        private Context context;
        private String message;
        /**
         * Chooses the logo in create(). Null or empty hides the logo view; any other value shows
         * one of the bundled logos.
         */
        private String platform_code;
        private String title;
        private String btn_confirm;
        private String btn_cancle;
        public DialogInterface.OnClickListener mOnConfirmClickListener;
        private DialogInterface.OnClickListener mOnCancleClickListener;
        private TextView mTv_message;
        /**
         * Used by create() only when message is null; it then replaces every child of the content
         * container.
         */
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPlatform(String code) {
            this.platform_code = code;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * The listener is wired to the close icon in create(). Without a listener the icon still
         * dismisses the dialog.
         */
        public Builder setCancleButton(int btnCancle, DialogInterface.OnClickListener onCancleClickListener) {

            this.btn_cancle = (String) context
                    .getText(btnCancle);
            this.mOnCancleClickListener = onCancleClickListener;
            return this;
        }

        public Builder setCancleButton(String btnCancle,
                                       DialogInterface.OnClickListener onCancleClickListener) {

            this.btn_cancle = btnCancle;
            this.mOnCancleClickListener = onCancleClickListener;
            return this;
        }
        /**
         * Only a non-empty confirm text makes create() show the action button; setting the
         * listener alone does not.
         */
        public Builder setConfirmButton(int btnConfirm, DialogInterface.OnClickListener onConfirmListener) {

            this.btn_confirm = (String) context
                    .getText(btnConfirm);
            this.mOnConfirmClickListener = onConfirmListener;
            return this;
        }

        public Builder setConfirmButton(String btnConfirm, DialogInterface.OnClickListener onConfirmListener) {
            this.btn_confirm = btnConfirm;
            this.mOnConfirmClickListener = onConfirmListener;
            return this;
        }
        /**
         * Builds a new dialog from the current fields on every call. Call it after all setters,
         * because later setter calls do not reach a dialog that already exists.
         */
        public ClipBoardDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final ClipBoardDialog dialog = new ClipBoardDialog(context, R.style.g_http_sdk_Dialog);
            // Inflated with no parent view; its layout parameters are supplied when it is added to
            // the dialog.
            View layout = inflater.inflate(R.layout.g_dialog_clip_board_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCanceledOnTouchOutside(false);
            // TextUtils.isEmpty treats null and "" alike, so a title of "" hides the title view
            // just as an unset title does.
            if (TextUtils.isEmpty(title)) {
             ((TextView) layout.findViewById(R.id.title)).setVisibility(View.GONE);
            } else {
                ((TextView) layout.findViewById(R.id.title)).setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.title)).setText(title);
            }
            if(TextUtils.isEmpty(platform_code)){
                ((ImageView) layout.findViewById(R.id.platform_logo)).setVisibility(View.GONE);
            }else {
                ((ImageView) layout.findViewById(R.id.platform_logo)).setVisibility(View.VISIBLE);
                // Matching is exact and case-sensitive, so "JD" is not "jd" and falls to the
                // default branch.
                switch (platform_code) {
                    case "jd":
                        ((ImageView) layout.findViewById(R.id.platform_logo)).setImageResource(R.drawable.jd_logo);
                        break;

                    case "pdd":
                        ((ImageView) layout.findViewById(R.id.platform_logo)).setImageResource(R.drawable.pdd_logo);

                        break;
                    case "vph":
                        ((ImageView) layout.findViewById(R.id.platform_logo)).setImageResource(R.drawable.vph_logo);

                        break;
                    case "taobao":
                        ((ImageView) layout.findViewById(R.id.platform_logo)).setImageResource(R.drawable.tb_logo);

                        break;
                    case "happy":
                        ((ImageView) layout.findViewById(R.id.platform_logo)).setImageResource(R.drawable.zkl_logo);

                        break;
                    // Unknown codes show the same logo as the "happy" code instead of leaving the
                    // view empty.
                    default:
                        ((ImageView) layout.findViewById(R.id.platform_logo)).setImageResource(R.drawable.zkl_logo);

                        break;

                }
            }

            // set the cancel button
            if (mOnCancleClickListener != null) {
                ((ImageView) layout.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Dismissing first means the listener runs after this dialog is gone, so
                        // the listener can open another dialog or leave the screen.
                        dialog.dismiss();
                        mOnCancleClickListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
                        // The click is reported to the analytics helper only after the listener
                        // returns; if the listener throws, no report is made.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                // without a cancel listener the close button only dismisses the dialog
                ((ImageView) layout.findViewById(R.id.close))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
            }

            // set the confirm button
            if (!TextUtils.isEmpty(btn_confirm)) {
                ((Button) layout.findViewById(R.id.negativeButton)).setText(btn_confirm);
                // The button text is already set at this point; this check only decides whether a
                // click also reaches the caller's listener.
                if (mOnConfirmClickListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    // Same order as the close icon: dismiss, then the listener,
                                    // then the analytics report.
                                    dialog.dismiss();
                                    mOnConfirmClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                } else {
                    ((Button) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(
                        View.GONE);
                // Hidden together with the button whenever no confirm text is set.
                layout.findViewById(R.id.view).setVisibility(
                        View.GONE);

            }

            // set the content message
            if (message != null) {
                // A non-null message wins even when it is "". The message view then shows empty
                // text, and any content view passed to the builder is ignored.
                mTv_message = ((TextView) layout.findViewById(R.id.message));
                mTv_message.setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(
                        contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.FILL_PARENT));
            }
            dialog.setContentView(layout);
            // The dialog is returned unshown; the caller calls show() on it.
            return dialog;
        }

    }
}
