/*
 * Binds coupon entries to cards in a RecyclerView list. upData replaces the adapter's own list and
 * refreshes. onBindViewHolder then reads one entry per position and picks labels, colours and
 * background from its vip_price and coupon_type. Every bind also restarts a flip animation on the
 * card layout, and the card and its pay button only log and report the click to Sensors Data
 * tracking.
 */
package com.selvara.gzsz.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.HomePageInfoRespones;
import com.selvara.gzsz.view.holder.GoodGoodsViewHoder;
import com.selvara.gzsz.view.tabselectview.FlipCardAnimation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 优质推荐
 */
public class GoodGoodsAdapter extends RecyclerView.Adapter<GoodGoodsViewHoder> {

    /**
     * Context used for image loading and resource lookups, held for the adapter's lifetime.
     */
    private Context con;

    private OnItemRotateClick onItemRotateClick;
    private String url;
    /**
     * Adapter-owned list, created empty in the constructor and never reassigned, so upData mutates
     * it in place and getItemCount never sees null.
     */
    private List<HomePageInfoRespones.CouponBean.ListBean> data;
    private FlipCardAnimation flipCardAnimation;

    public GoodGoodsAdapter(Context con) {
        this.con = con;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public GoodGoodsViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_select_view, parent, false);
        return new GoodGoodsViewHoder(view);
    }

    /**
     * vip_price and coupon_type must be non-null, because equals and switch are called on them
     * directly. Any coupon_type other than "1" to "5" leaves the background and right_tv as the
     * recycled holder last had them.
     */
    @Override
    public void onBindViewHolder(@NonNull final GoodGoodsViewHoder holder, @SuppressLint("RecyclerView") int position) {
        holder.cp_name.setText(data.get(position).coupon_logo_name);
        GlideUtil.loadImageLoading(con, data.get(position).coupon_logo, holder.cp_img, R.mipmap.glide_round_default,R.mipmap.glide_round_default);
        holder.cp_price.setText(data.get(position).vip_price);
        // A null pos clears the distance text so a recycled holder does not show the previous
        // item's distance; pos 350 shows 约350m.
        if(data.get(position).pos!=null){
            holder.pos_tv.setText("约"+data.get(position).pos+"m");
        } else {
            holder.pos_tv.setText("");
        }
        // Only the exact string "0.00" counts as free and shows 领取 (claim); "0" or "0.0" still
        // show 购买 (buy).
        if (data.get(position).vip_price.equals("0.00")) {
            holder.pay_type.setText("领取");
        } else {
            holder.pay_type.setText("购买");
        }
        // Coupon type "2" uses black for both the button and the title; every other type uses
        // color_e82626.
        if (data.get(position).coupon_type.equals("2")) {
            holder.pay_type.setTextColor(con.getResources().getColor(R.color.black));
            holder.title_name.setTextColor(con.getResources().getColor(R.color.black));
        } else {
            holder.pay_type.setTextColor(con.getResources().getColor(R.color.color_e82626));
            holder.title_name.setTextColor(con.getResources().getColor(R.color.color_e82626));
        }
        // The size span starts at index 1, skipping the one-character prefix, and ends three
        // characters before the end. A vip_price of "12.50" gives a six-character string whose
        // span covers "12" at 14dp, while ".50" keeps the view's default size. This replaces the
        // plain text set on cp_price above.
        SpannableString spannableString4 = new SpannableString(Html.fromHtml("&yen") + data.get(position).vip_price);
        spannableString4.setSpan(new AbsoluteSizeSpan(14, true), 1, spannableString4.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.cp_price.setText(spannableString4);
        // In every case the right-hand label is spanned at 12dp over all characters but the last,
        // so the final 元, 折, 券 or 物 keeps the default size.
        switch (data.get(position).coupon_type) {
            case "1":
                holder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.coupons_manjianbg));
                // Spend-threshold coupon: lower_limit 100 and real_value 20 give the title 满100减20
                // and the right label 再减20元.
                holder.title_name.setText("满" + data.get(position).lower_limit + "减" + data.get(position).real_value);
                SpannableString spannableString = new SpannableString("再减" + data.get(position).real_value+"元");
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.right_tv.setText(spannableString);
                break;
            case "2":
                if (MethodUtils.isNotEmpty(data.get(position).real_value)) {
                    // real_value is multiplied by ten to get the figure shown: "0.85" gives 8.5,
                    // shown as 再打8.5折. Text that is not a number makes parseDouble throw.
                    Double multiply = Double.parseDouble(data.get(position).real_value) * 10;
                    // "0.0" always keeps one decimal and a leading zero. 9 becomes "9.0", and 0.5
                    // becomes "0.5".
                    DecimalFormat df = new DecimalFormat("0.0");
                    String format = df.format(multiply);
                    holder.title_name.setText("再打"+format+"折");
                    SpannableString spannableString2 = new SpannableString("再打"+format+"折");
                    spannableString2.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString2.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.discount_coupons));
                    holder.right_tv.setText(spannableString2);
                } else {
                // An empty real_value falls back to the same return-coupon label and background as
                // type "3".
                SpannableString spannableString2 = new SpannableString("再返  券");
                spannableString2.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString2.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.right_tv.setText(spannableString2);
                holder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.return_background));
                }
                break;
            case "3":
                holder.title_name.setText("");
                SpannableString spannableString3 = new SpannableString("再返  券");
                spannableString3.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString3.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.right_tv.setText(spannableString3);
                holder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.return_background));
                break;
            case "4":
                holder.title_name.setText("");
                SpannableString spannableString31 = new SpannableString("再返好物");
                spannableString31.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString31.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.right_tv.setText(spannableString31);
                holder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.change_background));
                break;
            case "5":
                // Direct-discount coupon: the title is fixed, and real_value 5 gives the label
                // 再减5元.
                holder.title_name.setText("直减");
                SpannableString spannableString5 = new SpannableString("再减" + data.get(position).real_value+"元");
                spannableString5.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString5.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.right_tv.setText(spannableString5);
                holder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.coupons_background));
                break;
        }

        // Runs on every bind, so a card scrolled back into view starts its animation again.
        startAddAnimation(flipCardAnimation, holder.item_rlayout);
        // Both listeners only log and report the click to tracking; they open nothing.
        holder.item_rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodUtils.e("点击了跳转");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.pay_type.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodUtils.e("点击了购买");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Given an existing animation, it calls setCanContentChange on it and reuses it. Given null,
     * it builds a new one that runs for 3000 ms after a 3000 ms start offset. That new object
     * stays local to this call, so each call with null builds its own.
     */
    private void startAddAnimation(FlipCardAnimation flipCardAnimation, RelativeLayout mContentView) {
        if (flipCardAnimation != null) {
            flipCardAnimation.setCanContentChange();
        } else {
            flipCardAnimation = new FlipCardAnimation(0, 180, 150, 0);
            flipCardAnimation.setDuration(3000);
            flipCardAnimation.setStartOffset(3000);
        }
        mContentView.startAnimation(flipCardAnimation);
    }

    public void setOnItemClick(OnItemRotateClick onItemRotateClick) {
        this.onItemRotateClick = onItemRotateClick;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemRotateClick {
        void onItemRotateClick();
    }

    /**
     * Old data is cleared first. A null list leaves the adapter empty.
     */
    public void upData(List<HomePageInfoRespones.CouponBean.ListBean> list) {
        if (data.size() != 0) {
            data.clear();
        }
        if (list == null) {
            notifyDataSetChanged();
            return;
        }
        data.addAll(list);
        notifyDataSetChanged();
    }
}
