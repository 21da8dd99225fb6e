/*
 * Binds a list of coupon records to RecyclerView cards in one of three layouts (routine, brand,
 * single item) and opens a coupon page in CarBinMainActivity when a card is tapped. upDataBean
 * fills the shared list. getItemViewType picks a layout number from coupon_show_type and
 * super_coupon, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it.
 * Binding splits first on the holder class, then on normal versus super coupon, then on
 * coupon_type. It ends with a stock-and-price block, image loading and a click listener. Record
 * fields are Strings, and this file tests them by text comparison.
 */
package com.selvara.gzsz.view.tabselectview.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.BigCouponDataBindingUtil;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.view.CoustemTextView;
import com.selvara.gzsz.R;
import com.selvara.gzsz.activity.CarBinMainActivity;
import com.selvara.gzsz.entity.responesbean.HomePageInfoRespones;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the base RecyclerView.ViewHolder type so one adapter can hold three unrelated holder
 * classes. onBindViewHolder tells them apart with instanceof, not with the view type number, so a
 * new layout needs both a case in onCreateViewHolder and its own instanceof block.
 */
public class GoodCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as given by the constructor. It is used for color and drawable lookups, for Glide
     * loads, and as the context that starts CarBinMainActivity from every click listener.
     */
    private Context mContext;
    private String h5_user;
    /**
     * Backing list for every method. It starts empty, so getItemCount returns 0 until upDataBean
     * supplies data. It is never reassigned, only cleared and refilled, and every bind and every
     * click reads it by adapter position.
     */
    private List<HomePageInfoRespones.CouponBean.ListBean> bean = new ArrayList<>();

    /**
     * Only stores the context; no rows appear until upDataBean is called with a non-empty list.
     */
    public GoodCouponAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself. Each layout
     * must contain every id that its holder looks up, with the view classes that the holder's
     * casts expect, or construction of the holder fails.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // The viewType values come from getItemViewType. 1 is the routine layout, 2 the brand
        // layout, 3 the single layout; any other value gets the routine layout too.
        switch (viewType) {
            case 1://常规
                // The inflater is taken from the parent's context, so the row is inflated with the
                // RecyclerView's theme rather than with mContext's.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_routine_middle_conpones, parent, false);
                return new couponRoutineViewHoder(view);
            case 2://品牌
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_middle_conpones, parent, false);
                return new couponBrandViewHoder(view);
            case 3://单品
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_middle_conpones, parent, false);
                return new couponSingleViewHoder(view);
        }
        // Reached for view type 4. getItemViewType returns 4 for any coupon_show_type other than
        // "1" to "3", and for show type "3" with a super_coupon other than "0" or "1". Such rows
        // get routine cards and are filled by the routine block of onBindViewHolder.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_routine_middle_conpones, parent, false);
        return new couponRoutineViewHoder(view);
    }

    /**
     * Runs three separate if blocks, one per holder class, so exactly one block fills a given
     * holder. Each block reads bean.get(position) many times, which needs position to be inside
     * the list. The fields super_coupon, issuer_price and goods_type are called with equals, so
     * they must be non-null for a row to bind or for a tap to work.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Re-created in each holder block as a pure red color span. Within one row the same
        // instance can be attached to more than one SpannableString, as the cash case does for
        // both the coupon text and the price text.
        ForegroundColorSpan foregroundColorSpan;
        if (holder instanceof couponRoutineViewHoder) {
            foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
            // Colors are chosen before the coupon_type check. That way even a row with an empty
            // coupon_type gets its own normal or super palette, not the one left behind by the
            // recycled holder.
            if (bean.get(position).super_coupon.equals("0")) {
                //设置UI
                ((couponRoutineViewHoder) holder).coupon_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                ((couponRoutineViewHoder) holder).conent_loimt_price.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                ((couponRoutineViewHoder) holder).coupon_iv.setBackgroundResource(R.drawable.middle_coupon);
                ((couponRoutineViewHoder) holder).conent_price.setTextColor(mContext.getResources().getColor(R.color.color_ff0000));
                ((couponRoutineViewHoder) holder).conent_title.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            } else {
                ((couponRoutineViewHoder) holder).coupon_name.setTextColor(mContext.getResources().getColor(R.color.white));
                ((couponRoutineViewHoder) holder).conent_loimt_price.setTextColor(mContext.getResources().getColor(R.color.white));
                ((couponRoutineViewHoder) holder).coupon_iv.setBackgroundResource(R.drawable.middle_super_coupon);
                ((couponRoutineViewHoder) holder).conent_price.setTextColor(mContext.getResources().getColor(R.color.white));
                ((couponRoutineViewHoder) holder).conent_title.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            // A second test of the same super_coupon field. A value of "0" gets a content layout
            // chosen by coupon_type. Any other value takes the else branch with the shared "usable
            // N times" text and the max_amount figures.
            if (bean.get(position).super_coupon.equals("0")) {
                // This guard exists only in the routine row. The brand and single rows switch on
                // coupon_type directly.
                // An empty coupon_type skips only the content switches. The stock and price rows,
                // logo, name and click listener below are still set in this call.
                if (!MethodUtils.isEmpty(bean.get(position).coupon_type)) {
                // -1 marks an unmapped code. A coupon_type other than "1" to "5" keeps it, the
                // second switch then matches no case, and the content views set none of their text
                // in this call.
                int coupon_type = -1;
                String type = bean.get(position).coupon_type;
                // Maps the string codes "1" to "5" onto the indices 0 to 4 used by the int switch
                // below. For example "3" becomes 2, the rebate case, and "5" becomes 4, the cash
                // case.
                switch (type) {
                    case "1":
                        coupon_type = 0;
                        break;
                    case "2":
                        coupon_type = 1;
                        break;
                    case "3":
                        coupon_type = 2;
                        break;
                    case "4":
                        coupon_type = 3;
                        break;
                    case "5":
                        coupon_type = 4;
                        break;
                }
                switch (coupon_type) {
                    // The full-reduction card titles itself with goods_name and shows real_value
                    // both in the coupon sentence and as a yen amount in the price view. The price
                    // view is made visible again because the rebate case hides it on a holder that
                    // may be reused.
                    case 0://满减
                        ((couponRoutineViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponRoutineViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        ((couponRoutineViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_manjian);
                        String type1_tv = String.format("享商家优惠后，再减%s元", bean.get(position).real_value);
                        SpannableString manjian_span = new SpannableString(type1_tv);
                        // Index 7 is the length of the lead-in 享商家优惠后，, so only the part after it
                        // is styled. For real_value "20" the text 享商家优惠后，再减20元 has length 12, and
                        // 再减20元 (indices 7 to 11) is drawn red and bold.
                        manjian_span.setSpan(foregroundColorSpan, 7, manjian_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        manjian_span.setSpan(new StyleSpan(Typeface.BOLD), 7, manjian_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //加粗
                        ((couponRoutineViewHoder) holder).coupon_tv.setText(manjian_span);
                        SpannableString price = new SpannableString(Html.fromHtml("&yen") + bean.get(position).real_value);
                        // The price text starts with the converted "&yen" entity. The 0..1 span
                        // assumes that entity is one character. For real_value "50" the text is
                        // "¥50": "¥" is drawn at 12dp and "50" (indices 1..2) at 21dp.
                        price.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        price.setSpan(new AbsoluteSizeSpan(21, true), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponRoutineViewHoder) holder).conent_price.setText(price);
                        // The threshold shows only when lower_limit is neither "0" nor empty.
                        // "100" gives 满100元可用, while "0" or an empty value gives 无门槛. The equals
                        // call runs first, so lower_limit must be non-null here.
                        if (!bean.get(position).lower_limit.equals("0") && !MethodUtils.isEmpty(bean.get(position).lower_limit)) {
                            ((couponRoutineViewHoder) holder).conent_loimt_price.setText(String.format("满%s元可用", bean.get(position).lower_limit));
                        } else {
                            ((couponRoutineViewHoder) holder).conent_loimt_price.setText("无门槛");
                        }
                        break;
                    // The discount card passes real_value through
                    // MethodUtils.discountTransformation once and uses that result both in the
                    // sentence and in the price view. Unlike the full-reduction card, its price
                    // has no yen sign.
                    case 1://折扣
                        String discount = MethodUtils.discountTransformation(bean.get(position).real_value);
                        ((couponRoutineViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponRoutineViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_zhekou);
                        ((couponRoutineViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        String type2_tv = String.format("享商家优惠后，再打%s折", discount);
                        SpannableString zhekou_span = new SpannableString(type2_tv);
                        // Only this color span is inclusive at its start. The two flags differ
                        // only when text is inserted at index 7, and this string is built once and
                        // handed to setText, so both spans cover the same characters.
                        zhekou_span.setSpan(foregroundColorSpan, 7, zhekou_span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        zhekou_span.setSpan(new StyleSpan(Typeface.BOLD), 7, zhekou_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponRoutineViewHoder) holder).coupon_tv.setText(zhekou_span);
                        SpannableString zhe = new SpannableString(discount + "折");
                        // The size span stops one character short, leaving the trailing 折 at the
                        // view's own size. If discount is "8.5", the text 8.5折 draws 8.5 (indices
                        // 0 to 2) at 19dp. The brand and single cards use 21dp here.
                        zhe.setSpan(new AbsoluteSizeSpan(19, true), 0, zhe.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponRoutineViewHoder) holder).conent_price.setText(zhe);
                        if (!bean.get(position).lower_limit.equals("0") && !MethodUtils.isEmpty(bean.get(position).lower_limit)) {
                            ((couponRoutineViewHoder) holder).conent_loimt_price.setText(String.format("满%s元可用", bean.get(position).lower_limit));
                        } else {
                            ((couponRoutineViewHoder) holder).conent_loimt_price.setText("无门槛");
                        }
                        break;
                    // The rebate card's title is built from two fields: lower_limit "200" and
                    // real_value "30" give 消费满200返30. Its price view is hidden with GONE, so the
                    // view takes no space in the layout until another case makes it visible again.
                    case 2://返券
                        ((couponRoutineViewHoder) holder).conent_title.setText(String.format("消费满%s返%s", bean.get(position).lower_limit, bean.get(position).real_value));
                        ((couponRoutineViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_manfan);
                        // A fixed sentence with no amount, so only 再返券 after the seven-character
                        // lead-in is styled red and bold.
                        String type3_tv = "享商家优惠后，再返券";
                        SpannableString fanquan_span = new SpannableString(type3_tv);
                        fanquan_span.setSpan(foregroundColorSpan, 7, fanquan_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        fanquan_span.setSpan(new StyleSpan(Typeface.BOLD), 7, fanquan_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponRoutineViewHoder) holder).coupon_tv.setText(fanquan_span);
                        ((couponRoutineViewHoder) holder).conent_price.setVisibility(View.GONE);
                        break;
                    case 3://兑换
                        // type3_tv was declared in the rebate case. All cases of a switch share
                        // one scope, so it is reassigned here instead of being declared again, and
                        // it must be assigned before use on this path.
                        type3_tv = "享商家优惠后，再兑换";
                        // goods_name is appended after the lead-in. The styled part is 再兑换
                        // followed by the goods name, for example 再兑换茶杯 for goods_name 茶杯.
                        SpannableString duihuan_span = new SpannableString(type3_tv + bean.get(position).goods_name);
                        duihuan_span.setSpan(foregroundColorSpan, 7, duihuan_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        duihuan_span.setSpan(new StyleSpan(Typeface.BOLD), 7, duihuan_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponRoutineViewHoder) holder).coupon_tv.setText(duihuan_span);
                        ((couponRoutineViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponRoutineViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        ((couponRoutineViewHoder) holder).conent_price.setText("");
                        ((couponRoutineViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_duihuan);
                        if (!bean.get(position).lower_limit.equals("0") && !MethodUtils.isEmpty(bean.get(position).lower_limit)) {
                            ((couponRoutineViewHoder) holder).conent_loimt_price.setText(String.format("满%s元可用", bean.get(position).lower_limit));
                        } else {
                            ((couponRoutineViewHoder) holder).conent_loimt_price.setText("无门槛");
                        }
                        break;
                    case 4://抵现
                        type3_tv = "享商家优惠后，再抵现";
                        // For real_value "10" this is 享商家优惠后，再抵现10元 (length 13), and 再抵现10元
                        // (indices 7 to 12) is red and bold.
                        SpannableString dixian_span = new SpannableString(type3_tv + bean.get(position).real_value + "元");
                        dixian_span.setSpan(foregroundColorSpan, 7, dixian_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dixian_span.setSpan(new StyleSpan(Typeface.BOLD), 7, dixian_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponRoutineViewHoder) holder).coupon_tv.setText(dixian_span);
                        // The price view reads <real_value>元抵现券. For "10" the whole text 10元抵现券 is
                        // 17dp and red, and the red span overrides the view's own text color.
                        SpannableString dixian_price = new SpannableString(bean.get(position).real_value + "元抵现券");
                        dixian_price.setSpan(new AbsoluteSizeSpan(17, true), 0, dixian_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dixian_price.setSpan(foregroundColorSpan, 0, dixian_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Only the cash cases of the routine card call this. It sets the bottom
                        // layout's top margin to 11 pixels before the content is filled in.
                        setPaddingMargins(((couponRoutineViewHoder) holder).conent_bottom_layout);
                        ((couponRoutineViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponRoutineViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        ((couponRoutineViewHoder) holder).conent_price.setText(dixian_price);
                        ((couponRoutineViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_dixian);
                        ((couponRoutineViewHoder) holder).conent_loimt_price.setText("");
                        break;
                }
                }
            } else {
                // super_coupon_num is inserted into the sentence and is also passed separately to
                // BigCouponDataBindingUtil.changeTetxtColor together with the full text. For
                // super_coupon_num "3" the sentence is 可用3次，越买越优惠.
                String super_tv = String.format("可用%s次，越买越优惠", bean.get(position).super_coupon_num);
                ((couponRoutineViewHoder) holder).coupon_tv.setText(BigCouponDataBindingUtil.changeTetxtColor(mContext, super_tv, bean.get(position).super_coupon_num));
                // This switch works on the raw string, and only "1", "2" and "5" have super
                // layouts. For any other code only the palette and coupon_tv change in this call.
                // The amounts come from max_amount with the label 最高, except in the cash case,
                // which uses real_value.
                switch (bean.get(position).coupon_type) {
                    case "1":
                        ((couponRoutineViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_super_manjian);
                        ((couponRoutineViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponRoutineViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        // Same layout as the normal full-reduction price but read from max_amount.
                        // For "100" the text is ¥100, with ¥ at 12dp and 100 at 21dp.
                        SpannableString price = new SpannableString(Html.fromHtml("&yen") + bean.get(position).max_amount);
                        price.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        price.setSpan(new AbsoluteSizeSpan(21, true), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponRoutineViewHoder) holder).conent_price.setText(price);
                        ((couponRoutineViewHoder) holder).conent_loimt_price.setText("最高");
                        break;
                    case "2":
                        ((couponRoutineViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponRoutineViewHoder) holder).conent_title.setTextColor(mContext.getResources().getColor(R.color.white));
                        ((couponRoutineViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_super_zhekou);
                        // The super discount card shows a yen amount from max_amount, not a 折
                        // figure. The routine card sizes the number at 19dp, and the brand and
                        // single cards use 21dp.
                        SpannableString zhe = new SpannableString(Html.fromHtml("&yen") + bean.get(position).max_amount);
                        zhe.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        zhe.setSpan(new AbsoluteSizeSpan(19, true), 1, zhe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponRoutineViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        ((couponRoutineViewHoder) holder).conent_price.setText(zhe);
                        ((couponRoutineViewHoder) holder).conent_loimt_price.setText("最高");
                        break;
                    case "5":
                        SpannableString dixian_price = new SpannableString(bean.get(position).real_value + "元抵现券");
                        // 16dp here, against 17dp in the normal cash case and in the brand and
                        // single super cash cases. No red span is added, so the text takes the
                        // white color set above for super rows.
                        dixian_price.setSpan(new AbsoluteSizeSpan(16, true), 0, dixian_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponRoutineViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        // Applies the same 11-pixel top margin as the normal cash case.
                        setPaddingMargins(((couponRoutineViewHoder) holder).conent_bottom_layout);
                        ((couponRoutineViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        ((couponRoutineViewHoder) holder).conent_price.setText(dixian_price);
                        ((couponRoutineViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_super_dixian);
                        ((couponRoutineViewHoder) holder).conent_loimt_price.setText("");
                        break;
                }
            }
            // Four cases, from issuer_count being exactly "0" and issuer_price being exactly
            // "0.00": sold out and free, available and free, sold out and priced, available and
            // priced. Any other way of writing zero, such as "0.0", counts as priced. The count
            // text 剩余%s张 is set in every case, so a sold-out row reads 剩余0张.
            if ("0".equals(bean.get(position).issuer_count) && bean.get(position).issuer_price.equals("0.00")) {
                ((couponRoutineViewHoder) holder).issuer_price.setVisibility(View.GONE);
                ((couponRoutineViewHoder) holder).pay_tv.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);
                ((couponRoutineViewHoder) holder).pay_tv.setText("已抢光");
                ((couponRoutineViewHoder) holder).issuer_price.setVisibility(View.GONE);
                // The sold-out free case hides the price view and pairs the none button background
                // with 已抢光.
                String issue_string = String.format("剩余%s张", bean.get(position).issuer_count);
                ((couponRoutineViewHoder) holder).issuer_count.setText(issue_string);
            } else if (!"0".equals(bean.get(position).issuer_count) && bean.get(position).issuer_price.equals("0.00")) {
                ((couponRoutineViewHoder) holder).issuer_price.setVisibility(View.GONE);
                ((couponRoutineViewHoder) holder).pay_tv.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                ((couponRoutineViewHoder) holder).pay_tv.setText("免费领取");
                // The free and available case still hides the price and offers 免费领取 on the free
                // button background. An issuer_count of "5" reads 剩余5张.
                String issue_string = String.format("剩余%s张", bean.get(position).issuer_count);
                ((couponRoutineViewHoder) holder).issuer_count.setText(issue_string);
            } else if ("0".equals(bean.get(position).issuer_count) && !"0.00".equals(bean.get(position).issuer_price)) {
                ((couponRoutineViewHoder) holder).issuer_price.setVisibility(View.VISIBLE);
                // When sold out but priced, the price stays visible next to the 已抢光 button, so the
                // card still shows what the coupon cost.
                SpannableString vip_price = new SpannableString(Html.fromHtml("&yen") + bean.get(position).issuer_price);
                // Only the yen sign gets a 12dp span. The amount after it uses the view's text
                // size, so issuer_price "9.90" gives ¥9.90 with a small ¥.
                vip_price.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((couponRoutineViewHoder) holder).issuer_price.setText(vip_price);
                ((couponRoutineViewHoder) holder).pay_tv.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);
                ((couponRoutineViewHoder) holder).pay_tv.setText("已抢光");
                String issue_string = String.format("剩余%s张", bean.get(position).issuer_count);
                ((couponRoutineViewHoder) holder).issuer_count.setText(issue_string);
            } else if (!"0".equals(bean.get(position).issuer_count) && !bean.get(position).issuer_price.equals("0.00")) {
                ((couponRoutineViewHoder) holder).issuer_price.setVisibility(View.VISIBLE);
                // Only this case offers purchase, with the paid button background and 立即购买.
                SpannableString vip_price = new SpannableString(Html.fromHtml("&yen") + bean.get(position).issuer_price);
                vip_price.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((couponRoutineViewHoder) holder).issuer_price.setText(vip_price);
                ((couponRoutineViewHoder) holder).pay_tv.setBackgroundResource(R.drawable.guess_you_like_btn_bg);
                ((couponRoutineViewHoder) holder).pay_tv.setText("立即购买");
                String issue_string = String.format("剩余%s张", bean.get(position).issuer_count);
                ((couponRoutineViewHoder) holder).issuer_count.setText(issue_string);
            }
            // Logo and name are set on every bind from coupon_logo and coupon_logo_name. The same
            // default image resource is passed for both drawable arguments of
            // GlideUtil.loadImageLoading.
            GlideUtil.loadImageLoading(mContext, bean.get(position).coupon_logo, ((couponRoutineViewHoder) holder).coupon_logo, R.mipmap.glide_round_default, R.mipmap.glide_round_default);
            ((couponRoutineViewHoder) holder).coupon_name.setText(bean.get(position).coupon_logo_name);
            ((couponRoutineViewHoder) holder).root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An intent is built on every tap but started only for known goods types. "13"
                    // loads GCommonApi.secondCouponUrl, and "11", "12" or "14" load
                    // GCommonApi.couponUrl, both with the record's id. Any other goods_type does
                    // nothing. The page address travels in the "url" extra.
                    Intent intent = new Intent(mContext, CarBinMainActivity.class);
                    // position is the value from this bind. Each rebind replaces the listener, and
                    // a tap reads bean at that index when it happens.
                    if (bean.get(position).goods_type.equals("13")) {
                        intent.putExtra("url", GCommonApi.secondCouponUrl(bean.get(position).id, true));
                        mContext.startActivity(intent);
                    } else if (bean.get(position).goods_type.equals("11") || bean.get(position).goods_type.equals("12") || bean.get(position).goods_type.equals("14")) {
                        intent.putExtra("url", GCommonApi.couponUrl(bean.get(position).id, true));
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        // Same structure as the routine block, with these differences: the palette is set inside
        // each branch, no empty check guards coupon_type, the exchange case uses gift_name, the
        // cash case leaves the bottom margin alone, and goods_main_picture is also loaded.
        if (holder instanceof couponBrandViewHoder) {
            foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));

            // Each branch sets all five styled views before the content: the normal branch with
            // dark text and the plain coupon icon, the super branch with white text and the super
            // icon. The threshold color here is color_66, not color_666666.
            if (bean.get(position).super_coupon.equals("0")) {
                ((couponBrandViewHoder) holder).coupon_iv.setBackgroundResource(R.drawable.middle_coupon);
                ((couponBrandViewHoder) holder).coupon_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                ((couponBrandViewHoder) holder).conent_loimt_price.setTextColor(mContext.getResources().getColor(R.color.color_66));
                ((couponBrandViewHoder) holder).coupon_iv.setBackgroundResource(R.drawable.middle_coupon);
                ((couponBrandViewHoder) holder).conent_price.setTextColor(mContext.getResources().getColor(R.color.color_ff0000));
                ((couponBrandViewHoder) holder).conent_title.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                int coupon_type = -1;
                String type = bean.get(position).coupon_type;
                // coupon_type must be non-null here, because a switch on a String dereferences it.
                // The routine block checks it first with MethodUtils.isEmpty.
                switch (type) {
                    case "1":
                        coupon_type = 0;
                        break;
                    case "2":
                        coupon_type = 1;
                        break;
                    case "3":
                        coupon_type = 2;
                        break;
                    case "4":
                        coupon_type = 3;
                        break;
                    case "5":
                        coupon_type = 4;
                        break;
                }
                switch (coupon_type) {
                    case 0://满减
                        ((couponBrandViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponBrandViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        ((couponBrandViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_manjian);
                        // For real_value "20" the text is again 享商家优惠后，再减20元, with 再减20元 from
                        // index 7 red and bold.
                        String type1_tv = String.format("享商家优惠后，再减%s元", bean.get(position).real_value);
                        SpannableString manjian_span = new SpannableString(type1_tv);
                        manjian_span.setSpan(foregroundColorSpan, 7, manjian_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        manjian_span.setSpan(new StyleSpan(Typeface.BOLD), 7, manjian_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //加粗
                        ((couponBrandViewHoder) holder).coupon_tv.setText(manjian_span);
                        SpannableString price = new SpannableString(Html.fromHtml("&yen") + bean.get(position).real_value);
                        price.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        price.setSpan(new AbsoluteSizeSpan(21, true), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponBrandViewHoder) holder).conent_price.setText(price);
                        if (!bean.get(position).lower_limit.equals("0") && !MethodUtils.isEmpty(bean.get(position).lower_limit)) {
                            ((couponBrandViewHoder) holder).conent_loimt_price.setText(String.format("满%s元可用", bean.get(position).lower_limit));
                        } else {
                            ((couponBrandViewHoder) holder).conent_loimt_price.setText("无门槛");
                        }
                        break;
                    case 1://折扣
                        // As in the routine card, the transformed discount feeds both the sentence
                        // and the price view.
                        String discount = MethodUtils.discountTransformation(bean.get(position).real_value);
                        ((couponBrandViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponBrandViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_zhekou);
                        ((couponBrandViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        String type2_tv = String.format("享商家优惠后，再打%s折", discount);
                        SpannableString zhekou_span = new SpannableString(type2_tv);
                        zhekou_span.setSpan(foregroundColorSpan, 7, zhekou_span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        zhekou_span.setSpan(new StyleSpan(Typeface.BOLD), 7, zhekou_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponBrandViewHoder) holder).coupon_tv.setText(zhekou_span);
                        SpannableString zhe = new SpannableString(discount + "折");
                        // 21dp here, against 19dp in the routine card. For discount "7" the text
                        // 7折 draws 7 at 21dp and 折 at the view's size.
                        zhe.setSpan(new AbsoluteSizeSpan(21, true), 0, zhe.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponBrandViewHoder) holder).conent_price.setText(zhe);
                        if (!bean.get(position).lower_limit.equals("0") && !MethodUtils.isEmpty(bean.get(position).lower_limit)) {
                            ((couponBrandViewHoder) holder).conent_loimt_price.setText(String.format("满%s元可用", bean.get(position).lower_limit));
                        } else {
                            ((couponBrandViewHoder) holder).conent_loimt_price.setText("无门槛");
                        }
                        break;
                    case 2://返券
                        ((couponBrandViewHoder) holder).conent_title.setText(String.format("消费满%s返%s", bean.get(position).lower_limit, bean.get(position).real_value));
                        ((couponBrandViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_manfan);
                        // A fixed sentence, so only 再返券 is styled. The title again joins
                        // lower_limit and real_value.
                        String type3_tv = "享商家优惠后，再返券";
                        SpannableString fanquan_span = new SpannableString(type3_tv);
                        fanquan_span.setSpan(foregroundColorSpan, 7, fanquan_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        fanquan_span.setSpan(new StyleSpan(Typeface.BOLD), 7, fanquan_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponBrandViewHoder) holder).coupon_tv.setText(fanquan_span);
                        ((couponBrandViewHoder) holder).conent_price.setVisibility(View.GONE);
                        break;
                    case 3://兑换
                        // The brand exchange sentence is the fixed 享商家优惠后，再兑换好物, so the styled
                        // part is 再兑换好物. The title is gift_name, and the threshold reads
                        // 满<lower_limit>可用 with no 元 and without the 无门槛 fallback.
                        type3_tv = "享商家优惠后，再兑换好物";
                        SpannableString duihuan_span = new SpannableString(type3_tv);
                        duihuan_span.setSpan(foregroundColorSpan, 7, duihuan_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        duihuan_span.setSpan(new StyleSpan(Typeface.BOLD), 7, duihuan_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponBrandViewHoder) holder).coupon_tv.setText(duihuan_span);
                        ((couponBrandViewHoder) holder).conent_title.setText(bean.get(position).gift_name);
                        ((couponBrandViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        ((couponBrandViewHoder) holder).conent_price.setText("");
                        ((couponBrandViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_duihuan);
                        ((couponBrandViewHoder) holder).conent_loimt_price.setText(String.format("满%s可用", bean.get(position).lower_limit));
                        break;
                    case 4://抵现
                        type3_tv = "享商家优惠后，再抵现";
                        // Same cash sentence and 17dp red price as the routine card. For
                        // real_value "10" this gives 再抵现10元 in the sentence and 10元抵现券 in the
                        // price view.
                        SpannableString dixian_span = new SpannableString(type3_tv + bean.get(position).real_value + "元");
                        dixian_span.setSpan(foregroundColorSpan, 7, dixian_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dixian_span.setSpan(new StyleSpan(Typeface.BOLD), 7, dixian_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponBrandViewHoder) holder).coupon_tv.setText(dixian_span);
                        SpannableString dixian_price = new SpannableString(bean.get(position).real_value + "元抵现券");
                        dixian_price.setSpan(new AbsoluteSizeSpan(17, true), 0, dixian_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dixian_price.setSpan(foregroundColorSpan, 0, dixian_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponBrandViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponBrandViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        ((couponBrandViewHoder) holder).conent_price.setText(dixian_price);
                        ((couponBrandViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_dixian);
                        ((couponBrandViewHoder) holder).conent_loimt_price.setText("");
                        break;
                }
            } else {
                ((couponBrandViewHoder) holder).coupon_name.setTextColor(mContext.getResources().getColor(R.color.white));
                ((couponBrandViewHoder) holder).conent_loimt_price.setTextColor(mContext.getResources().getColor(R.color.white));
                ((couponBrandViewHoder) holder).coupon_iv.setBackgroundResource(R.drawable.middle_super_coupon);
                ((couponBrandViewHoder) holder).conent_price.setTextColor(mContext.getResources().getColor(R.color.white));
                ((couponBrandViewHoder) holder).conent_title.setTextColor(mContext.getResources().getColor(R.color.white));
                // The super sentence is built the same way as in the routine card and is set
                // before the switch.
                String super_tv = String.format("可用%s次，越买越优惠", bean.get(position).super_coupon_num);
                ((couponBrandViewHoder) holder).coupon_tv.setText(BigCouponDataBindingUtil.changeTetxtColor(mContext, super_tv, bean.get(position).super_coupon_num));
                switch (bean.get(position).coupon_type) {
                    case "1":
                        ((couponBrandViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_super_manjian);
                        ((couponBrandViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponBrandViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        // For max_amount "100" the text is ¥100, with ¥ at 12dp and 100 at 21dp.
                        SpannableString price = new SpannableString(Html.fromHtml("&yen") + bean.get(position).max_amount);
                        price.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        price.setSpan(new AbsoluteSizeSpan(21, true), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponBrandViewHoder) holder).conent_price.setText(price);
                        ((couponBrandViewHoder) holder).conent_loimt_price.setText("最高");
                        break;
                    case "2":
                        ((couponBrandViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponBrandViewHoder) holder).conent_title.setTextColor(mContext.getResources().getColor(R.color.white));
                        ((couponBrandViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_super_zhekou);
                        // The brand super discount card sizes the amount at 21dp, where the
                        // routine card uses 19dp.
                        SpannableString zhe = new SpannableString(Html.fromHtml("&yen") + bean.get(position).max_amount);
                        zhe.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        zhe.setSpan(new AbsoluteSizeSpan(21, true), 1, zhe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponBrandViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        ((couponBrandViewHoder) holder).conent_price.setText(zhe);
                        ((couponBrandViewHoder) holder).conent_loimt_price.setText("最高");
                        break;
                    case "5":
                        // 17dp cash text with no red span, so it keeps the white color set at the
                        // start of the super branch.
                        SpannableString dixian_price = new SpannableString(bean.get(position).real_value + "元抵现券");
                        dixian_price.setSpan(new AbsoluteSizeSpan(17, true), 0, dixian_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponBrandViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponBrandViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        ((couponBrandViewHoder) holder).conent_price.setText(dixian_price);
                        ((couponBrandViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_super_dixian);
                        ((couponBrandViewHoder) holder).conent_loimt_price.setText("");
                        break;
                }
            }

            // Same four stock cases as the routine card, in a different order. Here both sold-out
            // cases use the free button background with 已抢光 and hide the price view.
            if ("0".equals(bean.get(position).issuer_count) && bean.get(position).issuer_price.equals("0.00")) {
                ((couponBrandViewHoder) holder).pay_tv.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                ((couponBrandViewHoder) holder).pay_tv.setText("已抢光");
                ((couponBrandViewHoder) holder).issuer_price.setVisibility(View.GONE);
                String issue_string = String.format("剩余%s张", bean.get(position).issuer_count);
                ((couponBrandViewHoder) holder).issuer_count.setText(issue_string);
            } else if (!"0".equals(bean.get(position).issuer_count) && bean.get(position).issuer_price.equals("0.00")) {
                ((couponBrandViewHoder) holder).issuer_price.setVisibility(View.GONE);
                ((couponBrandViewHoder) holder).pay_tv.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                ((couponBrandViewHoder) holder).pay_tv.setText("免费领取");
                String issue_string = String.format("剩余%s张", bean.get(position).issuer_count);
                ((couponBrandViewHoder) holder).issuer_count.setText(issue_string);
            } else if (!"0".equals(bean.get(position).issuer_count) && !"0.00".equals(bean.get(position).issuer_price)) {
                ((couponBrandViewHoder) holder).issuer_price.setVisibility(View.VISIBLE);
                SpannableString vip_price = new SpannableString(Html.fromHtml("&yen") + bean.get(position).issuer_price);
                vip_price.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((couponBrandViewHoder) holder).issuer_price.setText(vip_price);
                ((couponBrandViewHoder) holder).pay_tv.setBackgroundResource(R.drawable.guess_you_like_btn_bg);
                ((couponBrandViewHoder) holder).pay_tv.setText("立即购买");
                String issue_string = String.format("剩余%s张", bean.get(position).issuer_count);
                ((couponBrandViewHoder) holder).issuer_count.setText(issue_string);
            } else if ("0".equals(bean.get(position).issuer_count) && !bean.get(position).issuer_price.equals("0.00")) {
                ((couponBrandViewHoder) holder).pay_tv.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                ((couponBrandViewHoder) holder).pay_tv.setText("已抢光");
                ((couponBrandViewHoder) holder).issuer_price.setVisibility(View.GONE);
                String issue_string = String.format("剩余%s张", bean.get(position).issuer_count);
                ((couponBrandViewHoder) holder).issuer_count.setText(issue_string);
            }
            // Brand cards load two images, each with the same default resource: the coupon logo,
            // and goods_main_picture into shop_pohon.
            GlideUtil.loadImageLoading(mContext, bean.get(position).coupon_logo, ((couponBrandViewHoder) holder).coupon_logo, R.mipmap.glide_round_default, R.mipmap.glide_round_default);
            GlideUtil.loadImageLoading(mContext, bean.get(position).goods_main_picture, ((couponBrandViewHoder) holder).shop_pohon, R.mipmap.glide_round_default, R.mipmap.glide_round_default);
            ((couponBrandViewHoder) holder).coupon_name.setText(bean.get(position).coupon_logo_name);
            ((couponBrandViewHoder) holder).root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same routing by goods_type as the routine card's listener.
                    Intent intent = new Intent(mContext, CarBinMainActivity.class);
                    if (bean.get(position).goods_type.equals("13")) {
                        intent.putExtra("url", GCommonApi.secondCouponUrl(bean.get(position).id, true));
                        mContext.startActivity(intent);
                    } else if (bean.get(position).goods_type.equals("11") || bean.get(position).goods_type.equals("12") || bean.get(position).goods_type.equals("14")) {
                        intent.putExtra("url", GCommonApi.couponUrl(bean.get(position).id, true));
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        // Adds a right-side VIP price panel and a market price to the shared pattern. The panel is
        // visible only for normal coupons whose coupon_type is not "5".
        if (holder instanceof couponSingleViewHoder) {
            foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));

            // The normal palette is set first, then the VIP price, before the coupon_type switch
            // fills the content.
            if (bean.get(position).super_coupon.equals("0")) {
                ((couponSingleViewHoder) holder).coupon_iv.setBackgroundResource(R.drawable.middle_coupon);
                ((couponSingleViewHoder) holder).coupon_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                ((couponSingleViewHoder) holder).conent_price.setTextColor(mContext.getResources().getColor(R.color.color_ff0000));
                ((couponSingleViewHoder) holder).conent_title.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                ((couponSingleViewHoder) holder).conent_loimt_price.setTextColor(mContext.getResources().getColor(R.color.color_666666));

                //VIP价格
                SpannableString span = new SpannableString(Html.fromHtml("&yen") + MethodUtils.priceTransformation(bean.get(position).vip_price));
                // vip_price passes through MethodUtils.priceTransformation before the yen sign is
                // put in front of it, and only that sign gets the 12dp size.
                span.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((couponSingleViewHoder) holder).coupon_right_price.setText(span);
                // Cash coupons ("5") hide the panel, zsz_tv and the VIP price. Every other code,
                // including unmapped ones, shows them. Both branches set all three views, so
                // visibility does not carry over between rows that share a holder.
                if ("5".equals(bean.get(position).coupon_type)) {
                    ((couponSingleViewHoder) holder).right_layout.setVisibility(View.GONE);
                    ((couponSingleViewHoder) holder).zsz_tv.setVisibility(View.GONE);
                    ((couponSingleViewHoder) holder).coupon_right_price.setVisibility(View.GONE);
                } else {
                    ((couponSingleViewHoder) holder).right_layout.setVisibility(View.VISIBLE);
                    ((couponSingleViewHoder) holder).zsz_tv.setVisibility(View.VISIBLE);
                    ((couponSingleViewHoder) holder).coupon_right_price.setVisibility(View.VISIBLE);
                }
                int coupon_type = -1;
                String type = bean.get(position).coupon_type;
                // The same mapping of "1" to "5" onto 0 to 4 as the other cards. This block has no
                // empty check on coupon_type either.
                switch (type) {
                    case "1":
                        coupon_type = 0;
                        break;
                    case "2":
                        coupon_type = 1;
                        break;
                    case "3":
                        coupon_type = 2;
                        break;
                    case "4":
                        coupon_type = 3;
                        break;
                    case "5":
                        coupon_type = 4;
                        break;
                }
                switch (coupon_type) {
                    case 0://满减
                        ((couponSingleViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponSingleViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        ((couponSingleViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_manjian);
                        // For real_value "20" the sentence is 享商家优惠后，再减20元, with 再减20元 red and
                        // bold from index 7.
                        String type1_tv = String.format("享商家优惠后，再减%s元", bean.get(position).real_value);
                        SpannableString manjian_span = new SpannableString(type1_tv);
                        manjian_span.setSpan(foregroundColorSpan, 7, manjian_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        manjian_span.setSpan(new StyleSpan(Typeface.BOLD), 7, manjian_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //加粗
                        ((couponSingleViewHoder) holder).coupon_tv.setText(manjian_span);
                        SpannableString price = new SpannableString(Html.fromHtml("&yen") + bean.get(position).real_value);
                        price.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        price.setSpan(new AbsoluteSizeSpan(21, true), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponSingleViewHoder) holder).conent_price.setText(price);
                        if (!bean.get(position).lower_limit.equals("0") && !MethodUtils.isEmpty(bean.get(position).lower_limit)) {
                            ((couponSingleViewHoder) holder).conent_loimt_price.setText(String.format("满%s元可用", bean.get(position).lower_limit));
                        } else {
                            ((couponSingleViewHoder) holder).conent_loimt_price.setText("无门槛");
                        }
                        break;
                    case 1://折扣
                        String discount = MethodUtils.discountTransformation(bean.get(position).real_value);
                        ((couponSingleViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponSingleViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_zhekou);
                        ((couponSingleViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        String type2_tv = String.format("享商家优惠后，再打%s折", discount);
                        SpannableString zhekou_span = new SpannableString(type2_tv);
                        zhekou_span.setSpan(foregroundColorSpan, 7, zhekou_span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        zhekou_span.setSpan(new StyleSpan(Typeface.BOLD), 7, zhekou_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponSingleViewHoder) holder).coupon_tv.setText(zhekou_span);
                        SpannableString zhe = new SpannableString(discount + "折");
                        // 21dp like the brand card. For discount "8" the text 8折 draws 8 at 21dp.
                        zhe.setSpan(new AbsoluteSizeSpan(21, true), 0, zhe.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponSingleViewHoder) holder).conent_price.setText(zhe);
                        if (!bean.get(position).lower_limit.equals("0") && !MethodUtils.isEmpty(bean.get(position).lower_limit)) {
                            ((couponSingleViewHoder) holder).conent_loimt_price.setText(String.format("满%s元可用", bean.get(position).lower_limit));
                        } else {
                            ((couponSingleViewHoder) holder).conent_loimt_price.setText("无门槛");
                        }
                        break;
                    // The rebate title joins lower_limit and real_value, and the price view is
                    // hidden with GONE.
                    case 2://返券
                        ((couponSingleViewHoder) holder).conent_title.setText(String.format("消费满%s返%s", bean.get(position).lower_limit, bean.get(position).real_value));
                        ((couponSingleViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_manfan);
                        String type3_tv = "享商家优惠后，再返券";
                        SpannableString fanquan_span = new SpannableString(type3_tv);
                        fanquan_span.setSpan(foregroundColorSpan, 7, fanquan_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        fanquan_span.setSpan(new StyleSpan(Typeface.BOLD), 7, fanquan_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponSingleViewHoder) holder).coupon_tv.setText(fanquan_span);
                        ((couponSingleViewHoder) holder).conent_price.setVisibility(View.GONE);
                        break;
                    // The single exchange card puts goods_name into the sentence but titles the
                    // card with gift_name. Its threshold has no 元 and no 无门槛 fallback.
                    case 3://兑换
                        type3_tv = "享商家优惠后，再兑换";
                        SpannableString duihuan_span = new SpannableString(type3_tv + bean.get(position).goods_name);
                        duihuan_span.setSpan(foregroundColorSpan, 7, duihuan_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        duihuan_span.setSpan(new StyleSpan(Typeface.BOLD), 7, duihuan_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponSingleViewHoder) holder).coupon_tv.setText(duihuan_span);
                        ((couponSingleViewHoder) holder).conent_title.setText(bean.get(position).gift_name);
                        ((couponSingleViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        ((couponSingleViewHoder) holder).conent_price.setText("");
                        ((couponSingleViewHoder) holder).conent_loimt_price.setText(String.format("满%s可用", bean.get(position).lower_limit));
                        ((couponSingleViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_duihuan);
                        break;
                    // Same cash sentence and 17dp red price as the other cards, with no margin
                    // change.
                    case 4://抵现
                        type3_tv = "享商家优惠后，再抵现";
                        SpannableString dixian_span = new SpannableString(type3_tv + bean.get(position).real_value + "元");
                        dixian_span.setSpan(foregroundColorSpan, 7, dixian_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dixian_span.setSpan(new StyleSpan(Typeface.BOLD), 7, dixian_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponSingleViewHoder) holder).coupon_tv.setText(dixian_span);
                        SpannableString dixian_price = new SpannableString(bean.get(position).real_value + "元抵现券");
                        dixian_price.setSpan(new AbsoluteSizeSpan(17, true), 0, dixian_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dixian_price.setSpan(foregroundColorSpan, 0, dixian_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponSingleViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponSingleViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        ((couponSingleViewHoder) holder).conent_price.setText(dixian_price);
                        ((couponSingleViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_dixian);
                        ((couponSingleViewHoder) holder).conent_loimt_price.setText("");
                        break;
                }
            } else {
                ((couponSingleViewHoder) holder).right_layout.setVisibility(View.GONE);
                ((couponSingleViewHoder) holder).zsz_tv.setVisibility(View.GONE);
                ((couponSingleViewHoder) holder).coupon_right_price.setVisibility(View.GONE);
                ((couponSingleViewHoder) holder).coupon_name.setTextColor(mContext.getResources().getColor(R.color.white));
                ((couponSingleViewHoder) holder).conent_loimt_price.setTextColor(mContext.getResources().getColor(R.color.white));
                ((couponSingleViewHoder) holder).coupon_iv.setBackgroundResource(R.drawable.middle_super_coupon);
                ((couponSingleViewHoder) holder).conent_price.setTextColor(mContext.getResources().getColor(R.color.white));
                ((couponSingleViewHoder) holder).conent_title.setTextColor(mContext.getResources().getColor(R.color.white));
                // The same three super codes as the other cards. Here the 可用N次 sentence is set
                // after the switch, which gives the same result because no case writes coupon_tv.
                switch (bean.get(position).coupon_type) {
                    case "1"://满减
                        ((couponSingleViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_super_manjian);
                        ((couponSingleViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponSingleViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        // For max_amount "100" the text is ¥100, with ¥ at 12dp and the number at
                        // 21dp.
                        SpannableString price = new SpannableString(Html.fromHtml("&yen") + bean.get(position).max_amount);
                        price.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        price.setSpan(new AbsoluteSizeSpan(21, true), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponSingleViewHoder) holder).conent_price.setText(price);
                        ((couponSingleViewHoder) holder).conent_loimt_price.setText("最高");
                        break;
                    case "2"://折扣
                        ((couponSingleViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponSingleViewHoder) holder).conent_title.setTextColor(mContext.getResources().getColor(R.color.white));
                        ((couponSingleViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_super_zhekou);
                        SpannableString zhe = new SpannableString(Html.fromHtml("&yen") + bean.get(position).max_amount);
                        zhe.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        zhe.setSpan(new AbsoluteSizeSpan(21, true), 1, zhe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponSingleViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        ((couponSingleViewHoder) holder).conent_price.setText(zhe);
                        ((couponSingleViewHoder) holder).conent_loimt_price.setText("最高");
                        break;
                    case "5"://抵现
                        // 17dp cash text with no red span, so it is drawn in the white palette
                        // above.
                        SpannableString dixian_price = new SpannableString(bean.get(position).real_value + "元抵现券");
                        dixian_price.setSpan(new AbsoluteSizeSpan(17, true), 0, dixian_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((couponSingleViewHoder) holder).conent_title.setText(bean.get(position).goods_name);
                        ((couponSingleViewHoder) holder).conent_price.setVisibility(View.VISIBLE);
                        ((couponSingleViewHoder) holder).conent_price.setText(dixian_price);
                        ((couponSingleViewHoder) holder).coupon_backgroud.setBackgroundResource(R.drawable.middle_super_dixian);
                        ((couponSingleViewHoder) holder).conent_loimt_price.setText("");
                        break;
                }
                String super_tv = String.format("可用%s次，越买越优惠", bean.get(position).super_coupon_num);
                ((couponSingleViewHoder) holder).coupon_tv.setText(BigCouponDataBindingUtil.changeTetxtColor(mContext, super_tv, bean.get(position).super_coupon_num));
            }

            // Same four stock cases and the same order as the routine card, including the none
            // button background for sold-out rows.
            if ("0".equals(bean.get(position).issuer_count) && bean.get(position).issuer_price.equals("0.00")) {
                ((couponSingleViewHoder) holder).issuer_price.setVisibility(View.GONE);
                ((couponSingleViewHoder) holder).pay_tv.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);
                ((couponSingleViewHoder) holder).pay_tv.setText("已抢光");
                ((couponSingleViewHoder) holder).issuer_price.setVisibility(View.GONE);
                String issue_string = String.format("剩余%s张", bean.get(position).issuer_count);
                ((couponSingleViewHoder) holder).issuer_count.setText(issue_string);
            } else if (!"0".equals(bean.get(position).issuer_count) && bean.get(position).issuer_price.equals("0.00")) {
                ((couponSingleViewHoder) holder).issuer_price.setVisibility(View.GONE);
                ((couponSingleViewHoder) holder).pay_tv.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                ((couponSingleViewHoder) holder).pay_tv.setText("免费领取");
                String issue_string = String.format("剩余%s张", bean.get(position).issuer_count);
                ((couponSingleViewHoder) holder).issuer_count.setText(issue_string);
            } else if ("0".equals(bean.get(position).issuer_count) && !"0.00".equals(bean.get(position).issuer_price)) {
                ((couponSingleViewHoder) holder).issuer_price.setVisibility(View.VISIBLE);
                // Sold out but priced keeps the price visible with a 12dp yen sign next to 已抢光.
                SpannableString vip_price = new SpannableString(Html.fromHtml("&yen") + bean.get(position).issuer_price);
                vip_price.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((couponSingleViewHoder) holder).issuer_price.setText(vip_price);
                ((couponSingleViewHoder) holder).pay_tv.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);
                ((couponSingleViewHoder) holder).pay_tv.setText("已抢光");
                String issue_string = String.format("剩余%s张", bean.get(position).issuer_count);
                ((couponSingleViewHoder) holder).issuer_count.setText(issue_string);
            } else if (!"0".equals(bean.get(position).issuer_count) && !bean.get(position).issuer_price.equals("0.00")) {
                ((couponSingleViewHoder) holder).issuer_price.setVisibility(View.VISIBLE);
                // Only an available, priced coupon gets the paid button and 立即购买.
                SpannableString vip_price = new SpannableString(Html.fromHtml("&yen") + bean.get(position).issuer_price);
                vip_price.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((couponSingleViewHoder) holder).issuer_price.setText(vip_price);
                ((couponSingleViewHoder) holder).pay_tv.setBackgroundResource(R.drawable.guess_you_like_btn_bg);
                ((couponSingleViewHoder) holder).pay_tv.setText("立即购买");
                String issue_string = String.format("剩余%s张", bean.get(position).issuer_count);
                ((couponSingleViewHoder) holder).issuer_count.setText(issue_string);
            }


            // Single cards load the coupon logo and goods_main_picture into shop_pohon, each with
            // the same default resource.
            GlideUtil.loadImageLoading(mContext, bean.get(position).coupon_logo, ((couponSingleViewHoder) holder).coupon_logo, R.mipmap.glide_round_default, R.mipmap.glide_round_default);
            GlideUtil.loadImageLoading(mContext, bean.get(position).goods_main_picture, ((couponSingleViewHoder) holder).shop_pohon, R.mipmap.glide_round_default, R.mipmap.glide_round_default);


            // market_price goes through MethodUtils.priceTransformation, and only the yen sign is
            // set to 6dp. A transformed price of "199" gives ¥199 with a tiny ¥ and 199 at the
            // view's size. Unlike the other price texts, this is set on every bind, normal or
            // super.
            SpannableString span = new SpannableString(Html.fromHtml("&yen") + MethodUtils.priceTransformation(bean.get(position).market_price));
            span.setSpan(new AbsoluteSizeSpan(6, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((couponSingleViewHoder) holder).shop_price.setText(span);
            ((couponSingleViewHoder) holder).coupon_name.setText(bean.get(position).coupon_logo_name);
            ((couponSingleViewHoder) holder).root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same routing by goods_type as the other two cards: "13" gets
                    // secondCouponUrl, "11", "12" or "14" get couponUrl, and anything else is
                    // ignored.
                    Intent intent = new Intent(mContext, CarBinMainActivity.class);
                    if (bean.get(position).goods_type.equals("13")) {
                        intent.putExtra("url", GCommonApi.secondCouponUrl(bean.get(position).id, true));
                        mContext.startActivity(intent);
                    } else if (bean.get(position).goods_type.equals("11") || bean.get(position).goods_type.equals("12") || bean.get(position).goods_type.equals("14")) {
                        intent.putExtra("url", GCommonApi.couponUrl(bean.get(position).id, true));
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    private void setPaddingMargins(TextView view) {
        RelativeLayout.LayoutParams imagepad = (RelativeLayout.LayoutParams) view.getLayoutParams();
        imagepad.setMargins(0, 0, 0, 0);
        view.setLayoutParams(imagepad);
    }

    /**
     * Replaces all four margins with 0, 11, 0, 0 in pixels, because setMargins takes pixel values.
     * It then sets the params again so the layout is requested again. The cast needs the layout's
     * parent to be a RelativeLayout; any other parent makes it throw ClassCastException.
     */
    private void setPaddingMargins(LinearLayout linearlayout) {
        RelativeLayout.LayoutParams imagepad = (RelativeLayout.LayoutParams) linearlayout.getLayoutParams();
        imagepad.setMargins(0, 11, 0, 0);
        linearlayout.setLayoutParams(imagepad);
    }

    @Override
    public int getItemCount() {
        // Sized from bean, so it is 0 until the first non-empty upDataBean.
        return bean.size();
    }

    /**
     * 显示样式（常规,品牌,单品）
     */
    @Override
    public int getItemViewType(int position) {
        // coupon_show_type "1" is routine and "2" is brand, whatever super_coupon is. "3" is
        // single only with super_coupon "0" and falls back to routine with "1". For example show
        // type "3" with super_coupon "1" returns 1 and is bound by the routine block. Anything
        // else returns 4, which also gets the routine layout.
        if ("1".equals(bean.get(position).coupon_show_type)) {
            return 1;
        } else if ("2".equals(bean.get(position).coupon_show_type)) {
            return 2;
        } else if ("3".equals(bean.get(position).coupon_show_type) && "0".equals(bean.get(position).super_coupon)) {
            return 3;
        } else if ("3".equals(bean.get(position).coupon_show_type) && "1".equals(bean.get(position).super_coupon)) {
            return 1;
        } else {
            return 4;
        }
    }

    /**
     * Replaces the whole list and redraws every row. A list that MethodUtils.isNotEmpty rejects
     * leaves the current rows in place, because clearing happens only right before a refill.
     */
    public void upDataBean(List<HomePageInfoRespones.CouponBean.ListBean> list) {
        if (MethodUtils.isNotEmpty(list)) {
            bean.clear();
            // addAll copies the element references into the adapter's own list. Later adds or
            // removals on the caller's list do not change what the adapter shows, but changes
            // inside the shared records do.
            bean.addAll(list);
            // notifyDataSetChanged makes RecyclerView rebind every visible row, which also
            // installs new click listeners that read the refilled list.
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up each view once when the row is inflated. The casts must match
     * item_single_middle_conpones, where coupon_backgroud and right_layout are RelativeLayouts and
     * conent_title is a CoustemTextView.
     */
    private class couponSingleViewHoder extends RecyclerView.ViewHolder {
        TextView issuer_count, coupon_right_price, pay_tv, shop_price, coupon_tv, issuer_price, coupon_name, conent_price, conent_loimt_price;
        ImageView shop_pohon, coupon_iv;
        RoundedImageView coupon_logo;
        RelativeLayout right_layout, coupon_backgroud;
        CoustemTextView conent_title;
        CardView root_view;
        TextView zsz_tv;

        public couponSingleViewHoder(View itemView) {
            super(itemView);
            issuer_count = (TextView) itemView.findViewById(R.id.issuer_count);
            // Lookups without a cast rely on the generic return type of findViewById, which infers
            // the field's type from the assignment.
            right_layout = itemView.findViewById(R.id.right_layout);
            coupon_right_price = (TextView) itemView.findViewById(R.id.coupon_right_price);
            shop_pohon = (ImageView) itemView.findViewById(R.id.shop_pohon);
            shop_price = (TextView) itemView.findViewById(R.id.shop_price);
            coupon_iv = (ImageView) itemView.findViewById(R.id.coupon_iv);
            coupon_tv = (TextView) itemView.findViewById(R.id.coupon_tv);
            coupon_backgroud = (RelativeLayout) itemView.findViewById(R.id.coupon_backgroud);
            coupon_logo = (RoundedImageView) itemView.findViewById(R.id.coupon_logo);
            coupon_name = (TextView) itemView.findViewById(R.id.coupon_name);
            conent_title = (CoustemTextView) itemView.findViewById(R.id.conent_title);
            conent_price = (TextView) itemView.findViewById(R.id.conent_price);
            conent_loimt_price = (TextView) itemView.findViewById(R.id.conent_loimt_price);
            pay_tv = (TextView) itemView.findViewById(R.id.pay_tv);
            // issuer_price is bound to the view with id vip_price. In every holder class, the
            // stock block's price text goes to that view.
            issuer_price = itemView.findViewById(R.id.vip_price);
            root_view = itemView.findViewById(R.id.root_view);
            zsz_tv = itemView.findViewById(R.id.zsz_tv);
        }
    }

    /**
     * Holds the same kinds of views as the single holder, without the right panel, zsz_tv and
     * shop_price, plus conent_bottom_layout. The casts must match item_brand_middle_conpones.
     */
    private class couponBrandViewHoder extends RecyclerView.ViewHolder {
        TextView issuer_count, pay_tv, coupon_tv, issuer_price, coupon_name, conent_price, conent_loimt_price;
        ImageView shop_pohon, coupon_iv;
        RoundedImageView coupon_logo;
        RelativeLayout coupon_backgroud;
        CoustemTextView conent_title;
        LinearLayout conent_bottom_layout;
        CardView root_view;

        public couponBrandViewHoder(View itemView) {
            super(itemView);
            issuer_count = (TextView) itemView.findViewById(R.id.issuer_count);
            conent_bottom_layout = (LinearLayout) itemView.findViewById(R.id.conent_bottom_layout);
            shop_pohon = (ImageView) itemView.findViewById(R.id.shop_pohon);
            coupon_iv = (ImageView) itemView.findViewById(R.id.coupon_iv);
            coupon_tv = (TextView) itemView.findViewById(R.id.coupon_tv);
            coupon_backgroud = (RelativeLayout) itemView.findViewById(R.id.coupon_backgroud);
            coupon_logo = (RoundedImageView) itemView.findViewById(R.id.coupon_logo);
            coupon_name = (TextView) itemView.findViewById(R.id.coupon_name);
            conent_title = (CoustemTextView) itemView.findViewById(R.id.conent_title);
            conent_price = (TextView) itemView.findViewById(R.id.conent_price);
            conent_loimt_price = (TextView) itemView.findViewById(R.id.conent_loimt_price);
            pay_tv = (TextView) itemView.findViewById(R.id.pay_tv);
            // Same vip_price lookup as the other holders, so the brand stock block writes its
            // price there.
            issuer_price = itemView.findViewById(R.id.vip_price);
            root_view = itemView.findViewById(R.id.root_view);
        }
    }

    /**
     * Public, unlike the other two holders. Here coupon_backgroud and conent_bottom_layout are
     * LinearLayouts and conent_title is a plain TextView, so item_routine_middle_conpones must
     * declare those view types.
     */
    public class couponRoutineViewHoder extends RecyclerView.ViewHolder {
        TextView issuer_count, coupon_tv, coupon_name, conent_price, pay_tv, issuer_price, conent_title, conent_loimt_price;
        LinearLayout coupon_backgroud, conent_bottom_layout;
        RoundedImageView coupon_logo;
        ImageView coupon_iv;
        CardView root_view;

        public couponRoutineViewHoder(View view) {
            super(view);
            issuer_count = (TextView) view.findViewById(R.id.issuer_count);
            // conent_bottom_layout is the view whose top margin setPaddingMargins changes in the
            // routine cash cases, which requires it to sit inside a RelativeLayout.
            conent_bottom_layout = (LinearLayout) view.findViewById(R.id.conent_bottom_layout);
            coupon_iv = (ImageView) view.findViewById(R.id.coupon_iv);
            coupon_tv = (TextView) view.findViewById(R.id.coupon_tv);
            coupon_backgroud = (LinearLayout) view.findViewById(R.id.coupon_backgroud);
            coupon_logo = (RoundedImageView) view.findViewById(R.id.coupon_logo);
            coupon_name = (TextView) view.findViewById(R.id.coupon_name);
            conent_title = (TextView) view.findViewById(R.id.conent_title);
            conent_price = (TextView) view.findViewById(R.id.conent_price);
            conent_loimt_price = (TextView) view.findViewById(R.id.conent_loimt_price);
            pay_tv = (TextView) view.findViewById(R.id.pay_tv);
            issuer_price = view.findViewById(R.id.vip_price);
            root_view = view.findViewById(R.id.root_view);
        }
    }
}
