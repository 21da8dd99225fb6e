/*
 * Shows a list of ad entries as banner items and sends a tap on an entry's image to the screen
 * that its forwarding fields choose. onCreateViewHolder inflates each item. onBindViewHolder loads
 * the entry's image and attaches a click listener. The listener reads is_forward, forward_type and
 * forward_url for that position. Type "1" opens the search screen only when SplitUrl.SplitUrl
 * returns "c001" for the URL. Types "2" and "3" open the web screen with the URL, and every click
 * is reported to the analytics tracker.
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
import com.selvara.gome.gfoldup.ui.view.holder.BannerItemHolder;
import com.selvara.gome.gfoldup.util.SplitUrl;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

/**
 * banner内部显示的数据
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerItemHolder> {

    /**
     * Caller's list, stored by reference and never copied or replaced here, so the caller must
     * keep it non-null and in step with what the RecyclerView was last told.
     */
    private List<FoidUpResponesBean.AdListBean.ListBean> listData;

    /**
     * Used only to start the search screen for type "1"; types "2" and "3" start their screens
     * from the item view's own context.
     */
    private Context mContext;

    public BannerAdapter(Context  mContext, List<FoidUpResponesBean.AdListBean.ListBean> listData){
        this.listData=listData;
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public BannerItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the item the parent's layout params while
        // letting RecyclerView attach it.
        View  view= LayoutInflater.from(parent.getContext()).inflate(R.layout.view_banner_item,parent,false);
        return new BannerItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerItemHolder holder, int position) {
        // With an empty list nothing is bound; getItemCount is then 0, so this path is only
        // reached for a non-empty list.
        if (MethodUtils.isNotEmpty(listData)){

            // The same default banner drawable is passed for both resource slots of the image
            // load.
            GlideUtil.loadImageLoading(holder.itemView.getContext(),listData.get(position).img_url,holder.banner_item_iv,
                    R.mipmap.glide_banner_default,R.mipmap.glide_banner_default);

            //点击事件
            holder.banner_item_iv.setOnClickListener(new View.OnClickListener() {
                // A new listener replaces the old one on every bind, so a recycled holder never
                // keeps a previous entry's action; position is the value captured at bind time.
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // An empty is_forward skips all navigation, but the click is still tracked
                    // below.
                    if (MethodUtils.isNotEmpty(listData.get(position).is_forward)){
                        // Only the exact value "1" enables navigation; any other value just logs.
                        if (listData.get(position).is_forward.equals("1")){
                            MethodUtils.e("跳转类型="+ listData.get(position).forward_type);
                            MethodUtils.e("跳转类型="+ listData.get(position).forward_url);
                            // Both type and URL must be present; otherwise nothing opens and no
                            // message is logged.
                            if (MethodUtils.isNotEmpty(listData.get(position).forward_type) && MethodUtils.isNotEmpty(listData.get(position).forward_url)){
                                // A forward_type other than "1", "2" or "3" matches no case and
                                // opens nothing.
                                switch (listData.get(position).forward_type) {
                                    case "1":
                                        // Example: for a URL whose SplitUrl result is "c001", the
                                        // key map from SplitKey gets goods_type set to "11", which
                                        // replaces any goods_type already parsed from the URL.
                                        if (mContext != null && !TextUtils.isEmpty(listData.get(position).forward_url)
                                                && SplitUrl.SplitUrl(listData.get(position).forward_url).equals("c001")) {

                                            HashMap<String,String> hashMap= SplitUrl.SplitKey(listData.get(position).forward_url);

                                            hashMap.put("goods_type","11");

                                            // The target screen is resolved from a string resource
                                            // through JumpIntentBridgeUtil rather than a class
                                            // reference.
                                            Intent intent = JumpIntentBridgeUtil.jumpIntent(mContext, R.string.main_home_homesearch);
                                            intent.putExtra("hashMap", hashMap);
                                            intent.putExtra("intype","0");
                                            intent.putExtra("pagetype", "1");
                                            mContext.startActivity(intent);
                                        }
                                        break;
                                    case "2":
                                        Intent intent = JumpIntentBridgeUtil.jumpIntent(holder.itemView.getContext(), R.string.car_bin_web);
                                        intent.putExtra("url",listData.get(position).forward_url);
                                        holder.itemView.getContext().startActivity(intent);
                                        break;
                                    case "3":
                                        // Same web screen as type "2", plus the isShow flag set to
                                        // true.
                                        Intent intent1 = JumpIntentBridgeUtil.jumpIntent(holder.itemView.getContext(), R.string.car_bin_web);
                                        intent1.putExtra("url",listData.get(position).forward_url);
                                        intent1.putExtra("isShow",true);
                                        holder.itemView.getContext().startActivity(intent1);
                                        break;

                                }
                            }
                        }else {
                            MethodUtils.e("没有跳转");
                        }
                    }
                    // Runs last for every click, whether or not a screen was started.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


}
