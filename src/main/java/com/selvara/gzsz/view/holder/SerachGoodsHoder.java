/*
 * Wraps a search goods row view for RecyclerView, keeping no child-view references beyond the base
 * holder.
 */
package com.selvara.gzsz.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SerachGoodsHoder extends RecyclerView.ViewHolder {

    public SerachGoodsHoder(@NonNull View itemView) {
        super(itemView);

    }
}
