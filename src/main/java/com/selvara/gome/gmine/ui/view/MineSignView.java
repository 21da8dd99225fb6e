/*
 * Compound row that inflates item_mine_sign into itself and shows a title, a content line and an
 * image. The two-argument constructor reads the top_title, below_content and right_imgUrl
 * attributes before calling intView. intView finds the three views and applies the stored values.
 * The other constructors skip the attributes.
 */
package com.selvara.gome.gmine.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.gmine.R;

public class MineSignView extends RelativeLayout {
    
    private TextView titleTv;
    private TextView contentTv;
    private ImageView activityImv;
    
    String mtitle;
    String mContent;
    int mImg;

    public MineSignView(Context context) {
        super(context);
        intView();
    }

    public MineSignView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.MineSignView);
        mtitle = ta.getString(R.styleable.MineSignView_top_title);
        mContent = ta.getString(R.styleable.MineSignView_below_content);
        // Without right_imgUrl the image falls back to fragment_mine_sign_png, while the one- and
        // three-argument constructors leave mImg at 0.
        mImg = ta.getResourceId(R.styleable.MineSignView_right_imgUrl,R.mipmap.fragment_mine_sign_png);
        ta.recycle();
        intView();
    }

    public MineSignView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intView();
    }

    private void intView(){
        inflate(getContext(), R.layout.item_mine_sign,this);
        titleTv = findViewById(R.id.item_sign_title);
        contentTv = findViewById(R.id.item_sign_content);
        activityImv = findViewById(R.id.item_sign_img);
        setTitle(mtitle);
        setContent(mContent);
        setImg(mImg);
    }

    /**
     * Like the other setters, this works only after intView has assigned the view field.
     */
    public void setTitle(String title){
        titleTv.setText(title);
    }

    public void setContent(String content){
        contentTv.setText(content);
    }

    /**
     * The parameter is a boxed Integer, so passing null throws NullPointerException when it is
     * unboxed for setImageResource.
     */
    public void setImg(Integer resID){
        activityImv.setImageResource(resID);
    }
    
}
