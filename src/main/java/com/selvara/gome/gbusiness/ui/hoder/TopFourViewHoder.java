/*
 * View holder for a card section that looks up its title, tab and list views and makes the nested
 * item_card_list a three-column grid once, when the holder is created.
 */
package com.selvara.gome.gbusiness.ui.hoder;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gbusiness.R;
import com.selvara.gome.gbusiness.ui.view.GridItemDecoration;

public class TopFourViewHoder  extends RecyclerView.ViewHolder {
    public LinearLayout card_layout;
    public TextView card_tv;
    public LinearLayout card_title_laytout;
    public TabLayout tb_layout;
    public RecyclerView cardList;

    public TopFourViewHoder(View itemView) {
        super(itemView);
        card_tv = itemView.findViewById(R.id.card_tv);
        tb_layout = itemView.findViewById(R.id.tb_layout);
        card_layout = itemView.findViewById(R.id.card_layout);
        card_title_laytout = itemView.findViewById(R.id.card_title_laytout);
        cardList = itemView.findViewById(R.id.item_card_list);
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(),3);
        cardList.setLayoutManager(manager);//三列网格布局
        int space=10;
        // With spacing 10 and no edge gaps, columns 0, 1 and 2 get left/right offsets of 0/7, 3/4
        // and 6/0, and every row after the first gets a top offset of 20.
        cardList.addItemDecoration(new GridItemDecoration(3,space,false));
    }
}
