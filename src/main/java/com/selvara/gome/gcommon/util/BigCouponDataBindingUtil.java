/*
 * Fills one large coupon card from the item at `datas.get(position)`, and builds a separate styled
 * price string. `bindingData` first binds the fields every card shares: logo, product picture,
 * logo name and VIP price. It then splits on `getSuper_coupon()`. The value "0" gives dark text
 * and a layout chosen per `coupon_type`; any other value gives white text and a "max amount"
 * layout with its own background switch. Inside each branch, `getCoupon_show_type()` picks either
 * the image layout (`shop_layout` plus `coupon_right_content`) or `coupon_no_img_layout`. The
 * closing steps on market price, issuer price and issuer count run after the branch and can
 * override the visibilities it set.
 */
package com.selvara.gome.gcommon.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.entity.SearchContentRespones;
import com.selvara.gome.gcommon.viewholder.SearchContentCouponViewHolder;

import java.util.List;

/**
 * 优惠券数据
 */

public class BigCouponDataBindingUtil {

    /**
     * Reads every field from `datas.get(position)`, so `position` must be a valid index.
     * `getSuper_coupon()` and `getIssuer_price()` must not be null, because `equals` is called on
     * each of them. Most views get their visibility set on every path, since the same holder may
     * be bound again with another item and would otherwise keep that item's state.
     */
    public static void bindingData(Context context, SearchContentCouponViewHolder holder, List<SearchContentRespones.Results> datas, int position) {
        // A null or empty logo URL hides the logo view rather than loading anything. The else
        // branch must set VISIBLE again so that a holder hidden for an earlier item shows the
        // logo.
        if (TextUtils.isEmpty(datas.get(position).coupon_logo)) {
            holder.coupon_logo_iv.setVisibility(View.GONE);
        } else {
            holder.coupon_logo_iv.setVisibility(View.VISIBLE);
            // The same round drawable is passed as both drawable arguments to
            // `GlideUtil.loadImageLoading`.
            GlideUtil.loadImageLoading(context, datas.get(position).coupon_logo, holder.coupon_logo_iv, R.drawable.glide_round_default, R.drawable.glide_round_default);
        }
        // The product picture is loaded on every path, with the square drawable passed as both
        // drawable arguments.
        GlideUtil.loadImageLoading(context, datas.get(position).goods_main_picture, holder.shop_iv, R.drawable.glide_square_default, R.drawable.glide_square_default);
        holder.coupon_logo_name.setText(datas.get(position).coupon_logo_name);

        // When `vip_price` is empty, `right_coupon_price` is not touched and keeps any text set
        // during an earlier bind.
        if (!TextUtils.isEmpty(datas.get(position).vip_price)) {
            String mstring = MethodUtils.priceTransformation(datas.get(position).vip_price);
            String text = Html.fromHtml("&yen") + mstring;
            SpannableString span = new SpannableString(text);// 显示的字符串
            // The enlarged-size span starts at index 1 and covers `mstring.length()` characters,
            // which counts one leading character for the prefix. For example, `mstring` "99.00"
            // has length 5, so the span runs from 1 to 6.
            span.setSpan(new AbsoluteSizeSpan(17, true), 1, mstring.length() + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 放大价格数字的字号
            holder.right_coupon_price.setText(span);
        }
        // Only the exact string "0" takes this ordinary-coupon branch. Any other value, including
        // an empty string, takes the super-coupon branch below.
        if (datas.get(position).getSuper_coupon().equals("0")) {

            // The ordinary branch resets every text colour to the dark and highlight resources.
            // This undoes the white colours the super branch may have applied to the same views.
            holder.coupon_logo_name.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.conent_name_tv.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.conent_discount_tv.setTextColor(context.getResources().getColor(R.color.delete_color));
            holder.conent_discount_tv_dixian.setTextColor(context.getResources().getColor(R.color.delete_color));
            holder.conent_lower_limi_tv.setTextColor(context.getResources().getColor(R.color.color_666666));

            holder.conent_name_tv2.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.conent_discount_tv2.setTextColor(context.getResources().getColor(R.color.delete_color));
            holder.conent_lower_limi_tv2.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.conent_lower_limi_tv2_dixian.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.conent_discount_tv_dixian2.setTextColor(context.getResources().getColor(R.color.delete_color));

            holder.conent_discount_tv_zhe.setTextColor(context.getResources().getColor(R.color.delete_color));
            holder.conent_discount_tv_symbol.setTextColor(context.getResources().getColor(R.color.delete_color));

            holder.conent_discount_tv_zhe_v2.setTextColor(context.getResources().getColor(R.color.delete_color));
            holder.conent_discount_tv_symbol_v2.setTextColor(context.getResources().getColor(R.color.delete_color));
            // A `lower_limit` that is empty or exactly "0" produces the no-threshold text. Any
            // other value is placed inside the threshold text in all three views; for example,
            // "100" becomes the sentence around 100.
            if (!TextUtils.isEmpty(datas.get(position).lower_limit) && (!"0".equals(datas.get(position).lower_limit))) {
                holder.conent_lower_limi_tv.setText("满" + datas.get(position).lower_limit + "元可用");
                holder.conent_lower_limi_tv2.setText("满" + datas.get(position).lower_limit + "元可用");
                holder.conent_lower_limi_tv2_dixian.setText("满" + datas.get(position).lower_limit + "元可用");
            } else {
                holder.conent_lower_limi_tv.setText("无门槛");
                holder.conent_lower_limi_tv2.setText("无门槛");
                holder.conent_lower_limi_tv2_dixian.setText("无门槛");
            }
            holder.conent_name_tv2.setText(datas.get(position).goods_name);
            holder.conent_name_tv.setText(datas.get(position).goods_name);
            // Hidden by default here. Among the cases below, only the gift case without an image
            // shows this view again.
            holder.conent_lower_limi_tv2_dixian.setVisibility(View.GONE);
            // `coupon_type` is turned into its decimal string, so only the values 1 to 5 match a
            // case. Any other value falls to default, which loads no background and shows only the
            // no-image layout.
            switch (String.valueOf(datas.get(position).coupon_type)) {
                case "1"://满减卷
                    // Each case loads the background from `sty_bg_url_l`, using a drawable
                    // specific to the coupon type as the fallback.
                    GlideUtil.loadBackGroundImage(context, datas.get(position).sty_bg_url_l, holder.cooupon_ba_rlayout, R.drawable.big_manjian);
                    holder.right_tag_llayout.setVisibility(View.GONE);

                    holder.conent_discount_tv_zhe_v2.setVisibility(View.GONE);
                    holder.conent_discount_tv_symbol_v2.setVisibility(View.VISIBLE);
                    // A full-reduction coupon shows `real_value` with the currency-symbol view
                    // visible and the discount-suffix view hidden. This is applied to both the v2
                    // view set and the plain view set.
                    holder.conent_discount_tv2.setText(datas.get(position).real_value);

                    holder.conent_discount_tv_zhe.setVisibility(View.GONE);
                    holder.conent_discount_tv_symbol.setVisibility(View.VISIBLE);
                    holder.conent_discount_tv.setText(datas.get(position).real_value);

                    holder.conent_discount_tv2.setVisibility(View.VISIBLE);
                    holder.conent_discount_tv.setVisibility(View.VISIBLE);
                    holder.conent_name_tv_duixian.setVisibility(View.GONE);
                    holder.conent_discount_tv_dixian2.setVisibility(View.GONE);

                    // Show types "2" and "3" use the image layout, and any other show type uses
                    // the no-image layout. Type "3" additionally shows `shop_price`, plus the
                    // right tag when a VIP price exists.
                    if ("3".equals(datas.get(position).getCoupon_show_type()) || "2".equals(datas.get(position).getCoupon_show_type())) {
                        holder.shop_layout.setVisibility(View.VISIBLE);
                        holder.coupon_right_content.setVisibility(View.VISIBLE);
                        holder.conent_discount_tv_dixian.setVisibility(View.GONE);
                        holder.conent_lower_limi_tv.setVisibility(View.VISIBLE);
                        holder.coupon_no_img_layout.setVisibility(View.GONE);
                        holder.conent_name_tv.setVisibility(View.VISIBLE);
                        // The length check makes the view VISIBLE, the same value already set two
                        // lines above.
                        if ("3".equals(datas.get(position).getCoupon_show_type())) {
                            if (holder.conent_name_tv.getText().toString().length() > 6) {
                                holder.conent_name_tv.setVisibility(View.VISIBLE);
                            }
                            holder.shop_price.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(datas.get(position).vip_price)) {
                                holder.right_tag_llayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder.shop_price.setVisibility(View.GONE);
                        }
                    } else {
                        // The no-image layout hides both image-side containers, so `shop_price`
                        // and the right tag set in this case stay out of view.
                        holder.shop_layout.setVisibility(View.GONE);
                        holder.coupon_right_content.setVisibility(View.GONE);
                        holder.coupon_no_img_layout.setVisibility(View.VISIBLE);
                    }

                    break;
                case "2"://折扣卷
                    GlideUtil.loadBackGroundImage(context, datas.get(position).sty_bg_url_l, holder.cooupon_ba_rlayout, R.drawable.big_zhekou);
                    // `real_value` is converted with `discountTransformation` only when it is
                    // non-empty. When it is empty, the discount views keep their earlier text and
                    // their suffix and symbol visibility are left unchanged.
                    if (MethodUtils.isNotEmpty(datas.get(position).real_value)) {
                        String zk = MethodUtils.discountTransformation(datas.get(position).real_value);
                        holder.conent_discount_tv_zhe.setVisibility(View.VISIBLE);
                        holder.conent_discount_tv_symbol.setVisibility(View.GONE);
                        holder.conent_discount_tv.setText(zk);

                        holder.conent_discount_tv_zhe_v2.setVisibility(View.VISIBLE);
                        holder.conent_discount_tv_symbol_v2.setVisibility(View.GONE);
                        holder.conent_discount_tv2.setText(zk);
                    }
                    holder.conent_discount_tv2.setVisibility(View.VISIBLE);
                    holder.conent_discount_tv.setVisibility(View.VISIBLE);
                    holder.conent_name_tv_duixian.setVisibility(View.GONE);
                    // The right tag is hidden first and shown again further down only for show
                    // type "3" with a non-empty VIP price.
                    holder.right_tag_llayout.setVisibility(View.GONE);
                    holder.conent_discount_tv_dixian2.setVisibility(View.GONE);
                    if ("3".equals(datas.get(position).getCoupon_show_type()) || "2".equals(datas.get(position).getCoupon_show_type())) {
                        holder.shop_layout.setVisibility(View.VISIBLE);
                        holder.coupon_right_content.setVisibility(View.VISIBLE);
                        holder.conent_discount_tv_dixian.setVisibility(View.GONE);
                        holder.conent_lower_limi_tv.setVisibility(View.VISIBLE);
                        holder.coupon_no_img_layout.setVisibility(View.GONE);
                        holder.conent_name_tv.setVisibility(View.VISIBLE);
                        if ("3".equals(datas.get(position).getCoupon_show_type())) {
                            holder.shop_price.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(datas.get(position).vip_price)) {
                                holder.right_tag_llayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder.shop_price.setVisibility(View.GONE);
                        }
                    } else {
                        holder.shop_layout.setVisibility(View.GONE);
                        holder.coupon_right_content.setVisibility(View.GONE);
                        holder.coupon_no_img_layout.setVisibility(View.VISIBLE);
                    }
                    break;
                case "3"://礼品
                    GlideUtil.loadBackGroundImage(context, datas.get(position).sty_bg_url_l, holder.cooupon_ba_rlayout, R.drawable.big_manfan);
                    holder.right_tag_llayout.setVisibility(View.GONE);
                    // The gift name replaces the goods name written just before the switch. Both
                    // amount views and both currency-symbol views are hidden because a gift has no
                    // amount.
                    holder.conent_name_tv2.setText(datas.get(position).gift_name);
                    holder.conent_name_tv.setText(datas.get(position).gift_name);
                    holder.conent_discount_tv_symbol.setVisibility(View.GONE);
                    holder.conent_discount_tv_symbol_v2.setVisibility(View.GONE);
                    holder.conent_discount_tv2.setVisibility(View.GONE);
                    holder.conent_discount_tv.setVisibility(View.GONE);
                    holder.conent_name_tv_duixian.setVisibility(View.GONE);
                    holder.conent_discount_tv_dixian2.setVisibility(View.GONE);
                    if ("3".equals(datas.get(position).getCoupon_show_type()) || "2".equals(datas.get(position).getCoupon_show_type())) {
                        holder.shop_layout.setVisibility(View.VISIBLE);
                        holder.coupon_right_content.setVisibility(View.VISIBLE);
                        holder.conent_discount_tv_dixian.setVisibility(View.GONE);
                        holder.conent_lower_limi_tv.setVisibility(View.VISIBLE);
                        holder.coupon_no_img_layout.setVisibility(View.GONE);
                        holder.conent_name_tv.setVisibility(View.VISIBLE);
                        if ("3".equals(datas.get(position).getCoupon_show_type())) {
                            holder.shop_price.setVisibility(View.VISIBLE);
                        } else {
                            holder.shop_price.setVisibility(View.GONE);
                        }
                    } else {
                        holder.shop_layout.setVisibility(View.GONE);
                        holder.coupon_right_content.setVisibility(View.GONE);
                        holder.coupon_no_img_layout.setVisibility(View.VISIBLE);
                        // Without an image, a gift shows `conent_lower_limi_tv2_dixian`, which
                        // already holds the threshold text set above, and blanks
                        // `conent_lower_limi_tv2` so the text is not shown twice.
                        holder.conent_lower_limi_tv2_dixian.setVisibility(View.VISIBLE);
                        holder.conent_lower_limi_tv2.setText("");
                    }
                    break;
                case "4"://兑换卷
                    GlideUtil.loadBackGroundImage(context, datas.get(position).sty_bg_url_l, holder.cooupon_ba_rlayout, R.drawable.big_duihuan);

                    holder.right_tag_llayout.setVisibility(View.GONE);
                    holder.conent_discount_tv2.setVisibility(View.GONE);
                    holder.conent_discount_tv.setVisibility(View.GONE);
                    holder.conent_name_tv.setText(datas.get(position).gift_name);
                    holder.conent_name_tv2.setText(datas.get(position).gift_name);
                    holder.conent_lower_limi_tv2.setText("");
                    // An exchange coupon shows `gift_name` in its own view and hides the amount
                    // views. In the image layout it also hides the threshold view and
                    // `conent_name_tv`.
                    holder.conent_name_tv_duixian.setVisibility(View.VISIBLE);
                    holder.conent_name_tv_duixian.setText(datas.get(position).gift_name);
                    holder.conent_discount_tv_dixian2.setVisibility(View.GONE);
                    holder.conent_discount_tv_symbol.setVisibility(View.GONE);
                    holder.conent_discount_tv_symbol_v2.setVisibility(View.GONE);
                    if ("3".equals(datas.get(position).getCoupon_show_type()) || "2".equals(datas.get(position).getCoupon_show_type())) {
                        holder.shop_layout.setVisibility(View.VISIBLE);
                        holder.coupon_right_content.setVisibility(View.VISIBLE);
                        holder.conent_discount_tv_dixian.setVisibility(View.GONE);
                        holder.conent_lower_limi_tv.setVisibility(View.GONE);
                        holder.coupon_no_img_layout.setVisibility(View.GONE);
                        holder.conent_name_tv.setVisibility(View.GONE);
                        if ("3".equals(datas.get(position).getCoupon_show_type())) {
                            holder.shop_price.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(datas.get(position).vip_price)) {
                                holder.right_tag_llayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder.shop_price.setVisibility(View.GONE);
                        }
                    } else {
                        holder.shop_layout.setVisibility(View.GONE);
                        holder.coupon_right_content.setVisibility(View.GONE);
                        holder.coupon_no_img_layout.setVisibility(View.VISIBLE);
                    }
                    break;

                case "5"://抵现卷
                    GlideUtil.loadBackGroundImage(context, datas.get(position).sty_bg_url_l, holder.cooupon_ba_rlayout, R.drawable.big_dixian);
                    holder.right_tag_llayout.setVisibility(View.GONE);
                    holder.conent_discount_tv2.setVisibility(View.GONE);
                    holder.conent_discount_tv.setVisibility(View.GONE);
                    holder.conent_name_tv_duixian.setVisibility(View.GONE);
                    holder.conent_discount_tv_zhe.setVisibility(View.GONE);
                    holder.conent_discount_tv_symbol.setVisibility(View.GONE);

                    // The cash-voucher text is `real_value` followed by a fixed suffix. For
                    // example, "20" yields "20" and then the suffix. The same text is written to
                    // the dixian views and to `conent_discount_tv2`.
                    holder.conent_discount_tv_dixian.setText(datas.get(position).real_value + "元抵现券");
                    holder.conent_discount_tv2.setText(datas.get(position).real_value + "元抵现券");
                    holder.conent_lower_limi_tv2.setText("");
                    holder.conent_discount_tv_dixian2.setVisibility(View.VISIBLE);
                    holder.conent_discount_tv_dixian2.setText(datas.get(position).real_value + "元抵现券");

                    if ("3".equals(datas.get(position).getCoupon_show_type()) || "2".equals(datas.get(position).getCoupon_show_type())) {
                        holder.shop_layout.setVisibility(View.VISIBLE);
                        holder.coupon_right_content.setVisibility(View.VISIBLE);
                        // In the image layout, the cash-voucher text takes the place of the
                        // threshold line, which is hidden.
                        holder.conent_discount_tv_dixian.setVisibility(View.VISIBLE);
                        holder.conent_lower_limi_tv.setVisibility(View.GONE);
                        holder.coupon_no_img_layout.setVisibility(View.GONE);
                        holder.conent_name_tv.setVisibility(View.VISIBLE);
                        if ("3".equals(datas.get(position).getCoupon_show_type())) {
                            holder.shop_price.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(datas.get(position).vip_price)) {
                                holder.right_tag_llayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder.shop_price.setVisibility(View.GONE);
                        }
                    } else {
                        holder.shop_layout.setVisibility(View.GONE);
                        holder.coupon_right_content.setVisibility(View.GONE);
                        holder.coupon_no_img_layout.setVisibility(View.VISIBLE);
                        // In the no-image layout, both v2 markers (symbol and discount suffix) are
                        // hidden, leaving `conent_discount_tv_dixian2` as the only amount shown.
                        holder.conent_discount_tv_symbol_v2.setVisibility(View.GONE);
                        holder.conent_discount_tv_zhe_v2.setVisibility(View.GONE);
                    }
                    break;

                // An unknown coupon type only switches to the no-image layout. It leaves texts and
                // colours as set earlier in this branch.
                default:
                    holder.shop_layout.setVisibility(View.GONE);
                    holder.coupon_right_content.setVisibility(View.GONE);
                    holder.coupon_no_img_layout.setVisibility(View.VISIBLE);
                    holder.right_tag_llayout.setVisibility(View.GONE);
                    break;
            }


        } else {
            if (MethodUtils.isEmpty(datas.get(position).super_coupon_num)) {
                // Writes "0" back into the list element itself, so anything reading this item
                // later sees "0" instead of an empty value.
                datas.get(position).super_coupon_num = "0";
            }
            holder.conent_name_tv2.setText(datas.get(position).goods_name);
            holder.conent_name_tv.setText(datas.get(position).goods_name);

            // The super branch paints all the same text views white, mirroring the dark colours
            // set in the ordinary branch.
            holder.coupon_logo_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.conent_name_tv.setTextColor(context.getResources().getColor(R.color.white));
            holder.conent_discount_tv.setTextColor(context.getResources().getColor(R.color.white));
            holder.conent_discount_tv_dixian.setTextColor(context.getResources().getColor(R.color.white));
            holder.conent_lower_limi_tv.setTextColor(context.getResources().getColor(R.color.white));

            holder.conent_name_tv2.setTextColor(context.getResources().getColor(R.color.white));
            holder.conent_discount_tv2.setTextColor(context.getResources().getColor(R.color.white));
            holder.conent_lower_limi_tv2_dixian.setTextColor(context.getResources().getColor(R.color.white));
            holder.conent_lower_limi_tv2.setTextColor(context.getResources().getColor(R.color.white));
            holder.conent_discount_tv_dixian2.setTextColor(context.getResources().getColor(R.color.white));

            holder.conent_discount_tv_zhe.setTextColor(context.getResources().getColor(R.color.white));
            holder.conent_discount_tv_symbol.setTextColor(context.getResources().getColor(R.color.white));

            holder.conent_discount_tv_zhe_v2.setTextColor(context.getResources().getColor(R.color.white));
            holder.conent_discount_tv_symbol_v2.setTextColor(context.getResources().getColor(R.color.white));

            // Instead of a threshold, both lower-limit views get a fixed label. The amount views
            // show `max_amount` with the currency symbol, and `shop_price` and the right tag are
            // hidden.
            holder.conent_lower_limi_tv.setText("最高");
            holder.conent_lower_limi_tv2.setText("最高");
            holder.shop_price.setVisibility(View.GONE);
            holder.right_tag_llayout.setVisibility(View.GONE);

            holder.conent_discount_tv_symbol_v2.setVisibility(View.VISIBLE);
            holder.conent_discount_tv2.setText(datas.get(position).max_amount);
            holder.conent_discount_tv_symbol.setVisibility(View.VISIBLE);
            holder.conent_discount_tv.setText(datas.get(position).max_amount);
            holder.conent_discount_tv2.setVisibility(View.VISIBLE);
            holder.conent_lower_limi_tv2_dixian.setVisibility(View.GONE);
            holder.conent_discount_tv.setVisibility(View.VISIBLE);
            holder.conent_name_tv_duixian.setVisibility(View.GONE);
            holder.conent_discount_tv_dixian2.setVisibility(View.GONE);
            holder.conent_name_tv.setText(datas.get(position).goods_name);
            holder.conent_discount_tv_zhe.setVisibility(View.GONE);
            holder.conent_discount_tv_zhe_v2.setVisibility(View.GONE);

            // In the super branch only show type "2" uses the image layout. Show type "3" falls to
            // the no-image layout here.
            if ("2".equals(datas.get(position).getCoupon_show_type())) {
                holder.shop_layout.setVisibility(View.VISIBLE);
                holder.coupon_right_content.setVisibility(View.VISIBLE);
                holder.conent_discount_tv_dixian.setVisibility(View.GONE);
                holder.conent_lower_limi_tv.setVisibility(View.VISIBLE);
                holder.coupon_no_img_layout.setVisibility(View.GONE);
                holder.conent_name_tv.setVisibility(View.VISIBLE);
                // For `coupon_type` 5, the `max_amount` display is replaced by the cash-voucher
                // text built from `real_value`. The amount, symbol and threshold views are hidden.
                if (datas.get(position).coupon_type == 5) {

                    holder.conent_discount_tv.setVisibility(View.GONE);
                    holder.conent_name_tv_duixian.setVisibility(View.GONE);
                    holder.conent_discount_tv_zhe.setVisibility(View.GONE);
                    holder.conent_discount_tv_symbol.setVisibility(View.GONE);
                    holder.conent_discount_tv_dixian.setText(datas.get(position).real_value + "元抵现券");
                    holder.conent_discount_tv_dixian.setVisibility(View.VISIBLE);
                    holder.conent_lower_limi_tv.setVisibility(View.GONE);
                    holder.shop_price.setVisibility(View.GONE);
                }
            } else {
                holder.shop_layout.setVisibility(View.GONE);
                holder.coupon_right_content.setVisibility(View.GONE);
                holder.coupon_no_img_layout.setVisibility(View.VISIBLE);
                // This does the same `coupon_type` 5 swap for the no-image layout. It hides
                // `conent_discount_tv2`, shows the dixian2 text and blanks the second lower-limit
                // view.
                if (datas.get(position).coupon_type == 5) {
                    holder.conent_discount_tv2.setVisibility(View.GONE);
                    holder.conent_lower_limi_tv2.setText("");
                    holder.conent_discount_tv_dixian2.setVisibility(View.VISIBLE);
                    holder.conent_discount_tv_dixian2.setText(datas.get(position).real_value + "元抵现券");
                    holder.conent_lower_limi_tv.setVisibility(View.GONE);
                    holder.conent_name_tv.setVisibility(View.VISIBLE);
                    holder.shop_price.setVisibility(View.GONE);

                    holder.conent_discount_tv_symbol_v2.setVisibility(View.GONE);
                }
            }

            // Only types 1, 2 and 5 load a super background. Any other type loads none in this
            // branch.
            switch (String.valueOf(datas.get(position).coupon_type)) {
                case "1"://满减卷
                    GlideUtil.loadBackGroundImage(context, datas.get(position).sty_bg_url_l, holder.cooupon_ba_rlayout, R.drawable.big_super_manjian);

                    break;
                case "2"://折扣卷
                    GlideUtil.loadBackGroundImage(context, datas.get(position).sty_bg_url_l, holder.cooupon_ba_rlayout, R.drawable.big_super_zhekou);
                    break;

                case "5"://抵现卷
                    GlideUtil.loadBackGroundImage(context, datas.get(position).sty_bg_url_l, holder.cooupon_ba_rlayout, R.drawable.big_super_dixian);
                    break;
            }
        }

        // Runs after both branches. An empty market price hides `shop_price` even where show type
        // "3" had just made it visible.
        if (MethodUtils.isNotEmpty(datas.get(position).market_price)) {
            // Builds the label as a currency sign followed by the transformed market price.
            holder.shop_price.setText("¥" + MethodUtils.priceTransformation(datas.get(position).market_price));
        } else {
            holder.shop_price.setVisibility(View.GONE);
        }

        // The comparison is against the exact string "0.00". A value such as "0" or "0.0"
        // therefore takes the purchase branch and shows that value as a price.
        if (datas.get(position).getIssuer_price().equals("0.00")) {
            holder.pay_tv.setBackgroundResource(R.drawable.btn_coupons_receive);
            holder.coupon_price.setVisibility(View.GONE);
            holder.coupon_price_symbol.setVisibility(View.GONE);
        } else {
            holder.pay_tv.setBackgroundResource(R.drawable.btn_coupons_purchase);
            // The issuer price text is shown as given, with no transformation.
            holder.coupon_price.setText(datas.get(position).getIssuer_price());
            holder.coupon_price.setVisibility(View.VISIBLE);
            holder.coupon_price_symbol.setVisibility(View.VISIBLE);
        }

        // Must run after the issuer-price block because it overrides both the button background
        // and the price views. An `issuer_count` of 0 marks the coupon as sold out unless
        // `goods_type` is "13".
        if (datas.get(position).issuer_count == 0 && !"13".equals(datas.get(position).goods_type)) {//已领完
            holder.pay_tv.setBackgroundResource(R.drawable.btn_coupons_nothing);
            holder.coupon_price.setVisibility(View.GONE);
            holder.coupon_price_symbol.setVisibility(View.GONE);
        }

    }

    /**
     * 改变优惠价格样式
     *
     * @param context
     * @param text1   完整文本
     * @param text2   需要突出显示的价格
     * @return
     */
    public static SpannableStringBuilder changeTetxtColor(Context context, String text1, String text2) {
        // Colours and bolds two parts of `text1`. Characters 0 to 2 are dark. The next
        // `text2.length()` characters are highlighted and bold. The text up to and including the
        // first full-width comma is dark, and everything after that comma is highlighted and bold.
        // For example, with `text1` "AB99CD，EF" and `text2` "99", the dark ranges are 0-2 and 4-7,
        // and the bold highlighted ranges are 2-4 and 7-9. Each `ForegroundColorSpan` is used only
        // once because one span object can cover only one range.
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.delete_color));
        ForegroundColorSpan dishuaSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_333333));
        ForegroundColorSpan dishuaSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_333333));
        ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.delete_color));
        // `text1` must have at least two characters before the highlighted price, and its comma
        // must come after that price.
        SpannableStringBuilder styledText = new SpannableStringBuilder(text1);
        //设置颜色
        styledText.setSpan(dishuaSpan, 0, 2, 33);
        // The highlighted price range assumes `text2` starts at index 2 of `text1`. This offset is
        // not checked against `text1`'s content.
        styledText.setSpan(blueSpan, 2, text2.length() + 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // `indexOf` returns -1 when there is no comma, which makes this end 0. `setSpan` rejects a
        // range whose end comes before its start, so the comma is required.
        styledText.setSpan(dishuaSpan1, text2.length() + 2, text1.indexOf("，") + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The tail span runs from just after the first comma to the end of the builder. It covers
        // nothing when the comma is the last character.
        styledText.setSpan(blueSpan1, text1.indexOf("，") + 1, styledText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置字体
        styledText.setSpan(new StyleSpan(Typeface.BOLD), 2, text2.length() + 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bolds the same tail range that `blueSpan1` colours. Together with the bold span before
        // it, this bolds exactly the two highlighted ranges.
        styledText.setSpan(new StyleSpan(Typeface.BOLD), text1.indexOf("，") + 1, styledText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }
}
