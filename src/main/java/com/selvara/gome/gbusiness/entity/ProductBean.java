/*
 * Holds one product or coupon record in public fields, with getter and setter pairs for many of
 * them. The coupon helpers turn coupon_type and real_value into a prefix, a number and a suffix,
 * and getCouponsDisPrice joins these into one styled span through ViewUtil. The price helpers
 * style vip_price, either plainly or after a ¥ sign, and market_price is trimmed through
 * CharUtil.getEndSubZero. Several getters put defaults in place of empty values: "" for the tag, 1
 * for the coupon type, "1" for the show type and "0" for super coupons. The display helpers read
 * the raw fields instead of these getters. Instances can be serialized because the class is
 * Serializable.
 */
package com.selvara.gome.gbusiness.entity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.selvara.gome.gcommon.entity.SpannableBean;
import com.selvara.gome.gcommon.util.CharUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.ViewUtil;

import java.io.Serializable;

/**
 * 网络商品数据.(自定义)
 */
public class ProductBean implements Serializable {
    /**
     * 商品标签.
     */
    public String goods_tag;

    public String coupon_logo;
    public String coupon_logo_name;
    public String coupon_show_type;
    /**
     * Chooses the coupon text variant: types 1 to 5 have their own prefix and suffix, type 2
     * scales real_value, and type 4 shows no number.
     */
    public int coupon_type;
    public String create_time;
    public String discount_value;
    public String end_time;
    public String gift_name;
    public String goods_main_picture;
    public String goods_name;
    public int goods_type;
    public String id;
    public String issuer_count;
    public String issuer_price;
    public String lower_limit;
    public String market_price;
    public String max_amount;
    public String mch_full_name;
    public String publish_time;
    public String qty_sold;
    public String real_value;
    public int scene;
    public String source_code;
    public String source_id;
    public String start_time;
    public String target_params;
    public int target_type;
    public String trans_mch_ids;
    public String vip_price;
    public String sty_bg_url_s;
    public String commission;
    public String super_coupon_num;
    public String super_coupon;

    /**
     * 是否显示商品标签.
     *
     * @return true 显示，false 不显示.
     */
    public boolean isShowGoodsTag() {
        return !TextUtils.isEmpty(goods_tag);
    }

    public String getGoods_main_picture() {
        return goods_main_picture;
    }

