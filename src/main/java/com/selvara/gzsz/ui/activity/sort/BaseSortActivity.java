/*
 * Builds a two-pane category screen: a left list of categories and a right list whose rows stay in
 * step with it. initView finds the title bar and both RecyclerViews, then gets the adapters, the
 * title and the selection handling from the subclass through the abstract methods, so a subclass
 * must have its adapters ready before super.initView runs. A left click records the position,
 * reports it through onLeftSelect, centres that row and smooth-scrolls the right list to the same
 * index. Scrolling the right list reports its first visible row back the same way. Both directions
 * share mCheckedPosition and the click flag, and they rely on each index meaning the same category
 * in both adapters.
 */
package com.selvara.gzsz.ui.activity.sort;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.util.ScreenUtil;
import com.selvara.gome.gcommon.util.ViewUtil;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gzsz.R;
import com.jaeger.library.StatusBarUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 分类-汇聚基类
 */
public abstract class BaseSortActivity extends BaseCommonActivity {

    public TitleBar titleBar ;
    public RecyclerView leftRecyclerView;
    public RecyclerView rightRecyclerView;
    public LinearLayoutManager layoutManager;
    public LinearLayoutManager layoutManagerR;
    /**
     * Set from a left-row click until the scroll it starts settles, so scroll callbacks that arrive
     * during it do not overwrite the clicked selection.
     */
    private boolean mIsFromClick = false;
    /**
     * Index of the selected left row; it is -1 until the first click or scroll update.
     */
    private int mCheckedPosition = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_sort;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this,R.color.white));
        ScreenUtil.statusBarDarkFont(this,true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        leftRecyclerView = findViewById(R.id.rv_sort_left);
        rightRecyclerView = findViewById(R.id.rv_sort_right);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setLeftLayoutClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        titleBar.setTitle(title());
        initLeftRecyclerView();
        initRightRecyclerView();
    }

    private void initLeftRecyclerView(){
        layoutManager = new LinearLayoutManager(this);
        leftRecyclerView.setLayoutManager(layoutManager);
        leftRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) leftRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        leftRecyclerView.setAdapter(LAdapter());
        ((BaseQuickAdapter)leftRecyclerView.getAdapter()).setOnItemClickListener((adapter, view, position) -> {
            mCheckedPosition = position;
            mIsFromClick = true;
            onLeftSelect(mCheckedPosition);
            ViewUtil.moveToMiddle(leftRecyclerView,mCheckedPosition);
            // The right list scrolls to the same index as the clicked left row, so both adapters
            // must hold their categories in the same order.
            ViewUtil.smoothScrollToPosition(rightRecyclerView,-1,mCheckedPosition);
        });
    }

    private void initRightRecyclerView(){
        layoutManagerR = new LinearLayoutManager(this);
        rightRecyclerView.setLayoutManager(layoutManagerR);
        // Prefetching eight rows and caching up to 200 off-screen views lets fast scrolling reuse
        // rows without binding them again.
        layoutManagerR.setInitialPrefetchItemCount(8);
        rightRecyclerView.setItemViewCacheSize(200);
        rightRecyclerView.setHasFixedSize(true);
        rightRecyclerView.setAdapter(RAdapter());
        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // IDLE ends a scroll started by a click, and DRAGGING means the user has taken
                // over; in both cases later scroll events drive the selection again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    mIsFromClick = false;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While a scroll started by a click is still moving, the first visible rows it
                // passes are ignored, so the left selection stays on the clicked row.
                if (mIsFromClick && (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE))
                    return;
                changePosition();
            }
        });
    }

    /**
     * Uses the right list's first visible row as the selection. For example, if rows 0 to 2 have
     * scrolled past and row 3 is at the top, left row 3 is selected and centred. An empty right
     * list yields RecyclerView.NO_POSITION (-1), which is passed on as it is.
     */
    private void changePosition() {
        int firstT = layoutManagerR.findFirstVisibleItemPosition();
        mCheckedPosition = firstT;
        onLeftSelect(firstT);
        ViewUtil.moveToMiddle(leftRecyclerView,firstT);
    }

    /**
     * Both adapter methods are called from initView and must return non-null adapters by then.
     */
    protected abstract BaseQuickAdapter LAdapter();
    protected abstract BaseQuickAdapter RAdapter();
    protected abstract String title();
    public abstract void onLeftSelect(int position);

}
