/*
 * A serializable coupon record whose public fields hold the coupon data, and whose methods turn
 * those fields into styled display text. getCouponsPrice puts "¥" in front of vip_price as a
 * two-part span. getCouponsDisPrice joins getStartValue, getMidValue and getEndValue into a
 * three-part white label; each of the three picks its text by coupon_type. Every method only reads
 * fields, so the methods can be called in any order.
 */
package com.selvara.gome.zsz.entity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.selvara.gome.gcommon.entity.SpannableBean;
import com.selvara.gome.gcommon.util.CharUtil;
import com.selvara.gome.gcommon.util.ViewUtil;

import java.io.Serializable;

public class GoldCouponsBean implements Serializable {
    /**
     * 优惠券主页链接跳转目标类型
     */
    public String target_type;

    /**
     * 优惠券主页链接跳转目标参数
     */
    public String target_params;

    /**
     * 活动的唯一标识id
     */
    public String id;

    /**
     * 优惠券id，领过的券id可能会变
     */
    public String source_id;

    /**
     * 优惠券code
     */
    public String source_code;

    /**
     * 优惠券类型
     * 1满减券
     * 2折扣券
     * 3满返券
     * 4兑换券
     * 5代金券
     */
    public int coupon_type;

    /**
     * 折扣券、满返券-折扣、满减-折扣，优惠券折扣
     */
    public String discount;

    /**
     * 优惠券下限：表示多少钱可以用, 单位为元
     */
    public String lower_limit;

    /**
     * 优惠券面值，单位为元
     */
    public String real_value;

    /**
     * 标签，如满减券，满返券
     */
    public String coupon_tag;

    /**
     * 兑换券、代金券优惠券logo
     */
    public String coupon_logo;

    /**
     * 优惠券详细页面的H5链接
     */
    public String coupon_url;

    /**
     * 推广位id，用户传递给优品联盟
     */
    public String pos;

    /**
     * 优惠券图片url
     */
    public String goods_main_picture;

    /**
     * 显示标题
     */
    public String goods_name;

    /**
     * 认证标签  2：官方自营 3：京东自营
     */
    public String goods_tag;

    /**
     * 优惠券类型,指商品种类，1--食品，2--化妆品，3--母婴,4--营养保健，5--酒类，6--服饰。
     */
    public String goods_type;

    /**
     * 市场价/原价
     */
    public String market_price;

    /**
     * 返利金额 可能为空
     */
    public String commission;

    /**
     * 优惠价
     */
    public String vip_price;

    /**
     * 跳转和处理的方式 1 领券 2 直接购买
     * 默认为0
     */
    public String scene;

    /**
     * 折扣券中的对应的品牌
     * 只有折扣券才有的字段
     */
    public String brand_id;

    /**
     * 供应商家品牌piid
     */
    public String mch_id;

    /**
     * 供应商家品牌名
     */
    public String mch_full_name;

    /**
     * 供应商家品牌地址
     */
    public String mch_address;

    /**
     * 供应商家品牌星级
     */
    public String mch_star;

    /**
     * 供应商家商圈名
     */
    public String mch_biz_cat3;

    /**
     * 表示品牌的logo，只有品类导购才有，由后台数据库获取
     * 其值为10（免费）等
     */
    public String mch_biz_tag;

    /**
     * 表示特色标签，只有品类导购才有，表示门店是自营、底线产品等，由后台数据库获取
     * 其值为 2,5 （竖线分开表示）
     * 1，自营
     * 2，优选
     * 3，配送（有配送字样）
     * 4，限量
     * 5，品质
     * 6，便捷
     * 7，全球
     * 8，限时
     * 9，周边
     * 10，清真
     * 11，有机
     * 12，圆通
     */
    public String mch_pos_tag;

    /**
     * 表示打折或者满减信息，只有品类导购才有，由后台数据库获取
     * 其值为 8.8，北京热销第二，5折
     */
    public String mch_pos_code;

    /**
     * 优惠卷类型为面额类型
     * getType=2&getMoney=4
     */
    public String type;

    /**
     * 优惠价对应的浮点类型
     * <p>
     * 用于排序
     */
    public String issuer_price;

