/*
 * Lists brand entries as tiles that show a logo and a name, and opens the search screen for a
 * tapped brand. upDataBigList flattens the list inside each supplied group into one list, which
 * onBindViewHolder and getItemCount read. Tapping a tile starts HomeSearchActivity with the brand
 * name as keyword plus the intype and pagetype extras, and records the click for analytics.
 */
package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.HomePageInfoRespones;
import com.selvara.gzsz.ui.activity.HomeSearchActivity;
import com.selvara.gzsz.view.holder.BigBrandViewHoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 大牌精选adapter
 */
public class BigBrandAdapter extends RecyclerView.Adapter<BigBrandViewHoder> {

    private Context con;
    /**
     * Holds the flattened rows from all groups. It starts empty, so getItemCount returns 0 before
     * the first update.
     */
    private List<HomePageInfoRespones.CouponBean.ListBean> bigBrandData;

    public BigBrandAdapter(Context context) {
        this.con = context;
        bigBrandData = new ArrayList<>();
    }

    @NonNull
    @Override
    public BigBrandViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_brand, parent, false);
        return new BigBrandViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BigBrandViewHoder holder, final int position) {
        // 大牌logo加载
        GlideUtil.loadImageLoading(con, bigBrandData.get(position).brand_logo, holder.item_img, R.mipmap.glide_square_default, R.mipmap.glide_square_default);
        // 大牌品牌名称填充
        holder.title_tv.setText(bigBrandData.get(position).brand_name);

        // 每一页的大牌Click事件监听
        holder.big_root_rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                Intent intent = new Intent(con, HomeSearchActivity.class);
                // 点击品牌进入搜索界面，携带品牌名称做"keyword"参数
                intent.putExtra("keyword", bigBrandData.get(position).brand_name);
                //intype=1，表示“keyword”为品牌名称
                intent.putExtra("intype", "1");
                // The pagetype extra is always "0" for brand taps.
                intent.putExtra("pagetype", "0");
                con.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bigBrandData.size();
    }

    /**
     * 更新界面数据源方法
     * @param bigBrandData 各组大牌数据，合并后填充列表
     */
    public void upDataBigList(List<HomePageInfoRespones.CouponBean> bigBrandData) {
        // 判断当前list是否为空，不为空则清空
        if (this.bigBrandData.size() != 0){
            this.bigBrandData.clear();
        }
        // Clearing first makes each call replace the rows rather than add to them. For example,
        // groups holding 3 and 2 entries give a five-row list in group order. This method does not
        // call notifyDataSetChanged, so the RecyclerView shows the new rows only after it is
        // notified.
        List<HomePageInfoRespones.CouponBean.ListBean> bigBeans = new ArrayList<>();
        for (int i = 0; i < bigBrandData.size(); i++) {
            bigBeans.addAll(bigBrandData.get(i).list);
        }
        //大牌列表填充数据
        this.bigBrandData.addAll(bigBeans);
    }
}
