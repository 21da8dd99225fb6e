/*
 * Shows a grid of named icons. Each tap can jump to a native search page or a web page, depending
 * on the row's forward fields. The list comes in through the constructor and is kept by reference,
 * so the caller owns its contents and the item count reflects it at each query. There is no update
 * method here. Binding sets the name and image, then installs a click listener that decodes
 * is_forward and forward_type the same way as the banner adapter.
 */
package com.selvara.gome.zsz.ui.adapter;

import android.annotation.SuppressLint;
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
import com.selvara.gome.zsz.R;
import com.selvara.gome.zsz.entity.responesbean.FoidUpResponesBean;
import com.selvara.gome.zsz.ui.view.holder.GirdItemHolder;
import com.selvara.gome.zsz.util.SplitUrl;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

/**
 * @ClassName: GirdItemAdapter
 * @Description: GirdItem适配器
 */
public class GirdItemAdapter extends RecyclerView.Adapter<GirdItemHolder> {
    private Context con;
    /**
     * This is the caller's list, not a copy. Changes made to it outside the adapter show only
     * after the caller notifies the adapter.
     */
    private List<FoidUpResponesBean.AdListBean.ListBean> data;


    public GirdItemAdapter(Context con, List<FoidUpResponesBean.AdListBean.ListBean> data) {
        this.con = con;
        this.data = data;
    }

    @Override
    @NonNull
    public GirdItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_girdview_item, viewGroup, false);
        return new GirdItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GirdItemHolder girdItemHolder, @SuppressLint("RecyclerView") final int position) {
        girdItemHolder.iv_name.setText(data.get(position).name);
        GlideUtil.loadImageLoading(con, data.get(position).img_url, girdItemHolder.title_im_view, R.mipmap.glide_square_default, R.mipmap.glide_square_default);
        girdItemHolder.item_llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Unlike the banner adapter, there is no empty check before equals: is_forward and
                // forward_type are dereferenced directly.
                if (data.get(position).is_forward.equals("1")) {
                    int jumpType = -1;
                    // forward_type "1"/"2"/"3" becomes 0/1/2; anything else stays -1 and matches
                    // no case below.
                    switch (data.get(position).forward_type) {
                        case "1":
                            jumpType = 0;
                            break;
                        case "2":
                            jumpType = 1;
                            break;
                        case "3":
                            jumpType = 2;
                            break;
                    }
                    switch (jumpType) {
                        case 0:
                            // Exits the switch without starting anything, but the analytics call
                            // after the switch still runs.
                            if (con == null || TextUtils.isEmpty((data.get(position).forward_url))) {
                                break;
                            }
                            // Only a URL that SplitUrl.SplitUrl resolves to "c001" opens the
                            // search page, with goods_type overriding the parsed keys as "11". Any
                            // other result just logs the URL.
                            if (SplitUrl.SplitUrl(data.get(position).forward_url).equals("c001")) {
                                Intent intent = JumpIntentBridgeUtil.jumpIntent(con, R.string.main_home_homesearch);
                                HashMap<String, String> maps = SplitUrl.SplitKey(data.get(position).forward_url);
                                maps.put("goods_type", "11");
                                intent.putExtra("hashMap", maps);
                                intent.putExtra("intype", "0");
                                intent.putExtra("pagetype", "1");
                                con.startActivity(intent);
                            } else {
                                MethodUtils.e("跳转配置链接不会=" + data.get(position).forward_url);

                            }
                            break;
                        // Case 2 below differs only by adding isShow=true to the same web target.
                        case 1:
                            Intent intent = JumpIntentBridgeUtil.jumpIntent(con, R.string.car_bin_web);
                            intent.putExtra("url", data.get(position).forward_url);
                            con.startActivity(intent);
                            break;
                        case 2:
                            Intent wintent = JumpIntentBridgeUtil.jumpIntent(con, R.string.car_bin_web);
                            wintent.putExtra("url", data.get(position).forward_url);
                            wintent.putExtra("isShow", true);
                            con.startActivity(wintent);
                            break;
                    }
                } else {
                    MethodUtils.e("没有配置跳转页");
                }
                // Reached on every path through the listener, so each tap is reported once.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size is read live from the shared list, so it matches whatever the caller has put in
        // it.
        return data.size();
    }
}
