/*
 * Shows a list of coupon products, each bound into a card whose name, logo, price and action label
 * come from a ProductBean, while its title, right-hand label and background are chosen by
 * coupon_type. upData replaces the whole list and redraws every card. Tapping a card whose
 * target_type is 0 builds a coupon URL from the item id and opens it through the intent from
 * JumpIntentBridgeUtil. The URL's flag is set when vip_price is "0.00".
 */
package com.selvara.gome.gbusiness.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvara.gome.gbusiness.R;
import com.selvara.gome.gbusiness.entity.ProductBean;
import com.selvara.gome.gbusiness.ui.hoder.GoodGoodsViewHoder;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券adapter
 */

public class GoodCouponsAdapter extends RecyclerView.Adapter<GoodGoodsViewHoder> {
    private Context con;

    /**
     * Owned list behind every position; it starts empty and is filled only by upData.
     */
    List<ProductBean> data;
    /**
     * Shared by every card; each qualifying click overwrites it just before putting it in the
     * intent.
     */
    private String url;
    public GoodCouponsAdapter(Context con) {
        this.con = con;
        data = new ArrayList<>();

    }

    @NonNull
    @Override
    public GoodGoodsViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_coupons, parent, false);
        return new GoodGoodsViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GoodGoodsViewHoder hoder, final int position) {
        hoder.cp_name.setText(data.get(position).coupon_logo_name);

        GlideUtil.loadImageLoading(con, data.get(position).coupon_logo, hoder.cp_img,
                R.mipmap.glide_round_default, R.mipmap.glide_round_default);
        hoder.cp_price.setText(data.get(position).vip_price);
        // A price of exactly "0.00" marks a free coupon, which gets the claim label; any other
        // string gets the buy label. vip_price must be non-null here. The same test picks the URL
        // flag on click.
        if (data.get(position).vip_price.equals("0.00")) {
            hoder.pay_type.setText("领取");
        } else {
            hoder.pay_type.setText("购买");
        }
        // Discount coupons (type 2) get black action and title text; every other type, unknown
        // ones included, gets color_e82626.
        if (data.get(position).coupon_type == 2) {
            hoder.pay_type.setTextColor(con.getResources().getColor(R.color.black));
            hoder.title_name.setTextColor(con.getResources().getColor(R.color.black));
        } else {
            hoder.pay_type.setTextColor(con.getResources().getColor(R.color.color_e82626));
            hoder.title_name.setTextColor(con.getResources().getColor(R.color.color_e82626));
        }
        SpannableString string = new SpannableString(Html.fromHtml("&yen") + data.get(position).vip_price);
        // The span assumes a one-character currency prefix and a two-decimal price. For vip_price
        // "12.50" the text is 6 characters, so indexes 1 to 3 cover "12" at 14sp while ".50" keeps
        // the view's size. A vip_price under three characters puts the end index before the start.
        string.setSpan(new AbsoluteSizeSpan(14, true), 1, string.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hoder.cp_price.setText(string);

        //判断优惠券类型
        switch (data.get(position).coupon_type) {
             //满减优惠券
            case 1:
                hoder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.coupons_manjianbg));
                hoder.title_name.setText("满" + data.get(position).lower_limit + "减" + data.get(position).real_value);
                SpannableString string5 = new SpannableString("再减" + data.get(position).real_value + "元");
                // In every case below the span runs from 0 to length-1, so all but the last
                // character is set to 12sp.
                string5.setSpan(new AbsoluteSizeSpan(12, true), 0, string5.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hoder.right_tv.setText(string5);
                break;
            //折扣
            case 2:
                // real_value is read as a fraction and scaled by ten: "0.85" gives 8.5 and the
                // label 再打8.5折. A null or non-numeric real_value throws here.
                Double value2 = Double.parseDouble(data.get(position).real_value) * 10;
                // The "0.0" pattern always keeps one decimal and a leading zero. 5 becomes "5.0",
                // and 0.5 becomes "0.5".
                DecimalFormat df2 = new DecimalFormat("0.0");
                String s = df2.format(value2);
               hoder.title_name.setText( "再打" + s + "折");
                SpannableString string2 = new SpannableString( "再打" + s + "折");
                string2.setSpan(new AbsoluteSizeSpan(12, true), 0, string2.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hoder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.discount_coupons));
                hoder.right_tv.setText(string2);
                break;
            //直接赠送兑换券
            case 3:
                hoder.title_name.setText(data.get(position).gift_name);
                SpannableString string3 = new SpannableString( "再返  券");
                string3.setSpan(new AbsoluteSizeSpan(12, true), 0, string3.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hoder.right_tv.setText(string3);
                hoder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.coupons_background));
                break;
            //赠品兑换券
            case 4:
                hoder.title_name.setText(data.get(position).gift_name);
                SpannableString string4 = new SpannableString( "再返好物" );
                string4.setSpan(new AbsoluteSizeSpan(12, true), 0, string4.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hoder.right_tv.setText(string4);
                hoder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.change_background));

                break;
            //直减优惠券
            case 5:
                hoder.title_name.setText( "直减");
                SpannableString string6 = new SpannableString("再减" + data.get(position).real_value + "元");
                string6.setSpan(new AbsoluteSizeSpan(12, true), 0, string6.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hoder.right_tv.setText(string6);
                hoder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.return_background));
                break;
            // Any other type sets no title, label or background, so a recycled card keeps what its
            // previous item set.
            default:
                break;
        }

        hoder.tv_real_value.setText(data.get(position).real_value);
        // The listener captures the bind-time position, so on click it reads whatever item then
        // sits at that index.
        hoder.item_rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodUtils.e("点击了跳转");
                // Only target_type 0 leads anywhere; for other values the click is logged and
                // nothing else happens.
                if (data.get(position).target_type == 0) {
                    Intent intent = JumpIntentBridgeUtil.jumpIntent(con, com.selvara.gome.gfoldup.R.string.car_bin_web);
                    //拼接url
                    if (data.get(position).vip_price.equals("0.00")) {
                        // couponUrl gets true for free coupons and false for paid ones, and the
                        // source marker is appended to its result.
                        url = GCommonApi.couponUrl(data.get(position).id, true) + "&from=transaction";
                    } else {
                        url = GCommonApi.couponUrl(data.get(position).id, false) + "&from=transaction";
                    }

                    intent.putExtra("url", url);
                    con.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null or empty list, as judged by isNotEmpty, is ignored and the current items stay shown.
     * Otherwise the old items are dropped, the new ones are appended in order and every row is
     * redrawn. The items are added to the adapter's own list, so later adding or removing on the
     * caller's list doesn't reach it.
     */
    public void upData(List<ProductBean> result_3) {
        MethodUtils.e("result_3=" + result_3);
        if (MethodUtils.isNotEmpty(result_3)) {
            if (data.size() > 0) {
                data.clear();
            }
            data.addAll(result_3);
            notifyDataSetChanged();
        }

    }


    public interface OnItemRotateClick {
        void onItemRotateClick();
    }

    private OnItemRotateClick onItemRotateClick;

    public void setOnItemClick(OnItemRotateClick onItemClick) {
        this.onItemRotateClick = onItemClick;
    }
}
