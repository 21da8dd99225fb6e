/*
 * Paged list fragment built on a shared layout that holds a refresh layout and a RecyclerView.
 * Subclasses provide the adapter and fetch pages in onLoadData using pageNum. Pull-to-refresh
 * resets pageNum to 1 and load-more advances it; the subclass then reports the received item count
 * to onLoadDataComplete, which closes the matching indicator.
 */
package com.selvara.gome.gcommon.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.view.refresh.GRefreshLayout;
import com.selvara.gome.gmodel.GConstants;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class BaseWithListFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    private GRefreshLayout gRefreshLayout;
    private RecyclerView list;
    protected int pageNum = 1;

    @Override
    public void initView(View view) {
        gRefreshLayout = view.findViewById(R.id.refresh_layout);
        gRefreshLayout.setOnRefreshLoadMoreListener(this);
        list = view.findViewById(R.id.com_list);
        // adapter() is called once here, so the subclass must return a ready adapter by the time
        // the view is built.
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter());
    }

    @Override
    public int getResource() {
        return R.layout.fragment_with_list;
    }


    @Override
    public void initData() {
        super.initData();
        onLoadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        onLoadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        onLoadData();
    }

    protected abstract void onLoadData();

    protected abstract BaseQuickAdapter adapter();

    protected void onLoadDataComplete(int listSize) {
        // A page shorter than GConstants.PageSize marks the end of the data. For example, a short
        // first page ends the refresh with no more data, while a full second page just finishes
        // load-more.
        if (pageNum == 1) {
            if (listSize < GConstants.PageSize) gRefreshLayout.finishRefreshWithNoMoreData();
            else gRefreshLayout.finishRefresh();
        } else {
            if (listSize < GConstants.PageSize) gRefreshLayout.finishLoadMoreWithNoMoreData();
            else gRefreshLayout.finishLoadMore();
        }
    }
}
