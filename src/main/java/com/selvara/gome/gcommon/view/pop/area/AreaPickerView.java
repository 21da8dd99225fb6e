/*
 * Builds a bottom sheet in code: a confirm text above a row of three equal-width NumberPicker
 * columns filled from the nested AddressBean tree. Filling a column always refills every column to
 * its right from the current picks. This keeps province, city and district consistent whether the
 * user scrolls, setSelect runs or the dialog first opens. On confirm the dialog closes and the
 * callback gets the column positions, with the district only when its column holds items.
 */
package com.selvara.gome.gcommon.view.pop.area;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selvara.gome.gmodel.entity.AddressBean;

import java.util.Collections;
import java.util.List;

/**
 * A bottom dialog choosing province, city and (where the city has them) district, one column
 * each; confirm hands the chosen positions to the callback (two or three of them).
 */
public class AreaPickerView extends Dialog {

    public interface AreaPickerViewCallback {
        /**
         * Receives positions, not labels: for province 1, city 0, district 3 it gets (1, 0, 3),
         * and for a city with no districts (1, 0).
         */
        void callback(int... value);
    }

    private final List<AddressBean> areas;
    private final NumberPicker[] columns = new NumberPicker[3];
    private AreaPickerViewCallback callback;

    public AreaPickerView(Context context, int themeResId, List<AddressBean> areas) {
        super(context, themeResId);
        // A null list is treated as empty, so every column shows nothing and confirm calls no
        // callback.
        this.areas = areas == null ? Collections.<AddressBean>emptyList() : areas;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.END);
        // Converts 14 dp to pixels with the screen density; at density 3 this gives 42 px.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so the callback runs with it already
            // closed.
            dismiss();
            if (callback != null && !this.areas.isEmpty()) {
                // Column 2 is enabled only when the chosen city has districts, and that decides
                // whether two or three values go out.
                if (columns[2].isEnabled()) {
                    callback.callback(columns[0].getValue(), columns[1].getValue(), columns[2].getValue());
                } else {
                    callback.callback(columns[0].getValue(), columns[1].getValue());
                }
            }
        });
        root.addView(confirm);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            columns[i] = new NumberPicker(context);
            // Without wrapping, scrolling stops at the first and last names instead of cycling.
            columns[i].setWrapSelectorWheel(false);
            row.addView(columns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        // A new province resets the city to its first entry, and the cascade in fill then resets
        // the district too.
        columns[0].setOnValueChangedListener((picker, oldVal, newVal) -> fill(1, children(newVal, -1), 0));
        columns[1].setOnValueChangedListener((picker, oldVal, newVal) -> fill(2, children(columns[0].getValue(), newVal), 0));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Runs last because fill reads and writes all three columns, which exist only after the
        // loop above.
        fill(0, this.areas, 0);
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        this.callback = callback;
    }

    /** Shows the given positions (null: the first of each column). */
    public void setSelect(int[] positions) {
        // A missing or empty positions array selects province 0. With only one position, the city
        // and district fall back to their first entries through the cascade.
        int province = positions != null && positions.length > 0 ? positions[0] : 0;
        fill(0, areas, province);
        if (positions != null && positions.length > 1) {
            fill(1, children(province, -1), positions[1]);
            fill(2, children(province, positions[1]), positions.length > 2 ? positions[2] : 0);
        }
    }

    /** The areas inside the chosen province (city < 0) or city. */
    private List<AddressBean> children(int province, int city) {
        if (province >= areas.size()) {
            return null;
        }
        List<AddressBean> cities = areas.get(province).getChildren();
        if (city < 0 || cities == null || city >= cities.size()) {
            return cities;
        }
        return cities.get(city).getChildren();
    }

    /** Puts the names of items into column i at position, and fills the columns after it. */
    private void fill(int i, List<AddressBean> items, int position) {
        NumberPicker column = columns[i];
        boolean any = items != null && !items.isEmpty();
        // The displayed names are cleared before the range changes, so the old array never has to
        // match the new range.
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(any ? items.size() - 1 : 0);
        if (any) {
            String[] names = new String[items.size()];
            for (int k = 0; k < names.length; k++) {
                names[k] = items.get(k).getLabel();
            }
            column.setDisplayedValues(names);
        }
        // A position past the end is clamped: position 5 in a list of 3 shows item 2.
        column.setValue(any ? Math.min(position, items.size() - 1) : 0);
        column.setEnabled(any);
        // INVISIBLE rather than GONE keeps an empty column's width, so the other columns do not
        // stretch.
        column.setVisibility(any ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        if (i == 0) {
            fill(1, children(column.getValue(), -1), 0);
        } else if (i == 1) {
            fill(2, children(columns[0].getValue(), column.getValue()), 0);
        }
    }
}
