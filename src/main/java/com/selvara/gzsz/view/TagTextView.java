/*
 * A compound view that shows a tag label with an optional icon beside it. Both values come from
 * XML attributes at construction and can be changed later through setTagtext and setIcon.
 */
package com.selvara.gzsz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gzsz.R;

public class TagTextView extends RelativeLayout {
    private TextView tagTextView;
    private ImageView iconImg;
    boolean icon;
    String tag;

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are read before initView so it can apply them. Without attrs, tag stays null
     * and the icon is hidden.
     */
    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.TagTextView);
            if (tArray != null) {
                tag = tArray.getString(R.styleable.TagTextView_tagtext);
                icon = tArray.getBoolean(R.styleable.TagTextView_icon_visiable, false);
                // The TypedArray is recycled once both values are copied into fields.
                tArray.recycle();
            }
        }
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children directly to this
        // RelativeLayout.
        inflate(getContext(), R.layout.item_tag_view, this);
        iconImg = findViewById(R.id.item_tag_icon);
        tagTextView = findViewById(R.id.item_tag_content);
        setTagtext(tag);
        setIcon(icon);
    }

    public void setTagtext(String text) {
        tagTextView.setText(text);
    }

    public void setIcon(boolean hasIcon) {
        if (hasIcon) {
            iconImg.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the label takes up the space the icon would use.
            iconImg.setVisibility(GONE);
        }
    }


}
