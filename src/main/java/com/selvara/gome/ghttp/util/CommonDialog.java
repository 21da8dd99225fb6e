/*
 * Builds a styled message dialog from strings collected on a Builder. create reads them all at
 * that moment, so setters called afterwards do not affect a dialog already made. Each button is
 * shown only when it has a label. A click first dismisses the dialog and then calls the listener
 * with the fixed id bound to that button. The int overloads turn string resource ids into text
 * through the context and hand off to the String setters.
 */
package com.selvara.gome.ghttp.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvara.gome.ghttp.R;

/**
 * A message dialog with an optional title and up to two buttons (cancel on the left, confirm on
 * the right). Each button dismisses the dialog and then tells its listener the button's id, as
 * ClipBoardDialog does: cancel (positiveButton) BUTTON_POSITIVE, confirm (negativeButton)
 * BUTTON_NEGATIVE.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Keeps the values until create. Each create builds a new dialog, so one builder can make
     * several.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String btn_confirm;
        private String btn_cancle;
        private DialogInterface.OnClickListener mOnConfirmClickListener;
        private DialogInterface.OnClickListener mOnCancleClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setConfirmButton(String btnConfirm, DialogInterface.OnClickListener onConfirmListener) {
            this.btn_confirm = btnConfirm;
            this.mOnConfirmClickListener = onConfirmListener;
            return this;
        }

        public Builder setCancleButton(String btnCancle, DialogInterface.OnClickListener onCancleClickListener) {
            this.btn_cancle = btnCancle;
            this.mOnCancleClickListener = onCancleClickListener;
            return this;
        }

        public CommonDialog create() {
            final CommonDialog dialog = new CommonDialog(context, R.style.g_http_sdk_Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.g_http_common_dialog, null);
            TextView titleView = layout.findViewById(R.id.title);
            // An empty or null title hides the title view, but the text is still set either way.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            titleView.setText(title);
            ((TextView) layout.findViewById(R.id.message)).setText(message);
            // Existing listeners switch on these constants, so the view ids and the ids passed
            // here must change together.
            bind(dialog, (Button) layout.findViewById(R.id.positiveButton), btn_cancle, mOnCancleClickListener, DialogInterface.BUTTON_POSITIVE);
            bind(dialog, (Button) layout.findViewById(R.id.negativeButton), btn_confirm, mOnConfirmClickListener, DialogInterface.BUTTON_NEGATIVE);
            // The content view is set after both buttons are bound. The dialog is not shown here,
            // so callers must call show.
            dialog.setContentView(layout);
            return dialog;
        }

        /** A button without a label is hidden. */
        private void bind(final CommonDialog dialog, Button button, String label, final DialogInterface.OnClickListener listener, final int which) {
            // With no label the button is gone and no click handler is set, so its listener is
            // never called.
            if (TextUtils.isEmpty(label)) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(label);
            // which and dialog are captured per button, so both lambdas share one dialog but
            // report different ids.
            button.setOnClickListener(v -> {
                // Dismiss runs first, so a listener that opens another dialog does so with this
                // one already closed. A null listener still closes the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            });
        }

        /** The resource-id forms, used by the app's permission dialogs. */
        public Builder setMessage(int message) {
            // getString throws Resources.NotFoundException for an unknown id, before any builder
            // field changes.
            return setMessage(context.getString(message));
        }

        public Builder setTitle(int title) {
            return setTitle(context.getString(title));
        }

        public Builder setConfirmButton(int btnConfirm, DialogInterface.OnClickListener onConfirmListener) {
            return setConfirmButton(context.getString(btnConfirm), onConfirmListener);
        }

        public Builder setCancleButton(int btnCancle, DialogInterface.OnClickListener onCancleClickListener) {
            return setCancleButton(context.getString(btnCancle), onCancleClickListener);
        }
    }
}
