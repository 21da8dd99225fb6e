/*
 * Holds a footer row view and caches none of its child views.
 */
package com.selvara.gzsz.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FootViewHolder extends RecyclerView.ViewHolder {
    public FootViewHolder(View itemView) {
        super(itemView);


    }
}
