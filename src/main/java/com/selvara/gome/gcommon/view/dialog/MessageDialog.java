/*
 * Builds a confirm/cancel message dialog on top of UIDialog.Builder, adding only the message body
 * and the button handling. Callers set a message, optionally set a listener, then call create,
 * which refuses an empty message. Button clicks arrive in the builder's onClick. It dismisses
 * through autoDismiss and then reports the choice to the listener, passing the dialog from
 * getDialog.
 */
package com.selvara.gome.gcommon.view.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.base.BaseDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 消息对话框
 *
 */
public final class MessageDialog {

    /**
     * Only onConfirm must be implemented. onCancel defaults to doing nothing, so a lambda can
     * serve as the listener.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }

    public static final class Builder
            extends UIDialog.Builder<Builder> {

        private final TextView mMessageView;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.message_dialog);
            // The lookup must follow setCustomView, because the view lives in that custom layout.
            // setMessage writes straight into it, so the text is held by the view and not by the
            // builder.
            mMessageView = findViewById(R.id.tv_message_message);
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * The message is read back from the TextView, so a message that was never set and an
         * explicit empty string both fail here, and no dialog is built.
         */
        @Override
        public BaseDialog create() {
            // 提示内容不能为空
            if ("".equals(mMessageView.getText().toString())){
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            // Any other view id matches neither branch and is only tracked. With a null listener
            // the dialog is still dismissed, but no callback runs.
            final int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }

            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
