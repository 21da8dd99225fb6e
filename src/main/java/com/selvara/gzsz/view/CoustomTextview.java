package com.selvara.gzsz.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** A text view of the coupon and goods cards (the plain platform text view). */
public class CoustomTextview extends AppCompatTextView {
    public CoustomTextview(Context context) {
        super(context);
    }

    public CoustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