    public void setGoods_main_picture(String goods_main_picture) {
        this.goods_main_picture = goods_main_picture;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getTarget_params() {
        return target_params;
    }

    public void setTarget_params(String target_params) {
        this.target_params = target_params;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public String getDiscount_value() {
        return discount_value;
    }

    public void setDiscount_value(String discount_value) {
        this.discount_value = discount_value;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    /**
     * Returns "" instead of null or empty text, so callers can use the tag without a null check.
     */
    public String getGoods_tag() {
        return TextUtils.isEmpty(goods_tag) ? "" : goods_tag;
    }

    public void setGoods_tag(String goods_tag) {
        this.goods_tag = goods_tag;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getSource_code() {
        return source_code;
    }

    public void setSource_code(String source_code) {
        this.source_code = source_code;
    }

    /**
     * True only when real_value has text, since that is the value getMidValue turns into the
     * displayed number.
     */
    public boolean isDisCountVisible() {
        return !TextUtils.isEmpty(real_value);
    }

    /**
     * 优惠券type显示.
     *
     * @return String.
     */
    public String getEndValue() {
        String result = "";
        // Reads the raw field rather than getCoupon_type, so a value outside 1 to 5, such as 0,
        // gives an empty suffix instead of type 1's.
        switch (coupon_type) {
            case 1:
                //减
                result = " ";
                break;
            case 2:
                //折
                result = " 折";
                break;
            case 3:
                result = " 元";
                break;
            case 4:
                result = "好物";
                break;
            case 5:
                result = " 元";
                break;
            default:
                break;
        }
        return result;
    }

    public String getStartValue() {
        String result = "";
        // Pairs with getEndValue, so for type 3 the text reads "再返 " + number + " 元"; a value
        // outside 1 to 5 leaves the prefix empty.
        switch (coupon_type) {
            case 1:
                //减
                result = "再减 ";
                break;
            case 2:
                //折
                result = "再打 ";
                break;
            case 3:
                result = "再返 ";
                break;
            case 4:
                result = "再兑";
                break;
            case 5:
                result = "再抵 ";
                break;
            default:
                break;
        }
        return result;
    }

    public int getCoupon_type() {
        // Falls back to type 1 when MethodUtils.isEmpty reports the int as empty; getStartValue,
        // getEndValue and getMidValue do not use this fallback.
        return MethodUtils.isEmpty(coupon_type) ? 1 : coupon_type;
    }

    public String getCoupon_show_type() {
        // Shows type "1" when MethodUtils.isEmpty judges the stored string empty.
        return MethodUtils.isEmpty(coupon_show_type) ? "1" : coupon_show_type;
    }

    public String getMidValue() {
        String result = "";
        if (coupon_type == 2) {
            //折扣
            if (TextUtils.isEmpty(real_value)) {
                return result;
            }
            // The discount is scaled by ten before it is trimmed: real_value "8.5" gives 85.0f and
            // the string "85.0", which then goes through CharUtil.getEndSubZero. Text that is not
            // a number makes Float.parseFloat throw NumberFormatException.
            float f = Float.parseFloat(real_value);
            f = f * 10;
            String value = f + "";
            result = CharUtil.getEndSubZero(value);
        } else if (coupon_type != 4) {
            String value = real_value;
            result = CharUtil.getEndSubZero(value);
        }
        return result;
    }

    /**
     * Joins the prefix, number and suffix into one span; for example, type 2 with real_value "8.5"
     * gives "再打 ", then "85.0" trimmed by CharUtil.getEndSubZero, then " 折".
     */
    public SpannableStringBuilder getCouponsDisPrice(Context context) {
        SpannableBean bean = new SpannableBean();
        bean.context = context;
        bean.firstT = getStartValue();
        bean.secondT = getMidValue();
        bean.thirdT = getEndValue();
        // The prefix and suffix use size 12, the number is larger at 21 and bold, and all three
        // parts are white.
        bean.firstSize = 12;
        bean.thirdSize = 12;
        bean.secondSize = 21;
        bean.sTypeFace = Typeface.BOLD;
        bean.thirdColor = bean.secondColor = bean.firstColor = Color.parseColor("#FFFFFF");
        return ViewUtil.getSP_3_Style(bean);
    }

    /**
     * Makes the same check as isShowGoodsTag.
     */
    public boolean isShowTag() {
        return !TextUtils.isEmpty(goods_tag);
    }

    public String getSuper_coupon() {
        // Returns "0" when MethodUtils.isEmpty judges the string empty, so callers always get a
        // numeric-looking value.
        return MethodUtils.isEmpty(super_coupon) ? "0" : super_coupon;
    }

    public SpannableStringBuilder getCouponsPrice(Context context) {
        SpannableBean bean = new SpannableBean();
        bean.context = context;
        // The empty first part means only vip_price shows, untrimmed, in bold red at size 18.
        bean.firstT = "";
        bean.secondT = vip_price;
        bean.firstSize = 10;
        bean.secondSize = 18;
        bean.fTypeFace = bean.sTypeFace = Typeface.BOLD;
        bean.firstColor = bean.secondColor = Color.parseColor("#FF0000");
        return ViewUtil.getSPDoubleStyle(bean);
    }

    public SpannableStringBuilder getCardPrice(Context context) {
        SpannableBean bean = new SpannableBean();
        bean.context = context;
        bean.firstT = "¥";
        // Unlike getCouponsPrice, this trims vip_price and shows it after a smaller bold ¥ sign.
        bean.secondT = CharUtil.getEndSubZero(vip_price);
        bean.firstSize = 9;
        bean.secondSize = 12;
        bean.fTypeFace = bean.sTypeFace = Typeface.BOLD;
        bean.firstColor = bean.secondColor = Color.parseColor("#F0250F");
        return ViewUtil.getSPDoubleStyle(bean);
    }

    public String getRealPrice() {
        // Trims market_price through CharUtil.getEndSubZero, or returns "" when it has no text.
        return !TextUtils.isEmpty(market_price) ? CharUtil.getEndSubZero(market_price) : "";
    }
}
