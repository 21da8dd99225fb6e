/*
 * Compound row that inflates item_mine_wallet into itself and shows a count above a title. The
 * one- and two-argument constructors chain into the three-argument one. When an AttributeSet
 * exists, that constructor reads the top_count and below_title attributes. It then calls initView,
 * which finds both TextViews and applies the stored strings.
 */
package com.selvara.gome.gmine.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.gmine.R;

public class MineWalletView extends RelativeLayout {
    
    private TextView belowTietleTv;
    private TextView topCountTv;
    String mtitle;
    String mCount;
    
    public MineWalletView(Context context) {
        this(context,null);
    }

    public MineWalletView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MineWalletView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Instances created in code pass null attrs, which leaves both strings null.
        if (attrs != null){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MineWalletView);
            if (ta != null){
                mtitle = ta.getString(R.styleable.MineWalletView_below_title);
                mCount = ta.getString(R.styleable.MineWalletView_top_count);
                ta.recycle();
            }
        }
        initView();
    }
    
    private void initView(){
        inflate(getContext(),R.layout.item_mine_wallet,this);
        topCountTv = findViewById(R.id.item_waller_wallet_count);
        belowTietleTv = findViewById(R.id.item_waller_wallet_title);
        setCount(mCount);
        setTitle(mtitle);
    }

    /**
     * This works only after initView has found the TextView.
     */
    public void setTitle(String title){
        belowTietleTv.setText(title);
    }

    public void setCount(String count){
        topCountTv.setText(count);
    }
    
}
