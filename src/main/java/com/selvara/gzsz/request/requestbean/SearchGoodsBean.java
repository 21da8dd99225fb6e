/*
 * Models a paged search result: page counters and req_no at the top, then a list of merchants,
 * each with a location and a list of goods. The nested classes are static, so they can be created
 * without an outer instance.
 */
package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

import java.util.List;

public class SearchGoodsBean extends BaseRequestBizParams {


    /**
     * Paging counters are ints, so missing values read as 0, not null.
     */
    public int page_no;
    public int page_total;
    public int page_size;
    public int hits_total;
    public String req_no;
    public List<ResultsBean> results;

    public static class ResultsBean {
        public String mch_biz_cat3;
        public String id;
        public String mch_pos_code;
        public String mch_full_name;
        public String mch_address;
        public String mch_biz_tag;
        /**
         * Null when absent. Inside LocationBean, unset lon and lat read as 0.0.
         */
        public LocationBean location;
        public int mch_star;
        public String mch_pos_tag;
        public String mch_logo;
        public List<GoodsBean> goods;

        public static class LocationBean {
            /**
             * lon 经度
             * lat 纬度
             */
            public double lon;
            public double lat;


        }

        public static class GoodsBean {
            public String lower_limit;
            public String real_value;
            public String id;
            public String vip_price;
            public String brand_id;
            /**
             * coupon_type, scene and target_type are ints, unlike the string fields around them,
             * so they read as 0 when unset.
             */
            public int coupon_type;
            public String goods_tag;
            public String goods_name;
            public String coupon_logo;
            public String issuer_price;
            public int scene;
            public String target_params;
            public int target_type;
            public String mch_id;
            public String mch_full_name;
        }
    }
}
