/*
 * Stand-in for Android-PickerView's OptionsPickerView (an outside library not served on Maven Central): one wheel
 * column of the given items; submit hands the chosen index to the listener (the second and third are 0).
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private NumberPicker picker;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> items) {
        columns.removeAllViews();
        picker = addColumn(0, Math.max(0, items.size() - 1), 0);
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        if (labels.length > 0) picker.setDisplayedValues(labels);
    }

    @Override
    protected void onSubmit(View submit) {
        listener.onOptionsSelect(picker == null ? 0 : picker.getValue(), 0, 0, submit);
    }
}
