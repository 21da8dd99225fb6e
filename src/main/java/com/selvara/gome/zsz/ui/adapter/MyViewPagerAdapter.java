/*
 * Shows a list of ad items as swipeable pages of ten, each page a five-column grid. getCount works
 * out the page count and, as a side effect, rebuilds listdata by slicing the items in splitList.
 * instantiateItem then reads its page from listdata, so it depends on getCount having run first.
 */
package com.selvara.gome.zsz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selvara.gome.zsz.entity.responesbean.FoidUpResponesBean;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Page slices of gridList.list, rebuilt on every getCount call with a non-empty list.
     */
    List<List<FoidUpResponesBean.AdListBean.ListBean>> listdata;
    List<FoidUpResponesBean.AdListBean.ListBean>newList;
    private FoidUpResponesBean.AdListBean gridList;
    private String table_row_num;
    private String cell_num;

    public MyViewPagerAdapter(Context context,FoidUpResponesBean.AdListBean list ) {
        this.context=context;
        this.gridList=list;
    }

    @Override
    public int getCount() {
        if(gridList.list==null){
            return 0;
        }
        if(gridList.list.size() >0){
            // Rounds up, so 23 items give ceil(2.3) = 3 pages.
            int totalPage = (int) Math.ceil(Double.valueOf(gridList.list.size())/Double.valueOf(10));// 总共有 totalPage 页
            splitList(gridList.list);
            return totalPage;
        }
        return 0;
    }

    // 将数据分割
    private void splitList(List<FoidUpResponesBean.AdListBean.ListBean> list) {
        int page = 0, offset = 10;
        int totalCount  = list.size();
        // Integer ceiling division that matches getCount: (23 + 9) / 10 = 3.
        int count  = (totalCount + offset - 1) / offset;
        listdata = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            newList = new ArrayList<>();
            page = i * offset;
            int j = (i + 1) * offset;
            newList.addAll(
                    list.subList(page, j >= totalCount ? totalCount : j));
            listdata.add(newList);

        }
    }


    /**
     * 每页使用 5 列的 RecyclerView 展示该页的数据
     */
     @Override
     @NonNull
     public Object instantiateItem(@NonNull ViewGroup container, int position) {
         RecyclerView recyclerView = new RecyclerView(context);
         // Orientation 1 is vertical, with no reverse layout.
         recyclerView.setLayoutManager(new GridLayoutManager(context, 5,1,false));
         recyclerView.setAdapter(new GirdItemAdapter(context,listdata.get(position)));
         container.addView(recyclerView);

         return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
         container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page key returned by instantiateItem is the RecyclerView itself.
        return view == o;
    }
}
