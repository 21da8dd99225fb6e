/* Stand-in for com.domain.multipltextview's MultiplTextView (an outside library that can't be had): a TextView. */
package com.domain.multipltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MultiplTextView extends TextView {
    public MultiplTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
