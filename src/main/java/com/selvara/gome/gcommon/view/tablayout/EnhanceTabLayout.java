/*
 * Wraps a support TabLayout, inflated into this FrameLayout, and gives each tab a custom view with
 * a text label and an indicator bar, styled from XML attributes. Tabs enter through addTab or
 * setmTabList, which keep mTabList, mCustomViewList and the inner TabLayout's tabs at the same
 * indices. On selection, the listener registered in init, and the one added by setupWithViewPager
 * if it was called, walk those custom views to recolour the chosen tab and show its indicator
 * while hiding the others. Each listener reports the selection to the Sensors Data tracker.
 */
package com.selvara.gome.gcommon.view.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.util.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EnhanceTabLayout extends FrameLayout {

    private final static String TAG = "EnhanceTabLayout";

    private int mSelectIndicatorColor; //indicator的颜色
    /**
     * Static, so both text colours are shared by all instances: the last instance to run readAttr
     * sets them for every one, and the static getTabView and ViewPagerOnTabSelectedListener read
     * them without an instance.
     */
    public static int mUnSelectTextColor; //未选中的tab字体颜色
    public static int mSelectTextColor; //选中的tab字体颜色
    private int mIndicatorWidth;//indicator的宽度
    private int mIndicatorHeight;//indicator的高度
    private float mTabTextSize;//tab的字体大小
    private int mTabMode;//tablayout的是否能滑动
    private TabLayout mTabLayout;//tablayout
    private int mBackgroundResId;//indicator的背景资源
    /**
     * Tab labels, index-aligned with mCustomViewList and with the inner TabLayout's tabs; only
     * addTab and setmTabList change them.
     */
    private List<String> mTabList;
    private List<View> mCustomViewList;


    public EnhanceTabLayout(@NonNull Context context) {
        super(context);
        init(context, null);


    }

    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);


    }

    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);

    }

    /**
     * Sizes are read in pixels and kept in the units getTabView applies them in: indicator height
     * and width in dp (default 2 and 20), text size in sp (default 15). Tab mode 1 means fixed;
     * any other value, including the default 2, means scrollable.
     */
    private void readAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        mSelectIndicatorColor = typedArray.getColor(R.styleable.EnhanceTabLayout_tabIndicatorColor, context.getResources().getColor(R.color.color_e8380d));
        mUnSelectTextColor = typedArray.getColor(R.styleable.EnhanceTabLayout_tabTextColor, ContextCompat.getColor(context,R.color.color_333333));
        mSelectTextColor = typedArray.getColor(R.styleable.EnhanceTabLayout_tabSelectTextColor, context.getResources().getColor(R.color.color_333333));
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Example: a 3dp attribute at density 2 comes back as 6px, 6 / 2 = 3, rounded to 3;
        // getTabView converts it back to pixels.
        mIndicatorHeight = Math.round(typedArray.getDimension(R.styleable.EnhanceTabLayout_tabIndicatorHeight, 2 * density) / density);
        mIndicatorWidth = Math.round(typedArray.getDimension(R.styleable.EnhanceTabLayout_tabIndicatorWidth, 20 * density) / density);
        // Left unrounded, so a size such as 14.5sp survives; TextView.setTextSize(float) in
        // getTabView takes sp.
        mTabTextSize = typedArray.getDimension(R.styleable.EnhanceTabLayout_tabTextSize, 15 * scaledDensity) / scaledDensity;
        mTabMode = typedArray.getInt(R.styleable.EnhanceTabLayout_tab_Mode, 2);
        mBackgroundResId = typedArray.getResourceId(R.styleable.EnhanceTabLayout_tabIndicatorResId, R.drawable.shape_indicator_gradient_2);

        typedArray.recycle();
    }

    private void init(Context context, AttributeSet attrs) {
        // Must come first: setTabMode below reads mTabMode, and the listeners and getTabView read
        // the colours and sizes set here.
        readAttr(context, attrs);
        mTabList = new ArrayList<>();
        mCustomViewList = new ArrayList<>();
        // Inflating with attachToRoot true returns this FrameLayout, so the lookup below searches
        // the inflated children for the inner TabLayout.
        View viewParent = LayoutInflater.from(getContext()).inflate(R.layout.enhance_tab_layout, this, true);
        mTabLayout = viewParent.findViewById(R.id.enhance_tab_view);
        mTabLayout.setTabMode(mTabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Every tab is restyled on each selection, so onTabUnselected needs no handling of its
        // own.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    View customView = mTabLayout.getTabAt(i).getCustomView();
                    // A tab with no custom view, such as one added straight through getTabLayout,
                    // ends the loop: earlier tabs are already restyled, later ones stay as they
                    // were, and only the tracking call runs.
                    if(null==customView){
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return;
                    }
                    TextView textView = customView.findViewById(R.id.tab_item_text);
                    View indicatorView = customView.findViewById(R.id.tab_item_indicator);
                    if (i == tab.getPosition()) {
                        textView.setTextColor(mSelectTextColor);
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        indicatorView.setBackgroundResource(mBackgroundResId);
                        // INVISIBLE rather than GONE on the other tabs keeps each tab's indicator
                        // space, so labels do not shift when the selection moves.
                        indicatorView.setVisibility(VISIBLE);
                    } else {
                        textView.setTypeface(Typeface.DEFAULT);
                        textView.setTextColor(mUnSelectTextColor);
                        indicatorView.setVisibility(INVISIBLE);
                    }
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    public List<View> getCustomViewList() {
        return mCustomViewList;
    }

    /**
     * Listeners added here run alongside the styling listener from init, not instead of it.
     */
    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        mTabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * Links tab to pager only: nothing here listens to page changes, so swiping the pager does not
     * move the tab selection. Each call adds one more listener.
     */
    public void setupWithViewPager(@Nullable final ViewPager viewPager) {

        mTabLayout.addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager, EnhanceTabLayout.this));
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    /**
     * The custom view is stored and attached before TabLayout.addTab, so a selection callback
     * fired while the tab is added already finds it.
     */
    public void addTab(String text) {
        mTabList.add(text);
        View customView = getTabView(getContext(), text,mIndicatorWidth,mIndicatorHeight,mTabTextSize);
        mCustomViewList.add(customView);
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(customView));
    }

    /**
     * Replaces all tabs: old labels, views and tabs are cleared, then each string goes through
     * addTab in order; an existing {A, B} followed by {C} leaves a single tab, C.
     */
    public void setmTabList(String[] tabList) {
        if (mTabList!= null && mTabList.size() > 0) {
            mTabList.clear();
            mCustomViewList.clear();
            mTabLayout.removeAllTabs();
        }
        for (String s : tabList) {
            addTab(s);
        }
    }

    /**
     * Holds the pager strongly but the EnhanceTabLayout only weakly, so this listener, kept by the
     * inner TabLayout, does not on its own keep the outer view reachable.
     */
    public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager mViewPager;
        private final WeakReference<EnhanceTabLayout> mTabLayoutRef;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager,  EnhanceTabLayout tabLayout) {
            mViewPager = viewPager;
            mTabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        @SensorsDataInstrumented
        public void onTabSelected(TabLayout.Tab tab) {
            mViewPager.setCurrentItem(tab.getPosition());
           final EnhanceTabLayout tabLayout = mTabLayoutRef.get();
            // A cleared reference skips restyling, leaving the pager switch above and the tracking
            // call.
            if (tabLayout != null) {
                final List<View> customViewList = tabLayout.getCustomViewList();
                if(null==customViewList||customViewList.size()==0){
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                for (int i = 0; i < customViewList.size(); i++) {
                    View customView = customViewList.get(i);
                    if(null==customView){
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return;
                    }
                    TextView textView = customView.findViewById(R.id.tab_item_text);
                    View indicatorView = customView.findViewById(R.id.tab_item_indicator);
                    // Sets colours and the indicator only; the bold typeface comes from the init
                    // listener, which also runs on each selection.
                    if (i == tab.getPosition()) {
                        textView.setTextColor(mSelectTextColor);
                        indicatorView.setBackgroundResource(tabLayout.mBackgroundResId);
                        indicatorView.setVisibility(VISIBLE);
                    } else {
                        textView.setTextColor(mUnSelectTextColor);
                        indicatorView.setVisibility(INVISIBLE);
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * 创建tab的自定义视图
     */
    public static View getTabView(Context context, String text, int indicatorWidth,int indicatorHeight,float textSize) {
        // Inflated with no parent, so TabLayout supplies the layout parameters when setCustomView
        // attaches it.
        View tabView = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, null);
        TextView textView = tabView.findViewById(R.id.tab_item_text);
        // Both indicator sizes are applied only for a positive width; with width 0 the indicator
        // keeps the sizes from tab_item_layout, whatever height was passed. Values are dp,
        // converted by DisplayUtils.dip2px.
        if(indicatorWidth>0){
            View indicatorView = tabView.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams layoutParams = indicatorView.getLayoutParams();
            layoutParams.width = DisplayUtils.dip2px(context, indicatorWidth);
            layoutParams.height = DisplayUtils.dip2px(context, indicatorHeight);
            indicatorView.setLayoutParams(layoutParams);
        }

        Log.e(TAG, "getTabView: --textSize-->"+textSize+",indicatorWidth-->"+indicatorWidth+",indicatorHeight->"+indicatorHeight );
        // Each new tab starts in the unselected colour; the selection listeners recolour it later.
        textView.setTextColor(mUnSelectTextColor);
        textView.setTextSize(textSize);
        textView.setText(text);
        return tabView;
    }

}
