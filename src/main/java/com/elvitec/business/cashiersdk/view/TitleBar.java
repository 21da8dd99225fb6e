/*
 * Title bar that inflates a layout with left and right image areas, a centre title, a right title
 * and a divider line. It fills them from TitleBar attributes when built from XML, and its setters
 * return the bar so calls can be chained.
 */
package com.elvitec.business.cashiersdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvitec.business.cashiersdk.R;

public class TitleBar extends RelativeLayout {

    private ImageView centerImage;
    protected ImageView leftImage;
    protected ImageView rightImage;
    protected TextView titleView;
    protected TextView rightTitleView ;
    protected RelativeLayout rootLayout;
    protected RelativeLayout leftLayout;
    protected RelativeLayout rightLayout;
    private View lineView ;


    /**
     * Delegates to the two-argument constructor, so defStyleAttr takes no part in styling.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.z_gcoin_ease_widget_title_bar, this);

        centerImage = findViewById(R.id.img_center);
        leftLayout =  findViewById(R.id.left_layout);
        leftImage =  findViewById(R.id.left_image);
        rightLayout =  findViewById(R.id.right_layout);
        rightImage = findViewById(R.id.right_image);

        titleView = findViewById(R.id.title);
        rootLayout = findViewById(R.id.root);
        rightTitleView = findViewById(R.id.right_title);
        lineView = findViewById(R.id.line_view) ;

        // Attributes are applied only when attrs is given; otherwise the layout's own defaults
        // remain.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);

            String title = ta.getString(R.styleable.TitleBar_titleBarTitle);
            // A missing or empty title leaves the layout's text, and the right title below follows
            // the same rule.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

            String rightTitle = ta.getString(R.styleable.TitleBar_rightTitle);
            if (!TextUtils.isEmpty(rightTitle)) {
                rightTitleView.setText(rightTitle);
            }

            // A missing colour yields #333333; an explicit value of 0 is skipped, so the layout's
            // colour stays.
            int titleColor = ta.getColor(R.styleable.TitleBar_titleColor, Color.parseColor("#333333"));
            if(titleColor != 0){
                titleView.setTextColor(titleColor);
            }

            Drawable leftImg = ta.getDrawable(R.styleable.TitleBar_titleBarLeftImage);
            // Images and the background are replaced only when the attribute is present.
            if (leftImg != null) {
                leftImage.setImageDrawable(leftImg);
            }

            Drawable rightImg = ta.getDrawable(R.styleable.TitleBar_titleBarRightImage);
            if (rightImg != null) {
                rightImage.setImageDrawable(rightImg);
            }

            Drawable background = ta.getDrawable(R.styleable.TitleBar_titleBarBackground);
            if (background != null) {
                rootLayout.setBackgroundDrawable(background);
            }
            // Recycled only after every read, since the TypedArray must not be used afterwards.
            ta.recycle();
        }
    }

    public final TitleBar setLeftClickListener(OnClickListener listener){
       // The listener goes on the left container layout rather than on the image.
       this.leftLayout.setOnClickListener(listener);
       return this ;
    }

    public final TitleBar setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
        return this;
    }

    public final TitleBar setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public final TitleBar setRootBackgroundResource(int resId) {
        // Guards against a layout that has no view with the root id.
        if (rootLayout != null) {
            rootLayout.setBackgroundResource(resId);
        }
        return this;
    }

}
