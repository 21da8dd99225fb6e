/*
 * Stand-in for Android-PickerView's TimePickerView (an outside library not served on Maven Central): wheel columns for
 * the year, month, day, hour, minute and second that setType turns on (year-month-day by default), starting at now;
 * submit hands the chosen date to the listener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Shows a NumberPicker column, starting at now, for each of year, month, day, hour, minute and
 * second whose type flag is set; on submit a day from the fixed 1–31 column is clamped to the
 * chosen month, so 31 with February 2023 gives 28.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar calendar = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, float contentTextSize) {
        super(context);
        this.listener = listener;
        for (int i = 0; i < FIELDS.length; i++) {
            if (type[i]) {
                int field = FIELDS[i];
                int min = field == Calendar.YEAR ? 1900 : calendar.getActualMinimum(field);
                int max = field == Calendar.YEAR ? 2100 : field == Calendar.DAY_OF_MONTH ? 31 : calendar.getActualMaximum(field);
                pickers[i] = addColumn(min, max, calendar.get(field));
                if (field == Calendar.MONTH) pickers[i].setFormatter(value -> String.valueOf(value + 1));
                if (contentTextSize > 0 && Build.VERSION.SDK_INT >= 29) {
                    pickers[i].setTextSize(contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
                }
            }
        }
    }

    @Override
    protected void onSubmit(View submit) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) chosen.set(FIELDS[i], pickers[i].getValue());
        }
        if (pickers[2] != null) {
            chosen.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        listener.onTimeSelect(chosen.getTime(), submit);
    }
}
