/*
 * Shows coupon cards from HomePageInfoRespones lists. Each card's background, title and right-hand
 * text are chosen by coupon_type, and the price is drawn with a smaller integer part. Every bind
 * also starts a flip animation on the card; on repeat the animation is re-armed for a content
 * change, and the content change calls the registered OnItemRotateClick. That callback is invoked
 * without a null check, so setOnItemClick should be called before rows are bound. upData replaces
 * the whole list.
 */
package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.HomePageInfoRespones;
import com.selvara.gzsz.view.holder.GoodCouponsViewHoder;
import com.selvara.gzsz.view.tabselectview.FlipCardAnimation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsAdapter extends RecyclerView.Adapter<GoodCouponsViewHoder> {

    /**
     * Replaced in place by upData; never reassigned after construction.
     */
    private List<HomePageInfoRespones.CouponBean.ListBean> data;
    private Context con;
    /**
     * Called from the flip animation's content-change callback.
     */
    private OnItemRotateClick onItemRotateClick;
    private FlipCardAnimation flipCardAnimation;

    public SearchGoodsAdapter(Context con){
        this.con = con;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public GoodCouponsViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_select_view, parent, false);
        return new GoodCouponsViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodCouponsViewHoder holder, final int position) {

        holder.cp_name.setText(data.get(position).mch_full_name);
        GlideUtil.loadImageLoading(con,data.get(position).coupon_logo,holder.cp_img,R.mipmap.glide_round_default,R.mipmap.glide_round_default);
        holder.cp_price.setText(data.get(position).vip_price);
        // A null pos clears the label; otherwise it reads "约" + pos + "m", e.g. "约350m".
        if (data.get(position).pos != null){
            holder.pos_tv.setText("约"+data.get(position).pos + "m");
        } else {
            holder.pos_tv.setText("");
        }

        // A price of exactly "0.00" labels the button "领取"; any other price labels it "购买". Both
        // branches format the price the same way.
        if (data.get(position).vip_price.equals("0.00")){
            holder.pay_type.setText("领取");

            // The span runs from index 1 (after "￥") to length − 3, which assumes two decimals:
            // "￥12.50" has length 6, so "12" is drawn at 14dip and ".50" keeps the view's size.
            SpannableString sps = new SpannableString("￥"+ data.get(position).vip_price);
            sps.setSpan(new AbsoluteSizeSpan(14, true), 1, sps.length() - 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.cp_price.setText(sps);

        }else{
            holder.pay_type.setText("购买");

            SpannableString sps = new SpannableString("￥"+ data.get(position).vip_price);
            sps.setSpan(new AbsoluteSizeSpan(14, true), 1, sps.length() - 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.cp_price.setText(sps);

        }

        // Types "1" to "5" each set a background and texts. Amounts are cut at the last dot, so
        // real_value "8.50" becomes "8"; a value with no dot makes lastIndexOf return −1 and
        // substring throws.
        switch (data.get(position).coupon_type){
            case "2":
                // 先设置 背景色
                holder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.discount_coupons));
                // 赋值 文字
                holder.title_name.setText("再打"+data.get(position).real_value.substring(0,data.get(position).real_value.lastIndexOf("."))+"折");

                SpannableString sps1 = new SpannableString("再打"+data.get(position).real_value.substring(0,data.get(position).real_value.lastIndexOf("."))+"折");
                // The span covers everything except the last character, so only the trailing "折",
                // "返", "券" or "元" keeps the view's text size.
                sps1.setSpan(new AbsoluteSizeSpan(12, true), 0, sps1.length() - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.right_tv.setText(sps1);

                break;
            case "3":
                // 先换背景色
                holder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.return_background));
                // For type 3 the right text is fixed and the title is built from lower_limit, e.g.
                // "100.00" gives "满100返".
                holder.right_tv.setText("再返    券");

                SpannableString sps2 = new SpannableString("满"+data.get(position).lower_limit.substring(0,data.get(position).lower_limit.lastIndexOf("."))+"返");
                sps2.setSpan(new AbsoluteSizeSpan(12, true), 0, sps2.length() - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.title_name.setText(sps2);

                break;
            case "4":
                // Types 4 and 5 use goods_name as the title and put the amount on the right, e.g.
                // real_value "20.00" gives "再返20券" here or "再减20元" below.
                holder.title_name.setText(data.get(position).goods_name);
                SpannableString sps3 = new SpannableString("再返"+data.get(position).real_value.substring(0,data.get(position).real_value.lastIndexOf("."))+"券");
                sps3.setSpan(new AbsoluteSizeSpan(12, true), 0, sps3.length() - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.right_tv.setText(sps3);
                holder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.change_background));
                break;
            case "1":
                holder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.coupons_background));
                // For type 1, lower_limit "100.00" and real_value "20.00" give the title
                // "满100减20".
                holder.title_name.setText("满"+data.get(position).lower_limit.substring(0,data.get(position).lower_limit.lastIndexOf("."))+"减"+data.get(position).real_value.substring(0,data.get(position).real_value.lastIndexOf(".")));

                SpannableString sps4 = new SpannableString("再减"+data.get(position).real_value.substring(0,data.get(position).real_value.lastIndexOf("."))+"元");
                sps4.setSpan(new AbsoluteSizeSpan(12, true), 0, sps4.length() - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.right_tv.setText(sps4);
                break;
            case "5":
                holder.item_llaout.setBackground(con.getResources().getDrawable(R.drawable.coupons_background));
                holder.title_name.setText(data.get(position).goods_name);
                SpannableString sps5 = new SpannableString("再减"+data.get(position).real_value.substring(0,data.get(position).real_value.lastIndexOf("."))+"元");
                sps5.setSpan(new AbsoluteSizeSpan(12, true), 0, sps5.length() - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.right_tv.setText(sps5);
                break;
        }

        // Runs on every bind, so recycled cards restart the flip each time they are bound.
        startAddAnimation(flipCardAnimation,holder.item_rlayout);

        // A card click only logs target_params and records the click; it opens nothing.
        holder.item_rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                MethodUtils.e("点击了跳转");
                MethodUtils.e("点击了跳转uil="+data.get(position).target_params);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });

        // The pay button likewise only logs and records the click.
        holder.pay_type.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodUtils.e("点击了购买");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnItemClick(OnItemRotateClick onItemRotateClick){
        this.onItemRotateClick = onItemRotateClick;
    }

    /**
     * When given null it builds a new animation: two seconds long, starting after a two-second
     * delay. Each repeat calls setCanContentChange, and the content change forwards to
     * onItemRotateClick. A non-null animation is re-armed the same way and restarted on the card.
     */
    private void startAddAnimation(FlipCardAnimation flipCardAnimation, final RelativeLayout relativeLayout) {
        if (flipCardAnimation == null) {
            flipCardAnimation = new FlipCardAnimation(0, 180,
                    150, 0);
            flipCardAnimation.setDuration(2000);//设置旋转的时间
            flipCardAnimation.setStartOffset(2000);
            flipCardAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                    FlipCardAnimation flipAnim = (FlipCardAnimation) arg0;
                    flipAnim.setCanContentChange();
                }

                @Override
                public void onAnimationEnd(Animation arg0) {

                }
            });
            flipCardAnimation.setOnContentChangeListener(new FlipCardAnimation.OnContentChangeListener() {
                    @Override
                    public void contentChange() {

                        onItemRotateClick.onItemRotateClick();
                    }

            });

            relativeLayout.startAnimation(flipCardAnimation);
        } else {
            flipCardAnimation.setCanContentChange();
            relativeLayout.startAnimation(flipCardAnimation);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null list is ignored and the current cards stay; an empty list clears them.
     */
    public void upData(List<HomePageInfoRespones.CouponBean.ListBean> listData){
        if (listData == null){
            return;
        }

        if (data.size() != 0){
            data.clear();
        }

        data.addAll(listData);
        notifyDataSetChanged();

    }

    /**
     * The only callback this adapter sends to its owner, raised by the flip animation's content
     * change.
     */
    public interface OnItemRotateClick{
        void onItemRotateClick();

    }
}
