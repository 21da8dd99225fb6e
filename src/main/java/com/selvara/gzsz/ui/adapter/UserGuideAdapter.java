/*
 * Pages through an array of image resource ids, one ImageView page per id, and lets the last page
 * carry a click listener. Pages are inflated when the pager asks for them and removed again in
 * destroyItem.
 */
package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvara.gzsz.R;

public class UserGuideAdapter extends PagerAdapter {

    private int[] ivRes;

    private Context context;

    private View.OnClickListener onClickListener;

    public UserGuideAdapter(Context context, int[] ivRes) {
        this.ivRes = ivRes;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null array yields zero pages.
        return ivRes != null ? ivRes.length : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View inflate = View.inflate(context, R.layout.guide_vp_item, null);
        ImageView imageView = inflate.findViewById(R.id.iv_item);
        imageView.setImageResource(ivRes[position]);
        // Only the last page is clickable, and only if setOnClickListener was called before that
        // page was created.
        if (position == ivRes.length - 1) {
            if (onClickListener != null) {
                imageView.setOnClickListener(onClickListener);
            }
        }
        container.addView(inflate);
        // The inflated view itself is the page key, which isViewFromObject compares by identity.
        return inflate;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
