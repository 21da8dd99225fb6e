package com.selvara.gome.gcommon.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** A text view of the coupon and goods cards (the plain platform text view). */
public class CoustemTextView extends AppCompatTextView {
    public CoustemTextView(Context context) {
        super(context);
    }

    public CoustemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
