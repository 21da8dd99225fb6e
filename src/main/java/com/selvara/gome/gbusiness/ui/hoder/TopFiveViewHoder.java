/*
 * View holder that only passes its item view on and looks up no children.
 */
package com.selvara.gome.gbusiness.ui.hoder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TopFiveViewHoder extends RecyclerView.ViewHolder {

    public TopFiveViewHoder(View itemView) {
        super(itemView);
    }
}
