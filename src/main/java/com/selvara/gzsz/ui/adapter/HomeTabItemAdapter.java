/*
 * Binds coupon beans to flip-animated tab cards. upData copies a non-empty list into the adapter's
 * own list and refreshes. onBindViewHolder fills each GoodCouponsViewHoder with a logo, a price,
 * an action label and colors, then picks a background and right-side text by coupon_type. Each
 * bind starts a flip animation on the card and wires its click to the one OnItemRotateClick
 * callback set through setOnItemClick.
 */
package com.selvara.gzsz.ui.adapter;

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
import com.selvara.gzsz.view.holder.GoodCouponsViewHoder;
import com.selvara.gzsz.view.tabselectview.FlipCardAnimation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeTabItemAdapter extends RecyclerView.Adapter<GoodCouponsViewHoder> {
    private Context con;
    /**
     * Owned by the adapter; upData copies into it, so later changes to the caller's list show only
     * after another upData call.
     */
    private List<HomePageInfoRespones.CouponBean.ListBean> data;
    private FlipCardAnimation flipCardAnimation;
    private OnItemRotateClick onItemRotateClick;
    private String url;

    public HomeTabItemAdapter(Context context) {
        this.con = context;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public GoodCouponsViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_select_view, parent, false);
        return new GoodCouponsViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodCouponsViewHoder holder, int position) {
        holder.cp_name.setText(data.get(position).coupon_logo_name);
        GlideUtil.loadImageLoading(con, data.get(position).coupon_logo, holder.cp_img, R.mipmap.glide_round_default, R.mipmap.glide_round_default);
        holder.cp_price.setText(data.get(position).vip_price);
        // Only the exact string "0.00" picks the first label; "0" or "0.0" get the second, and a
        // null vip_price throws here.
        if (data.get(position).vip_price.equals("0.00")) {
            holder.pay_type.setText("领取");
        } else {
            holder.pay_type.setText("购买");
        }
        // Type "2" shows the label and title in black; every other type, null included, uses the
        // color_e82626 resource.
        if ("2".equals(data.get(position).coupon_type)) {
            holder.pay_type.setTextColor(con.getResources().getColor(R.color.black));
            holder.title_name.setTextColor(con.getResources().getColor(R.color.black));
        } else {
            holder.pay_type.setTextColor(con.getResources().getColor(R.color.color_e82626));
            holder.title_name.setTextColor(con.getResources().getColor(R.color.color_e82626));
        }
        // This replaces the plain price text set above.
        SpannableString spcp_price = new SpannableString(Html.fromHtml("&yen") + data.get(position).vip_price);
        // The 14 dp span leaves out the first character and the last three, so for a price such as
        // "12.50" the ".50" keeps the default size; a price shorter than three characters gives an
        // end before the start and setSpan throws.
        spcp_price.setSpan(new AbsoluteSizeSpan(14, true), 1, spcp_price.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.cp_price.setText(spcp_price);


        // A null coupon_type throws. Unknown types keep whatever the recycled holder last
        // showed; types "3" and "4" clear title_name.
        switch (data.get(position).coupon_type) {
            case "1":
                holder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.coupons_manjianbg));
                // Builds the title from lower_limit and real_value as given, e.g. 100 and 20 give
                // 满100减20.
                holder.title_name.setText("满" + data.get(position).lower_limit + "减" + data.get(position).real_value);
                SpannableString spleft = new SpannableString("再减" + data.get(position).real_value + "元");
                // Each right-side span runs from 0 to length - 1 and sizes all but the last
                // character at 12 dp: for "再减20元" it covers "再减20" and leaves 元 at default size.
                spleft.setSpan(new AbsoluteSizeSpan(12, true), 0, spleft.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.right_tv.setText(spleft);
                break;
            case "2":
                // real_value is a fraction turned into 折 units: "0.85" gives "8.5", "0.8" gives
                // "8.0", and "0.05" gives "0.5". Non-numeric text makes parseDouble throw.
                Double sum = Double.parseDouble(data.get(position).real_value) * 10;
                // The "0.0" pattern always prints one decimal place and rounds half-even, which is
                // DecimalFormat's default.
                DecimalFormat df = new DecimalFormat("0.0");
                String off = df.format(sum);//返回的是String类型的
                holder.title_name.setText("再打" + off + "折");

                SpannableString spre = new SpannableString("再打" + off + "折");
                spre.setSpan(new AbsoluteSizeSpan(12, true), 0, spre.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.discount_coupons));
                holder.right_tv.setText(spre);
                break;
            case "3":
                holder.title_name.setText("");
                SpannableString split = new SpannableString("再返  券");
                split.setSpan(new AbsoluteSizeSpan(12, true), 0, split.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.right_tv.setText(split);
                holder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.return_background));
                break;
            case "4":
                holder.title_name.setText("");
                SpannableString splis = new SpannableString("再返好物");
                splis.setSpan(new AbsoluteSizeSpan(12, true), 0, splis.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.right_tv.setText(splis);
                holder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.change_background));
                break;
            case "5":
                // Type "5" uses a fixed title, while type "1" builds its title from the limits.
                holder.title_name.setText("直减");
                SpannableString spto = new SpannableString("再减" + data.get(position).real_value + "元");
                spto.setSpan(new AbsoluteSizeSpan(12, true), 0, spto.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.right_tv.setText(spto);
                holder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.coupons_background));
                break;
        }
        // Runs on every bind, so a recycled card restarts the flip and its delay each time it is
        // bound.
        startAddAnimation(flipCardAnimation, holder.item_rlayout);

        // The click logs, calls the registered callback and reports the view to Sensors analytics.
        holder.item_rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                MethodUtils.e("点击了跳转");
                if (onItemRotateClick != null) {
                    onItemRotateClick.onItemRotateClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /*
     *开启动画
     */
    private void startAddAnimation(FlipCardAnimation flipCardAnimation, RelativeLayout item_rlayout) {
        // With null, builds a fresh flip from 0 to 180 degrees that waits 3000 ms and then runs
        // for 3000 ms; it is stored only in the parameter, so the field handed in by
        // onBindViewHolder does not change.
        if (flipCardAnimation == null) {
            flipCardAnimation = new FlipCardAnimation(0, 180, 150.0f, 0.0f);
            flipCardAnimation.setDuration(3000);
            flipCardAnimation.setStartOffset(3000);
        } else {
            flipCardAnimation.setCanContentChange();
        }
        item_rlayout.startAnimation(flipCardAnimation);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /*
     *更新数据方法
     */
    public void upData(List<HomePageInfoRespones.CouponBean.ListBean> list) {
        // A list that MethodUtils.isEmpty rejects leaves the current items on screen and triggers
        // no refresh.
        if (MethodUtils.isEmpty(list)) {
            return;
        }
        if (data.size() != 0) {
            data.clear();
        }
        data.addAll(list);
        // Redraws every row, which restarts the flip animation of each visible card through
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    /*
     *设置点击事件的回调方法
     */
    public void setOnItemClick(OnItemRotateClick onItemClick) {
        this.onItemRotateClick = onItemClick;
    }

    /*
     *获取元素的id值方法
     */
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows ahead of it are added or removed.
        return position;
    }

    /*
     *暴露一个点击事件接口
     */
    public interface OnItemRotateClick {
        /**
         * Takes no arguments, so the receiver learns that a card was clicked but not which one.
         */
        void onItemRotateClick();
    }

}
