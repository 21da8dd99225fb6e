/*
 * Wraps a row view without caching any child views, so binding code must find children on itemView
 * itself.
 */
package com.selvara.gzsz.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CollectCouponsViewHoder extends RecyclerView.ViewHolder {



    public CollectCouponsViewHoder(@NonNull View itemView) {
        super(itemView);
    }
}
