/*
 * Binds a list of GoldCouponsBean items to coupon cards in a RecyclerView. getItemViewType returns
 * TYPE_QUAN for every position, so each row is created as a CouponsViewHolder from
 * item_coupons_layout. Each row is filled with image, name, price and discount text taken from the
 * bean. Tapping a card with goods_type "11" opens a web screen with a coupon URL, and every tap is
 * reported through SensorsDataAutoTrackHelper. The adapter holds the caller's list object and
 * replaces it wholesale in onRefreshData.
 */
package com.selvara.gome.gfoldup.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gfoldup.R;
import com.selvara.gome.gfoldup.entity.GoldCouponsBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GoldCouponsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private static final String TAG = "GoldCouponsAdapter";
    private static final int TYPE_COMMODITY = 0;
    private static final int TYPE_QUAN = 1;
    private List<GoldCouponsBean> mList;

    /**
     * Keeps the passed list reference rather than a copy, so later changes to it show up on the
     * next notify.
     */
    public GoldCouponsAdapter(Context mContext, List<GoldCouponsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Swaps in the new list and redraws every row; no item-level change events are sent.
     */
    public void onRefreshData(List<GoldCouponsBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_COMMODITY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupons_layout, parent, false);
            holder = new CommodityViewHolder(view);
        } else {
            // Inflated against the parent, so layout params from the root of item_coupons_layout are
            // applied, as in the commodity branch.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupons_layout, parent, false);
            holder = new CouponsViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bean is declared final so the click listener below can capture it.
        final GoldCouponsBean result = mList.get(position);
        int type = holder.getItemViewType();
        switch (type) {
            case TYPE_COMMODITY:
                CommodityViewHolder commodityViewHolder = (CommodityViewHolder) holder;
                break;
            case TYPE_QUAN:
                CouponsViewHolder couponsViewHolder = (CouponsViewHolder) holder;
                // Loads the picture with coupons_item_bg as both loading and error image; with no
                // URL the same image is set directly, so a recycled row is not left showing an old
                // picture.
                if (MethodUtils.isNotEmpty(result.goods_main_picture))
                    GlideUtil.loadImageLoading(mContext, result.goods_main_picture, couponsViewHolder.itemCouponsImage, R.mipmap.coupons_item_bg, R.mipmap.coupons_item_bg);
                else couponsViewHolder.itemCouponsImage.setImageResource(R.mipmap.coupons_item_bg);
                couponsViewHolder.couponsName.setText(result.goods_name);
                couponsViewHolder.itemCouponsPrice.setText(result.getCouponsPrice(mContext));
                couponsViewHolder.itemCouponsDis.setText(result.getCouponsDisPrice(mContext));
                // The discount line is removed from layout, not just hidden, when
                // isDisCountVisible is false.
                couponsViewHolder.itemCouponsDis.setVisibility(result.isDisCountVisible() ? View.VISIBLE : View.GONE);

                //点击事件
                couponsViewHolder.root_gold_cview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        //跳转URL
                        if (MethodUtils.isEmpty(result.goods_type)) {
                            // Rows without goods_type only record the click and go nowhere.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        MethodUtils.e("点击的goods_type=" + result.goods_type);
                        // Only goods_type "11" navigates; any other value falls through to
                        // tracking alone.
                        if (result.goods_type.equals("11")) {
                            Intent intent = JumpIntentBridgeUtil.jumpIntent(mContext, com.selvara.gome.glogin.R.string.car_bin_web);
                            // The boolean passed to couponUrl is true exactly when vip_price is
                            // the string "0.00", so "0.00" gives true and "0.0" gives false,
                            // because the comparison is textual.
                            intent.putExtra("url", result.vip_price.equals("0.00") ? GCommonApi.couponUrl(result.id, true) : GCommonApi.couponUrl(result.id, false));
                            mContext.startActivity(intent);
                        }

                        // Tracking runs on both exit paths, so every tap is counted once.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if ("result_1".equals(mList.get(position).type)) {
        }

        return TYPE_QUAN;
    }

    public static class CommodityViewHolder extends RecyclerView.ViewHolder {
        private ImageView commodityIv;
        private TextView comcmoditytitle;
        private TextView comcmodityNewPrice;
        private TextView comcmodityOldPrice;
        private TextView comcmodityShare;

        public CommodityViewHolder(View itemView) {
            super(itemView);
        }


    }

    public static class CouponsViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView itemCouponsDis;
        AppCompatImageView itemCouponsImage;
        TextView couponsName;
        TextView itemCouponsPrice;
        CardView root_gold_cview;

        public CouponsViewHolder(View itemView) {
            super(itemView);
            // Looks the five views up once per holder, so binding does not search the layout
            // again.
            itemCouponsDis = (AppCompatTextView) itemView.findViewById(R.id.item_coupons_dis);
            itemCouponsImage = (AppCompatImageView) itemView.findViewById(R.id.item_coupons_image);
            couponsName = (TextView) itemView.findViewById(R.id.coupons_name);
            itemCouponsPrice = (TextView) itemView.findViewById(R.id.item_coupons_price);
            root_gold_cview = (CardView) itemView.findViewById(R.id.root_gold_cview);
        }
    }
}
