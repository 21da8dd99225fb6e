package com.selvara.gome.gmine.ui.adapter.orderbanner;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;

import com.selvara.gome.gmine.R;
import com.to.aboomy.banner.HolderCreator;

public class OrderHolder implements HolderCreator {
    @Override
    public View createView(Context context, int i, Object o) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_order_banner, null);

        AppCompatTextView textView = view.findViewById(R.id.fragment_order_timer);

        // Every page this creates starts its own countdown of 1,000,000 ms (16 min 40 s), ticking
        // once a second.
        OrderCountTimer countTime = new OrderCountTimer(1000*1000,1000,textView);

        countTime.start();

        return view;
    }



}
