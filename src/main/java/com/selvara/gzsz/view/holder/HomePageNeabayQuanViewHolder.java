/*
 * Holds a row with a count text and a list that scrolls horizontally. Only the layout manager is
 * set here, and the adapter comes from binding code.
 */
package com.selvara.gzsz.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvara.gzsz.R;

public class HomePageNeabayQuanViewHolder extends RecyclerView.ViewHolder {
  public TextView quanNum;
  public RecyclerView recNear;
    public HomePageNeabayQuanViewHolder(@NonNull View itemView) {
        super(itemView);
        quanNum =itemView.findViewById(R.id.quan_num);
        recNear =itemView.findViewById(R.id.rec_near_ticket);
        recNear.setLayoutManager(new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL,false));
    }
}