    /**
     * 可以使用该优惠券的企业id集
     */
    public String trans_mch_ids;

    /**
     * Fills a SpannableBean with "¥" at size 10 and vip_price at size 18, both bold and red, and
     * returns what ViewUtil.getSPDoubleStyle builds from it.
     */
    public SpannableStringBuilder getCouponsPrice(Context context){
        SpannableBean bean = new SpannableBean();
        bean.context = context;
        bean.firstT = "¥";
        bean.secondT = vip_price;
        bean.firstSize = 10;
        bean.secondSize = 18;
        bean.sTypeFace = Typeface.BOLD;
        bean.fTypeFace = Typeface.BOLD;
        bean.firstColor = Color.parseColor("#FF0000");
        bean.secondColor = Color.parseColor("#FF0000");
        return ViewUtil.getSPDoubleStyle(bean);
    }

    /**
     * True only when real_value is neither null nor empty; getMidValue reads the same field for
     * the label's number.
     */
    public boolean isDisCountVisible(){
        return !TextUtils.isEmpty(real_value);
    }

    /**
     * Prefix word of the discount label, chosen by coupon_type 1 to 5, with "" for any other type.
     * Each case except 4 ends in a space so the number stands apart; type 4 gets no number from
     * getMidValue.
     */
    public String getStartValue() {

        String ret = "";

        switch (coupon_type) {
            case 1:
                ret = "再减 ";
                break;

            case 2:

                ret = "再打 ";
                break;

            case 3:

                ret = "再返 ";
                break;

            case 4:

                ret = "再兑";
                break;


            case 5:

                ret = "再抵 ";
                break;


        }

        return ret;

    }

    /**
     * Middle number of the discount label, taken from real_value and shaped by coupon_type.
     */
    public String getMidValue() {

        String ret = "";


        switch (coupon_type) {
            case 2:

                // Discount coupons keep real_value as a fraction, so it is scaled by 10 to show a
                // "折" figure. For example "0.5" becomes "5.0" before getEndSubZero. An empty
                // real_value gives ""; other non-numeric text makes Float.parseFloat throw.
                if (TextUtils.isEmpty(real_value)) {
                    return ret;
                }
                ret = CharUtil.getEndSubZero(String.valueOf(Float.parseFloat(real_value) * 10)) ;

                break;


            case 4:


                // Exchange coupons show no figure: the label reads only "再兑" and "好物".
                ret = "";

                break;


            default:
                // Types 1, 3, 5 and any unlisted type show real_value at its own scale, a face
                // value in yuan per the field's comment.
                ret = CharUtil.getEndSubZero(real_value);
                break;

        }

        return ret;
    }

    /**
     * Suffix after the number: a space for type 1, " 折" for 2, " 元" for 3 and 5, "好物" for 4, and
     * "" otherwise.
     */
    public String getEndValue() {

        String ret = "";

        switch (coupon_type) {
            case 1:
                ret = " ";
                break;

            case 2:

                ret = " 折";
                break;

            case 3:

                ret = " 元";
                break;

            case 4:

                ret = "好物";
                break;


            case 5:
                ret = " 元";
                break;


        }

        return ret;
    }

    /**
     * Builds the three-part label with the ends at size 12, the middle at size 21 and only the
     * middle set bold, all white. For type 3 with real_value "20" the parts are "再返 ",
     * CharUtil.getEndSubZero("20") and " 元". A type 2 coupon with non-numeric real_value makes
     * this throw through getMidValue.
     */
    public SpannableStringBuilder getCouponsDisPrice(Context context) {
        SpannableBean bean = new SpannableBean();
        bean.context = context;
        bean.firstT = GoldCouponsBean.this.getStartValue();
        bean.secondT = GoldCouponsBean.this.getMidValue();
        bean.thirdT = GoldCouponsBean.this.getEndValue();
        bean.firstSize = 12;
        bean.thirdSize = 12;
        bean.secondSize = 21;
        bean.sTypeFace = Typeface.BOLD;
        bean.firstColor = Color.parseColor("#FFFFFF");
        bean.secondColor = Color.parseColor("#FFFFFF");
        bean.thirdColor = Color.parseColor("#FFFFFF");
        return ViewUtil.getSP_3_Style(bean);
    }
}
