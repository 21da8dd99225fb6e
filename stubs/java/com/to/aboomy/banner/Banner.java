/*
 * Stand-in for the Banner of com.to.aboomy.banner (an outside library not served on Maven Central): a ViewPager whose
 * pages the app's HolderCreator makes, one per item, turned over every few seconds when auto-play is on (after the
 * last page it goes back to the first). The pager's own scroll speed is kept; setPagerScrollDuration is stored only.
 */
package com.to.aboomy.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long AUTO_TURNING_TIME = 3000;
    private final ViewPager pager;
    private final List<Object> pages = new ArrayList<>();
    private HolderCreator holderCreator;
    private boolean autoPlay;
    private long scrollDuration;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), pager.getCurrentItem() + 1 < pages.size());
                postDelayed(this, AUTO_TURNING_TIME);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
        return this;
    }

    public Banner setPagerScrollDuration(long duration) {
        scrollDuration = duration;
        return this;
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public void setPages(List<?> items) {
        pages.clear();
        if (items != null) pages.addAll(items);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = holderCreator.createView(getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(next);
        if (autoPlay) postDelayed(next, AUTO_TURNING_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Turning stops here and in this stub only a later setPages with auto-play on starts it
        // again, whereas the library's Banner starts turning again when it is attached to a window
        // with auto-play on.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
