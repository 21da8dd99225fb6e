/*
 * Stand-in for vlayout's VirtualLayoutManager (an outside library not served on Maven Central): a vertical list;
 * every section here is laid out as a list (the only layout helper the app uses is LinearLayoutHelper).
 */
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class VirtualLayoutManager extends LinearLayoutManager {
    public VirtualLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
