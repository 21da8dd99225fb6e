/*
 * Shows ad entries as image tiles whose whole item layout is clickable. The adapter owns its list,
 * which starts empty and is refilled only through upDdata. upDdata swaps the contents and redraws
 * everything. The click rules match the banner adapter's, except that each exit path tracks the
 * click before returning. Only the type "1" branch checks forward_url.
 */
package com.selvara.gome.gfoldup.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gfoldup.R;
import com.selvara.gome.gfoldup.request.responesbean.FoidUpResponesBean;
import com.selvara.gome.gfoldup.ui.view.holder.CpsTwoItemViewHoder;
import com.selvara.gome.gfoldup.util.SplitUrl;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CpsTwoItemAdapter extends RecyclerView.Adapter<CpsTwoItemViewHoder> {

    private Context mContext;

    /**
     * Starts as an empty list so getItemCount is 0 before the first upDdata; only this adapter
     * changes it.
     */
    private List<FoidUpResponesBean.AdListBean.ListBean> listData=new ArrayList<>();

    public CpsTwoItemAdapter(Context mContext){
        this.mContext=mContext;
    }


    @NonNull
    @Override
    public CpsTwoItemViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.view_cpstwo_item,parent,false);
        return new CpsTwoItemViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CpsTwoItemViewHoder holder, int position) {

        // No emptiness guard is needed here, since binding only happens for positions below
        // listData.size().
        GlideUtil.loadImageLoading(holder.itemView.getContext(),listData.get(position).img_url,holder.item_cpstwo_iv,
                R.mipmap.glide_rectangle_horizontal_big_default,R.mipmap.glide_rectangle_horizontal_big_default);

        //点击事件
        holder.item_llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // Each early return tracks the click first, so every tap is recorded exactly once
                // whatever path it takes.
                if (MethodUtils.isEmpty(listData.get(position).is_forward)){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Any is_forward other than "1" logs and opens nothing.
                if (listData.get(position).is_forward.equals("1")){

                    // forward_type is required. forward_url is only checked in the type "1"
                    // branch; "2" and "3" pass it as given.
                    if (MethodUtils.isEmpty(listData.get(position).forward_type)){
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    switch (listData.get(position).forward_type) {
                        case "1":
                            // Example: a URL for which SplitUrl returns "c001" yields its key map
                            // plus goods_type "11" for the search screen; any other URL does
                            // nothing here.
                            if (mContext != null && !TextUtils.isEmpty(listData.get(position).forward_url)
                                    && SplitUrl.SplitUrl(listData.get(position).forward_url).equals("c001")) {

                                HashMap<String,String> hashMap= SplitUrl.SplitKey(listData.get(position).forward_url);

                                hashMap.put("goods_type","11");

                                Intent intent = JumpIntentBridgeUtil.jumpIntent(mContext, R.string.main_home_homesearch);
                                intent.putExtra("hashMap", hashMap);
                                intent.putExtra("intype","0");
                                intent.putExtra("pagetype", "1");
                                mContext.startActivity(intent);
                            }
                            break;
                        case "2":
                            // Web screens are started from the item view's context; only the
                            // search screen uses mContext.
                            Intent intent = JumpIntentBridgeUtil.jumpIntent(holder.itemView.getContext(), R.string.car_bin_web);
                            intent.putExtra("url",listData.get(position).forward_url);
                            holder.itemView.getContext().startActivity(intent);
                            break;
                        case "3":
                            Intent intent1 = JumpIntentBridgeUtil.jumpIntent(holder.itemView.getContext(), R.string.car_bin_web);
                            intent1.putExtra("url",listData.get(position).forward_url);
                            intent1.putExtra("isShow",true);
                            holder.itemView.getContext().startActivity(intent1);
                            break;

                    }
                }else {
                    MethodUtils.e("没有跳转");
                }
                // Reached after any switch branch or the no-forward log.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Input that MethodUtils.isNotEmpty rejects is ignored, so the old entries stay on screen
     * rather than being cleared.
     */
    public void upDdata(List<FoidUpResponesBean.AdListBean.ListBean> listData){
        if (MethodUtils.isNotEmpty(listData)){
            // Clearing first makes this a replacement, not an append. addAll copies the element
            // references, so later changes to the caller's list do not affect this one.
            this.listData.clear();
            this.listData.addAll(listData);
            // Rebinds every item, because there are no finer-grained change notifications for the
            // swapped contents.
            this.notifyDataSetChanged();
        }
    }
}
