/*
 * Holds the footer row of a list and caches the ContentLoadingProgressBar found in it by id.
 */
package com.selvara.gome.gfoldup.ui.view.holder;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvara.gome.gfoldup.R;

public class FootViewHolder extends RecyclerView.ViewHolder {
       /**
        * Package-private, so only classes in this package can reach the bar.
        */
       ContentLoadingProgressBar contentLoadingProgressBar;
    public FootViewHolder(View itemView) {
        super(itemView);
        contentLoadingProgressBar=itemView.findViewById(R.id.home_search_progress);
    }
}
