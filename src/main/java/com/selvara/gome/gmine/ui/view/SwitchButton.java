/*
 * Bridges SwitchCompat's checked-change callback to this class's own one-method listener, passing
 * only the new state, for taps and setChecked alike.
 */
package com.selvara.gome.gmine.ui.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * An on/off switch that reports each change of state to its listener.
 */
public class SwitchButton extends SwitchCompat {

    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean isCheck);
    }

    private OnCheckedChangeListener mOnCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installed once; the inherited setOnCheckedChangeListener would replace this forwarding,
        // so register through setmOnCheckedChangeListener. With none registered, changes are
        // dropped.
        setOnCheckedChangeListener((button, isChecked) -> {
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.OnCheckedChanged(isChecked);
            }
        });
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }
}
