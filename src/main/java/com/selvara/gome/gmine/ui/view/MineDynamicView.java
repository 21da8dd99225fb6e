/*
 * Compound row that inflates item_mine_dynamic into itself and shows a count and a title in two
 * TextViews. Only the two-argument constructor reads the left_count and right_title attributes.
 * Each constructor then calls initView, which finds both TextViews and applies the stored strings.
 */
package com.selvara.gome.gmine.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.gmine.R;

public class MineDynamicView extends RelativeLayout {
    
    private TextView leftCountTv;
    private TextView rightTietleTv;
    String mtitle;
    String mCount;

    public MineDynamicView(Context context) {
        super(context);
        initView();
    }

    public MineDynamicView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        // This must run before initView, which copies mCount and mtitle into the views.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MineDynamicView);
        mtitle = ta.getString(R.styleable.MineDynamicView_right_title);
        mCount = ta.getString(R.styleable.MineDynamicView_left_count);
        ta.recycle();
        initView();
    }

    public MineDynamicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No attributes are read here, so setCount and setTitle receive null from initView.
        initView();
    }

    private void initView(){
        inflate(getContext(), R.layout.item_mine_dynamic,this);
        leftCountTv = findViewById(R.id.item_dynamic_count);
        rightTietleTv = findViewById(R.id.item_dynamic_title);
        
        setCount(mCount);
        setTitle(mtitle);
    }

    public void setTitle(String title){
        rightTietleTv.setText(title);
    }

    public void setCount(String count){
        leftCountTv.setText(count);
    }
    
}
