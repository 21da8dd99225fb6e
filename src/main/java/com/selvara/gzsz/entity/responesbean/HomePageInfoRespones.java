/*
 * Carries the home page payload: a top tag and lists of ads, channels, CPS recommendations and
 * coupon groups, held as public Serializable nested classes that are mostly plain fields.
 * Prefer.Result3 is where the display logic lives. Its text getters pick fragments by the int
 * coupon_type, and its span builders pass those fragments to ViewUtil with fixed sizes and colours
 * to get SpannableStringBuilder labels. The helpers read fields at call time and keep no state, so
 * a field changed between calls shows up in the next call.
 */
package com.selvara.gzsz.entity.responesbean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.selvara.gome.gcommon.entity.SpannableBean;
import com.selvara.gome.gcommon.util.CharUtil;
import com.selvara.gome.gcommon.util.ViewUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the response; each section field is null until set, so readers check a section before
 * using it.
 */
public class HomePageInfoRespones implements Serializable {

    /**
     * A single object, unlike the ad, channel and coupon sections, which are lists.
     */
    public TopTagDTO top_tag;

    public static class TopTagDTO implements Serializable{
        public String img_url;
        public String link_type;
        public String link_url;
        public String point_name;
    }

    /**
     * Numeric ad fields are Integer wrappers, so an absent value stays null, and unboxing it
     * throws NullPointerException; for example, ad.is_forward == 1 throws when is_forward is null.
     */
    public ArrayList<AdListDTO> ad_list;
    public static class AdListDTO implements Serializable{
        public String  name;
        public String  adno;
        public String  img_url;
        public String  back_color;
        public String  cate;
        public String  forward_url;
        public Integer forward_type;
        public Integer is_forward;
        public Integer max_count;
        public Integer dis_order;
        public Integer delay_time;
    }

    public ArrayList<ChannelListDTO> channel_list;
    /**
     * Every field here is a String, including dis_order and forward_type, which are Integers in
     * AdListDTO. Sorting by dis_order therefore needs parsing, because the strings compare
     * lexically: "10" sorts before "9".
     */
    public static class ChannelListDTO implements Serializable{
        public String  name;
        public String  cno;
        public String  img_url;
        public String  forward_type;
        public String  forward_url;
        public String  dis_order;
        public String  show_type;
    }

    public CpsRecommendDTO cps_recommend;
    public static class CpsRecommendDTO implements Serializable{
        /**
         * Both lists hold ListOneDTO, so code written for one list's items works on the other's.
         */
        public ArrayList<ListOneDTO> list_one;
        public ArrayList<ListOneDTO> list_two;
        public static class ListOneDTO implements Serializable{
            public String goods_id;
            public String goods_name;
            public String img_url;
            public String brandLogoFull;
            /**
             * Prices, commission and discount arrive as strings, so arithmetic needs parsing and
             * fails on an empty or non-numeric value.
             */
            public String market_price;
            public String commission;
            public String commission_type;
            public String discount;
            public String shopName;
            public String vip_price;
            public String link_url;
            public String platform_code;

        }

    }

    public List<CouponBean> coupon;

    public static class CouponBean implements Serializable {
        public String cate;
        public String dis_order;
        public String exbt_type;
        public String is_forward;
        public String forward_type;
        public String forward_url;
        public String name;
        public String name_cate;
        public String name_img;
        public String name_img_nc;
        public String table_cell_num;
        public String table_row_num;
        public String delay_time;


        /**
         * The qualified name CouponBean.ListBean resolves to the nested class declared just below.
         */
        public List<CouponBean.ListBean> list;


