package com.selvara.gzsz.view.dailog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selvara.gzsz.R;

/**
 * A message dialog with an optional title and up to two buttons; each button dismisses the dialog
 * before its listener runs.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String confirmText;
        private String cancleText;
        private DialogInterface.OnClickListener confirmListener;
        private DialogInterface.OnClickListener cancleListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            return setTitle(context.getString(title));
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            return setMessage(context.getString(message));
        }

        public Builder setConfirmButton(String text, DialogInterface.OnClickListener listener) {
            this.confirmText = text;
            this.confirmListener = listener;
            return this;
        }

        public Builder setConfirmButton(int text, DialogInterface.OnClickListener listener) {
            return setConfirmButton(context.getString(text), listener);
        }

        public Builder setCancleButton(String text, DialogInterface.OnClickListener listener) {
            this.cancleText = text;
            this.cancleListener = listener;
            return this;
        }

        public Builder setCancleButton(int text, DialogInterface.OnClickListener listener) {
            return setCancleButton(context.getString(text), listener);
        }

        public CommonDialog create() {
            final CommonDialog dialog = new CommonDialog(context, R.style.g_http_sdk_Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.g_dialog_common_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView titleView = layout.findViewById(R.id.common_dialog_title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            titleView.setText(title);
            ((TextView) layout.findViewById(R.id.common_dialog_message)).setText(message);
            bindButton(dialog, (Button) layout.findViewById(R.id.common_dialog_confirm), confirmText,
                    confirmListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (Button) layout.findViewById(R.id.common_dialog_cancle), cancleText,
                    cancleListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private static void bindButton(final CommonDialog dialog, Button button, String text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            if (TextUtils.isEmpty(text)) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
