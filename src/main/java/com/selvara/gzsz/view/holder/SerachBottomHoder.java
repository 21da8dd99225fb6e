/*
 * Wraps a bottom row view for a RecyclerView without caching any child views.
 */
package com.selvara.gzsz.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SerachBottomHoder extends RecyclerView.ViewHolder {
    public SerachBottomHoder(@NonNull View itemView) {
        super(itemView);

    }
}
