/*
 * Stand-in for Android-PickerView's picker base (an outside library not served on Maven Central): a dialog at the
 * bottom of the screen with a bar (cancel on the left, submit on the right) above a row of wheel columns.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout columns;
    protected final TextView cancelView;
    protected final TextView submitView;
    private final LinearLayout root;
    private final LinearLayout bar;
    private Dialog dialog;

    protected BasePickerView(Context context) {
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        bar = new LinearLayout(context);
        cancelView = barButton("取消");
        submitView = barButton("确定");
        View gap = new View(context);
        bar.addView(cancelView);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submitView);
        columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cancelView.setOnClickListener(v -> dismiss());
        submitView.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
    }

    private TextView barButton(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /**
     * Columns are platform NumberPickers with wrapping turned off, where the library draws its own
     * WheelView columns.
     */
    protected NumberPicker addColumn(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(false);
        columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void style(String cancelText, int cancelColor, int submitColor, float titleSize, int titleBgColor, int bgColor) {
        if (cancelText != null) cancelView.setText(cancelText);
        if (cancelColor != 0) cancelView.setTextColor(cancelColor);
        if (submitColor != 0) submitView.setTextColor(submitColor);
        if (titleSize > 0) {
            cancelView.setTextSize(titleSize);
            submitView.setTextSize(titleSize);
        }
        if (titleBgColor != 0) bar.setBackgroundColor(titleBgColor);
        root.setBackgroundColor(bgColor != 0 ? bgColor : 0xFFFFFFFF);
    }

    protected abstract void onSubmit(View submit);

    /**
     * This stub always shows a plain Dialog at the bottom, whereas by default the library's picker
     * is added to the activity's window with a slide-in animation and uses a dialog only when
     * asked to.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
