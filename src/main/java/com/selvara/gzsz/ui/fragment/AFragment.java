/*
 * Shows a lazily loaded page whose one text view reads "page" plus a random number, built through
 * newInstance with an empty argument bundle.
 */
package com.selvara.gzsz.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvara.gome.gcommon.base.BaseLazyFragment;
import com.selvara.gzsz.R;

import java.util.Random;

public class AFragment extends BaseLazyFragment {

    @Override
    public void initView(View rootView) {
        TextView tv = rootView.findViewById(R.id.tv_fr);
        // A fresh Random with nextInt(100) yields 0 to 99, so the label runs from "page0" to
        // "page99".
        tv.setText("page"+new Random().nextInt(100));
    }

    public static AFragment newInstance() {

        Bundle args = new Bundle();

        AFragment fragment = new AFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResource() {
        return R.layout.fragment_a;
    }
}
