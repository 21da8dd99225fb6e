/*
 * Builds a vertical, centered LinearLayout whose children come from a layout resource inflated
 * into the view itself, and keeps references to the image and tip text views found in it. The one-
 * and two-argument constructors both delegate to the three-argument one, so all setup happens
 * there.
 */
package com.selvara.gzsz.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gzsz.R;

/**
 * <br>类描述:自定义一个布局作为InfoWindow
 */
public class TipInfoViewLayout extends LinearLayout {

    ImageView img_view;

    TextView tvTip;
    public TipInfoViewLayout(Context context) {

        this(context, null);
    }

    public TipInfoViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public TipInfoViewLayout(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Passing this as the root attaches the inflated children directly to this layout, which
        // is why findViewById below can find them.
        layoutInflater.inflate(R.layout.lay_custom_map_infowindow, this);

        setOrientation(LinearLayout.VERTICAL);

        setGravity(Gravity.CENTER);

        img_view = (ImageView) findViewById(R.id.img_view);

        tvTip = (TextView) findViewById(R.id.tip_title);

    }


    public void setData(Object data){
    }
}
