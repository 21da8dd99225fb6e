/*
 * Lists ad items as round images with names, each opening a native search screen or a web page
 * when tapped. upData copies new items into the adapter's own list and redraws. onBindViewHolder
 * loads the image and label for a position and attaches a click handler that routes by the item's
 * is_forward and forward_type to jumpToAndroid or jumpToWeb.
 */
package com.selvara.gome.gbusiness.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gbusiness.R;
import com.selvara.gome.gbusiness.entity.responesbean.BusinessResponesBean;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.zsz.util.SplitUrl;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GirdViewItemAdapter extends RecyclerView.Adapter<GirdViewItemAdapter.GirdViewHoder> {
    /**
     * Owned by the adapter and only refilled by upData; the caller's list object is not kept.
     */
    private List<BusinessResponesBean.AdListBean.ListBean> list;
    private Context con;

    public GirdViewItemAdapter(Context con) {
        this.list = new ArrayList<>();
        this.con = con;
    }

    @NonNull
    @Override
    public GirdViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gird_item, parent, false);
        GirdViewHoder hoder = new GirdViewHoder(view);
        return hoder;
    }

    @Override
    public void onBindViewHolder(@NonNull GirdViewHoder hoder, final int position) {
        GlideUtil.loadImageLoading(con, list.get(position).img_url, hoder.img_view, R.mipmap.glide_round_default, R.mipmap.glide_round_default);
        // Appending "" turns a null name into the text "null" instead of passing null.
        hoder.name.setText(list.get(position).name + "");
        hoder.business_root_llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item at the bound position when clicked. is_forward "1" with
                // forward_type "1" goes native and with "2" opens the web page; forward_type "3",
                // is_forward "0" or any other value does nothing.
                switch (list.get(position).is_forward) {
                    case "1":
                        switch (list.get(position).forward_type) {
                            case "1":
                                jumpToAndroid(list.get(position).forward_url, position);
                                break;
                            case "2":
                                jumpToWeb(list.get(position).forward_url);
                                break;
                            case "3":
                                break;
                        }
                        break;
                    case "0":
                        break;
                }
            }
        });
    }

    /**
     * Acts only on URLs whose SplitUrl.SplitUrl result is "c001", and returns early for a null
     * context or an empty URL. The map from SplitKey gets goods_type "13OR32", and the search
     * route comes from this module's R rather than the zsz one.
     */
    private void jumpToAndroid(String url, int position) {
        if (con == null || TextUtils.isEmpty(url)) {
            return;
        }
        String split = SplitUrl.SplitUrl(url);
        if (split.equals("c001")) {
            HashMap hashMap = SplitUrl.SplitKey(url);
            hashMap.put("goods_type", "13OR32");
            //跳中台 搜索页面
            Intent in = new Intent();
            Intent intent1 = JumpIntentBridgeUtil.jumpIntent(con, R.string.main_home_homesearch);
            intent1.putExtra("hashMap", hashMap);
            //首页 标识
            intent1.putExtra("intype", "0");
            //首页 标识
            intent1.putExtra("pagetype", "2");
            con.startActivity(intent1);
        }
    }

    /**
     * Opens the car_bin_web route with only a url extra and no isShow flag; a null context or an
     * empty URL does nothing.
     */
    public void jumpToWeb(String url) {
        if (con == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent in = new Intent();
        Intent intent = JumpIntentBridgeUtil.jumpIntent(con, R.string.car_bin_web);
        intent.putExtra("url", url);
        con.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The argument must be non-null, since addAll throws on null. Items are copied into the
     * adapter's own list, so later changes to the caller's list are not seen until upData runs
     * again.
     */
    public void upData(List<BusinessResponesBean.AdListBean.ListBean> list) {
        if (this.list.size() > 0) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class GirdViewHoder extends RecyclerView.ViewHolder {
        TextView name;
        RoundedImageView img_view;
        LinearLayout business_root_llayout;

        public GirdViewHoder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            img_view = itemView.findViewById(R.id.img_view);
            business_root_llayout = itemView.findViewById(R.id.business_root_llayout);
        }
    }
}
