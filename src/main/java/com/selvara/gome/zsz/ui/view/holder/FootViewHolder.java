/*
 * Holds the footer row of a list, showing a ContentLoadingProgressBar found by id; the field is
 * package-private, so only code in this package can reach it.
 */
package com.selvara.gome.zsz.ui.view.holder;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvara.gome.zsz.R;

public class FootViewHolder extends RecyclerView.ViewHolder {
   ContentLoadingProgressBar contentLoadingProgressBar;
    public FootViewHolder(View itemView) {
        super(itemView);
        contentLoadingProgressBar = (ContentLoadingProgressBar) itemView.findViewById(R.id.home_search_progress);
    }
}
