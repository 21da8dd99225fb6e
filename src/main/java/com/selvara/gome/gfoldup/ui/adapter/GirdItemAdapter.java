/*
 * Shows ad entries as grid tiles with a name label and a square image, both taken from the
 * caller's list, which is held by reference. A tap on the tile layout follows the same forwarding
 * rules as the other ad adapters. It reads is_forward and forward_type directly, so each bound
 * entry needs both set to non-null strings before it is clicked. All image loading and navigation
 * go through the context given to the constructor.
 */
package com.selvara.gome.gfoldup.ui.adapter;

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
import com.selvara.gome.gfoldup.R;
import com.selvara.gome.gfoldup.request.responesbean.FoidUpResponesBean;
import com.selvara.gome.gfoldup.ui.view.holder.GirdItemHolder;
import com.selvara.gome.gfoldup.util.SplitUrl;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

public class GirdItemAdapter extends RecyclerView.Adapter<GirdItemHolder> {

    /**
     * Used for image loading and for starting every target screen, so it must be a context that
     * can start activities.
     */
    private Context con;
    /**
     * Caller's list, not copied; its size drives getItemCount directly.
     */
    private List<FoidUpResponesBean.AdListBean.ListBean> data;

    public GirdItemAdapter(Context con, List<FoidUpResponesBean.AdListBean.ListBean> data) {
        this.con = con;
        this.data = data;
    }

    @NonNull
    @Override
    public GirdItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_girdview_item, parent, false);
        return new GirdItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GirdItemHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.iv_name.setText(data.get(position).name);
        // The same square default drawable fills both resource slots of the image load.
        GlideUtil.loadImageLoading(con, data.get(position).img_url, holder.title_im_view,
                R.mipmap.glide_square_default, R.mipmap.glide_square_default);

        holder.item_llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // equals is called on is_forward directly, and a switch on a null String throws,
                // so both fields must be set for any tile that can be clicked.
                if (data.get(position).is_forward.equals("1")) {

                    switch (data.get(position).forward_type) {
                        case "1":
                            // A null context or an empty URL skips the jump silently; only a
                            // non-matching URL is logged.
                            if (con != null && !TextUtils.isEmpty(data.get(position).forward_url)) {
                                // Example: a URL whose SplitUrl result is "c001" opens search with
                                // its key map plus goods_type "11"; any other result logs the URL
                                // instead.
                                if (SplitUrl.SplitUrl(data.get(position).forward_url).equals("c001")) {

                                    HashMap<String, String> hashMap = SplitUrl.SplitKey(data.get(position).forward_url);

                                    hashMap.put("goods_type", "11");

                                    Intent intent = JumpIntentBridgeUtil.jumpIntent(con, R.string.main_home_homesearch);
                                    intent.putExtra("hashMap", hashMap);
                                    intent.putExtra("intype", "0");
                                    intent.putExtra("pagetype", "1");
                                    con.startActivity(intent);
                                } else {
                                    MethodUtils.e("跳转配置链接不会=" + data.get(position).forward_url);
                                }
                            }

                            break;
                        case "2":
                            // Type "2" opens the web screen with just the URL; type "3" below adds
                            // isShow set to true.
                            Intent intent = JumpIntentBridgeUtil.jumpIntent(con, R.string.car_bin_web);
                            intent.putExtra("url", data.get(position).forward_url);
                            con.startActivity(intent);

                            break;
                        case "3":
                            Intent intent2 = JumpIntentBridgeUtil.jumpIntent(con, R.string.car_bin_web);
                            intent2.putExtra("url", data.get(position).forward_url);
                            intent2.putExtra("isShow", true);
                            con.startActivity(intent2);
                            break;

                    }
                } else {
                    MethodUtils.e("没有配置跳转页");
                }
                // Every click is tracked after any navigation, including clicks with no forwarding
                // configured.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


}
