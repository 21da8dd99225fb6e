package com.selvara.gome.gmine.ui.adapter.orderbanner;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;

import com.selvara.gome.gmine.R;
import com.to.aboomy.banner.HolderCreator;

public class OrderHolder implements HolderCreator {
    @Override
    public View createView(Context context, int i, Object o) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_order_banner, null);

        AppCompatTextView textView = view.findViewById(R.id.fragment_order_timer);

        // Every page this creates runs its own countdown of 1,000,000 ms (16 min 40 s), ticking
        // once a second, started afresh each time the page is attached and cancelled when detached.
        final OrderCountTimer countTime = new OrderCountTimer(1000*1000,1000,textView);

        view.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                countTime.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                countTime.cancel();
            }
        });

        return view;
    }



}
