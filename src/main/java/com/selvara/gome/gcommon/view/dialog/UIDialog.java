/*
 * Wraps a BaseDialog in a builder that inflates the shared dialog frame once. The caller then adds
 * content, a title and button text before create or show puts the frame into a new dialog. Both
 * buttons report to the builder's own onClick, so a subclass overrides it, tells the buttons apart
 * by view id, and calls autoDismiss when a click should close the dialog.
 */
package com.selvara.gome.gcommon.view.dialog;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.base.BaseDialog;

/**
 * The frame of the app's dialogs (layout ui_dialog): an optional title, the caller's own view,
 * and cancel / confirm buttons whose clicks go to the builder's onClick.
 */
public final class UIDialog {

    /**
     * B is the subclass's own type, so setters chained on a subclass keep returning that subclass.
     * The casts to B are unchecked.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {
        private final Context mContext;
        private final View mContentView;
        private final ViewGroup mContainer;
        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private BaseDialog mDialog;

        public Builder(Context context) {
            mContext = context;
            mContentView = LayoutInflater.from(context).inflate(R.layout.ui_dialog, null);
            mContainer = mContentView.findViewById(R.id.ll_ui_container);
            mTitleView = mContentView.findViewById(R.id.tv_ui_title);
            mCancelView = mContentView.findViewById(R.id.tv_ui_cancel);
            mConfirmView = mContentView.findViewById(R.id.tv_ui_confirm);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public B setCustomView(@LayoutRes int id) {
            // Attaches the inflated layout inside the frame's container, and each call appends
            // another one.
            LayoutInflater.from(mContext).inflate(id, mContainer, true);
            return (B) this;
        }

        /**
         * Searches the whole frame, so it also finds views added through setCustomView.
         */
        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            // Makes the title view visible on every call, even for empty text.
            mTitleView.setVisibility(View.VISIBLE);
            return (B) this;
        }

        public B setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return (B) this;
        }

        public B setCancel(CharSequence text) {
            mCancelView.setText(text);
            // Null or empty text hides the cancel button entirely; setConfirm has no such rule.
            mCancelView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        /** Closes the dialog after a button's click. */
        public void autoDismiss() {
            // mDialog exists only after create or show, so before that this does nothing.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public BaseDialog create() {
            // Each call makes a new BaseDialog around the same content view and replaces mDialog,
            // so getDialog and autoDismiss act on the newest one.
            mDialog = new BaseDialog(mContext);
            mDialog.setContentView(mContentView);
            return mDialog;
        }

        public BaseDialog show() {
            BaseDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * Empty here; subclasses override it to receive both button clicks wired in the
         * constructor.
         */
        @Override
        public void onClick(View view) {
        }
    }
}
