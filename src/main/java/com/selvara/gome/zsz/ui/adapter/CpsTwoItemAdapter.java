/*
 * Shows a list of image banners and turns a tap into one of three jumps. Rows come from upDdata,
 * which replaces the internal list. Each bound row loads its image with Glide and gets a click
 * listener. The listener reads is_forward and forward_type from the tapped row to choose a jump: a
 * native search page, a plain web page, or a web page with the isShow flag. Every exit path of the
 * listener reports the click to Sensors analytics exactly once.
 */
package com.selvara.gome.zsz.ui.adapter;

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
import com.selvara.gome.zsz.ui.view.holder.CpsTwoItemViewHoder;
import com.selvara.gome.zsz.util.SplitUrl;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @ClassName: CpsTwoItemAdapter
 */
public class CpsTwoItemAdapter extends RecyclerView.Adapter<CpsTwoItemViewHoder> {
    /**
     * The adapter owns this list and never exposes it; upDdata is the only way rows change.
     */
    private List<FoidUpResponesBean.AdListBean.ListBean> listData = new ArrayList<>();
    private Context mContext;

    /**
     * The context is used only for the case-0 search jump; the web jumps use the item view's
     * context instead.
     */
    public CpsTwoItemAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    @NonNull
    public CpsTwoItemViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_cpstwo_item, viewGroup, false);
        return new CpsTwoItemViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CpsTwoItemViewHoder cpsTwoItemViewHoder, final int i) {
        // The same default drawable serves as both the loading placeholder and the error image.
        GlideUtil.loadImageLoading(cpsTwoItemViewHoder.itemView.getContext(), listData.get(i).img_url, cpsTwoItemViewHoder.item_cpstwo_iv, R.mipmap.glide_rectangle_horizontal_big_default, R.mipmap.glide_rectangle_horizontal_big_default);
        cpsTwoItemViewHoder.item_llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A row without is_forward does nothing, but the click is still tracked before the
                // early return.
                if (MethodUtils.isEmpty(listData.get(i).is_forward)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Only the value "1" enables a jump; any other value falls to the log branch
                // below.
                if (listData.get(i).is_forward.equals("1")) {
                    if (MethodUtils.isEmpty(listData.get(i).forward_type)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Maps forward_type "1"/"2"/"3" to 0/1/2. Any other string leaves -1, which
                    // matches no case below, so the tap launches nothing but is still tracked.
                    int jumpType = -1;
                    switch (listData.get(i).forward_type) {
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
                    // Cases 1 and 2 open the same web target with forward_url; case 2 also passes
                    // isShow=true.
                    switch (jumpType) {
                        case 0:
                            // The case-0 jump needs both a context and a URL, and it fires only
                            // when SplitUrl.SplitUrl returns "c001". For any other result this
                            // adapter does nothing and logs nothing.
                            if (mContext != null && !TextUtils.isEmpty(listData.get(i).forward_url)) {
                                if (SplitUrl.SplitUrl(listData.get(i).forward_url).equals("c001")) {
                                    Intent intent = JumpIntentBridgeUtil.jumpIntent(mContext, R.string.main_home_homesearch);
                                    HashMap<String, String> maps = SplitUrl.SplitKey(listData.get(i).forward_url);
                                    // The map parsed from the URL is sent on as the "hashMap"
                                    // extra, with goods_type forced to "11" whatever the URL held.
                                    maps.put("goods_type", "11");
                                    intent.putExtra("hashMap", maps);
                                    intent.putExtra("intype", "0");
                                    intent.putExtra("pagetype", "1");
                                    mContext.startActivity(intent);
                                }
                            }
                            break;
                        case 1:
                            Intent intent = JumpIntentBridgeUtil.jumpIntent(cpsTwoItemViewHoder.itemView.getContext(), R.string.car_bin_web);
                            intent.putExtra("url", listData.get(i).forward_url);
                            cpsTwoItemViewHoder.itemView.getContext().startActivity(intent);
                            break;
                        case 2:
                            Intent wintent = JumpIntentBridgeUtil.jumpIntent(cpsTwoItemViewHoder.itemView.getContext(), R.string.car_bin_web);
                            wintent.putExtra("url", listData.get(i).forward_url);
                            wintent.putExtra("isShow", true);
                            cpsTwoItemViewHoder.itemView.getContext().startActivity(wintent);
                            break;
                    }
                } else {
                    MethodUtils.e("没有跳转");

                }
                // This single call covers every path that reached the switch or the else-branch;
                // the two early returns above make their own call.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Empty input is ignored rather than clearing the list, so the previous rows stay on screen.
     * For example, a call with an empty list keeps showing the last five banners.
     */
    public void upDdata(List<FoidUpResponesBean.AdListBean.ListBean> date) {
        if (MethodUtils.isNotEmpty(date)) {
            listData.clear();
            listData.addAll(date);
            notifyDataSetChanged();
        }
    }


}