        public static class ListBean implements Serializable {
            public String id;
            public String mch_id;
            public String brand_id;
            public String brand_name;
            public String brand_logo;
            public String coupon_type;
            public String coupon_logo;
            public String max_amount;
            public String coupon_logo_name;
            public LocationBean location;
            public String target_params;
            public String goods_name;
            public String pos;
            public String mch_pos_code;
            public String mch_pos_tag;
            public String mch_address;
            public String valid_day;
            public String cat1st_id;
            public String mch_logo;
            public String sty_bg_url_l;
            public String sty_bg_url_m;
            public String sty_bg_url_s;
            public String name;
            public String mch_full_name;
            public String market_price;
            public String real_value;
            public String goods_main_picture;
            public String qty_sold;
            public String start_time;
            public String mch_biz_cat3;
            public String mch_biz_tag;
            public String issuer_count;
            public String super_coupon_num;
            public String cpool;
            public String goods_type;
            public String gift_name;
            public String issuer_price;
            public String vip_price;
            public String publish_time;


            /**
             * When a ListBean is built by its constructor, these start as empty strings, and
             * super_coupon as "0", instead of null; anything that assigns the fields afterwards
             * can still set them to null.
             */
            public String lower_limit = "";
            public String mch_no = "";
            public String mch_business_name = "";
            public String super_coupon = "0";

            /**
             * Follows the same constructor rule, so an entry that never sets this field reads as
             * show type "1".
             */
            public String coupon_show_type = "1";

            /**
             * TextUtils.isEmpty treats null and "" alike, so both give "0"; a coupon_type of "3"
             * comes back as "3", and the field itself is left unchanged.
             */
            public String getCoupon_type() {
                return TextUtils.isEmpty(coupon_type)?"0":coupon_type;
            }

            /**
             * Declared without static, so each LocationBean holds a reference to an enclosing
             * ListBean and is created through one, as in listBean.new LocationBean(); lat and lon
             * read 0.0 when unset.
             */
            public class LocationBean implements Serializable {
                public double lat;
                public double lon;
            }

        }
    }

    /**
     * Holds the result_3 list of Result3 entries; Result1 and Result2 are nested beside Result3
     * and are referred to as Prefer.Result1 and Prefer.Result2.
     */
    public static class Prefer implements Serializable {
        public List<Result3> result_3;

        public static class Result1 implements Serializable {
            public String id;
            public String target_type;
            public String target_params;
            public String mch_id;
            public String mch_full_name;
            public String coupon_logo;
            public String coupon_value;
            public String coupon_price;
            public String coupon_name;
            public String coupon_issuer_price;
            public String brand_id;
            public String coupon_url;
            public String trans_mch_ids;
            public String coupon_tag;
            public String pos;
            public String coupon_type;
            public String scene;
            public String lower_limit;
        }

        public static class Result2 implements Serializable {
            public String id;
            public String mch_full_name;

            public String mch_biz_cat3;
            public String mch_biz_tag;
            public String mch_address;
            public String mch_star;
            public String pos;
            public String mch_pos_code;
            public String mch_pos_tag;
        }

        /**
         * A coupon or goods entry with display helpers: the text getters switch on coupon_type,
         * and the two span builders assemble their output.
         */
        public static class Result3 implements Serializable {
            public String id;
            public String goods_name;
            public String target_type;
            public String target_params;
            public String goods_main_picture;
            /**
             * The only private field in Result3, reached through getDiscount_value and
             * setDiscount_value.
             */
            private String discount_value;

            public String market_price;
            public String commission;
            public String vip_price;

            public String source_id;
            public String source_code;



            public String sty_bg_url_l;
            public String sty_bg_url_m;
            public String sty_bg_url_s;

            public String max_amount;
            public String real_value;
            /**
             * A primitive int, so an unset value is 0. In getStartValue and getEndValue, 0 matches
             * no case; in getMidValue it falls to the default branch.
             */
            public int coupon_type;
            public String goods_type;
            public String coupon_show_type;
            public String goods_tag;
            public String super_coupon;
            public String valid_day;
            public String coupon_value;
            public String super_coupon_num;
            public String pos;

