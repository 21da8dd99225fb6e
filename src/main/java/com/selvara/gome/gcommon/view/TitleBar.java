/*
 * Builds a composite title bar by inflating its layout into itself and keeping handles to five
 * child views, which the chained setters then change one at a time. The title can come from the
 * layout attribute at construction or later from setTitle. The left and right click listeners go
 * on their whole layouts, not on the icon or text alone.
 */
package com.selvara.gome.gcommon.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.R;

/**
 * Title bar inflated from title_bar_view: a left button (back icon), a centred title and a right
 * text button. The layout may give the title (titleBarTitle). The setters chain.
 */
public class TitleBar extends RelativeLayout {

    protected ImageView leftImage;
    protected TextView titleView;
    protected TextView rightTitleView;
    protected RelativeLayout leftLayout;
    protected RelativeLayout rightLayout;

    public TitleBar(Context context) {
        // With no attributes the styled lookup finds no title, so the title starts empty.
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated views to the bar itself, so the
        // findViewById calls below must come after it.
        LayoutInflater.from(context).inflate(R.layout.title_bar_view, this);
        leftLayout = findViewById(R.id.title_bar_left_layout);
        leftImage = findViewById(R.id.title_bar_left_image);
        titleView = findViewById(R.id.title_bar_title);
        rightLayout = findViewById(R.id.title_bar_right_layout);
        rightTitleView = findViewById(R.id.title_bar_right_title);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // getString gives null when the attribute is absent, and setText(null) leaves the title
        // blank.
        titleView.setText(ta.getString(R.styleable.TitleBar_titleBarTitle));
        // The TypedArray is recycled right after its one read and must not be read after this.
        ta.recycle();
    }

    public TitleBar setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
        return this;
    }

    public TitleBar setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
        return this;
    }

    public TitleBar setRightTitle(String title) {
        rightTitleView.setText(title);
        return this;
    }

    public TitleBar setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
        return this;
    }

    /**
     * colorId is a colour resource.
     */
    public TitleBar setRightTitleColor(int colorId) {
        // The argument goes through ContextCompat.getColor, so a raw ARGB value passed in place of
        // a resource id fails the resource lookup.
        rightTitleView.setTextColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    /**
     * size is in sp.
     */
    public TitleBar setRightTitleSize(float size) {
        rightTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE, and hides or shows the whole right area, its text and
     * its click target together.
     */
    public TitleBar setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
        return this;
    }
}