            /**
             * Supplies a bold "¥" at size 10 and vip_price at size 18, both #FF0000, as the two
             * parts for ViewUtil.getSPDoubleStyle. vip_price goes in unchanged, so "59.9" is
             * passed as "59.9".
             */
            public SpannableStringBuilder getCouponsPrice(Context context) {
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
             * Uses the same emptiness test as getGoods_tag, so when this returns false,
             * getGoods_tag returns "".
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


            public String getDiscount_value() {
                return discount_value;
            }

            public void setDiscount_value(String discount_value) {
                this.discount_value = discount_value;
            }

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

            // 按卡券类型返回优惠文案的前缀
            public String getStartValue() {
                // Types 1, 2, 3 and 5 end their prefix with a space and type 4 does not; any other
                // value, including the unset 0, returns "".
                String getStartValue = "";
                switch (coupon_type) {
                    case 1:
                        getStartValue = "再减 ";
                        break;
                    case 2:
                        getStartValue = "再打 ";
                        break;
                    case 3:
                        getStartValue = "再返 ";
                        break;
                    case 4:
                        getStartValue = "再兑";

                        break;
                    case 5:
                        getStartValue = "再抵 ";

                        break;
                }
                return getStartValue;
            }

            // 折扣券按十分制显示，兑换券不显示数值
            public String getMidValue() {
                // Type 4 returns "", so no number is shown. Types 1, 3 and 5, and any other value
                // including 0, pass real_value unparsed to CharUtil.getEndSubZero, so only type 2
                // needs real_value to be numeric.
                String getStartValue = "";
                switch (coupon_type) {
                    case 2:
                        // An empty real_value gives ""; any other must be a number string, or
                        // parseFloat throws. For example, "0.8" becomes 8.0 and is passed on as
                        // "8.0".
                        if (TextUtils.isEmpty(real_value)) {
                            return getStartValue;
                        }
                        getStartValue = CharUtil.getEndSubZero(Float.parseFloat(real_value)*10 + "");
                        break;
                    case 4:
                        break;
                    default:
                        getStartValue = CharUtil.getEndSubZero(real_value);
                        break;
                }
                return getStartValue;
            }


            // 按卡券类型返回优惠文案的单位后缀
            public String getEndValue() {
                // Type 1 returns a single space, and types 3 and 5 share one suffix. Type 4's
                // suffix has no leading space, so with an empty middle it follows its prefix
                // directly. Any other value returns "".
                String getStartValue = "";
                switch (coupon_type) {
                    case 1:
                        getStartValue = " ";
                        break;
                    case 2:
                        getStartValue = " 折";
                        break;
                    case 3:
                        getStartValue = " 元";
                        break;
                    case 4:
                        getStartValue = "好物";

                        break;

                    case 5:
                        getStartValue = " 元";

                        break;
                }
                return getStartValue;

            }

           /**
            * This is the same test getMidValue applies for type 2: when it is false, a type-2
            * coupon has an empty middle part.
            */
           public boolean isDisCountVisible(){
               return !TextUtils.isEmpty(real_value);
           }
            /**
             * Calls getStartValue, getMidValue and getEndValue in that order, so a non-numeric
             * real_value on a type-2 coupon throws before any span is built. The parts are sized
             * 12, 21 and 12, all #FFFFFF, and only the middle part is bold. Example: coupon_type 3
             * with real_value "5" passes the type-3 prefix, CharUtil.getEndSubZero("5") and " 元".
             */
            public SpannableStringBuilder getCouponsDisPrice(Context context) {
                SpannableBean bean = new SpannableBean();
                bean.context = context;
                bean.firstT = getStartValue();
                bean.secondT = getMidValue();
                bean.thirdT = getEndValue();

                bean.firstSize = 12;
                bean.thirdSize = 12;
                bean.secondSize = 21;

                bean.sTypeFace = Typeface.BOLD;
                bean.firstColor = bean.secondColor = bean.thirdColor = Color.parseColor("#FFFFFF");

                return ViewUtil.getSP_3_Style(bean);
            }
        }
    }


}
