package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

import java.util.List;

/**
 * Holds paging totals plus a list of merchants, and each merchant has its own goods list.
 */
public class SearchGoodsBean extends BaseRequestBizParams {


    /**
     * results : [{"location":{"lat":31.428286,"lon":103.669878},"id":"807650006","mch_full_name":"四川成都分公司","mch_pos_tag": "96,84,52","mch_biz_tag": "优选,便宜,划算","mch_biz_cat3": "线下门店","mch_logo": "MA","mch_pos_code": 9110,"mch_star": 5,"goods": [{"id": "66","goods_name": "惊喜商品","goods_tag": "飞梭0元购","coupon_logo": "MA","coupon_type": 2,"vip_price": "0.01","real_value": "0.00","brand_id": "21","target_type": 2,"target_params": "{"params_1":"0","params_2":"0","params_3":"2"}","scene": 1,"mch_id": "807650006","mch_full_name": "四川成都分公司","issuer_price": "0.02"}]}]
     * hits_total : 67
     * req_no : 3816BFAB355D44E1
     * page_no : 1
     * page_size : 20
     * page_total : 4
     */

    public int hits_total;
    public String req_no;
    public int page_no;
    public int page_size;
    /**
     * In the sample, 67 hits at 20 per page gives 4 pages, so page_total is the hit count rounded
     * up to whole pages.
     */
    public int page_total;
    public List<ResultsBean> results;

    public static class ResultsBean {
        /**
         * location : {"lat":31.428286,"lon":103.669878}
         * id : 807650006
         * mch_full_name : 四川成都分公司
         * mch_pos_tag : 96,84,52
         * mch_biz_tag : 优选,便宜,划算
         * mch_biz_cat3 : 线下门店
         * mch_logo : MA
         * mch_pos_code : 9110
         * mch_star : 5
         * goods : [{"id":"66","goods_name":"惊喜商品","goods_tag":"飞梭0元购","coupon_logo":"MA","coupon_type":2,"vip_price":"0.01","real_value":"0.00","brand_id":"21","target_type":2,"target_params":"{"params_1":"0","params_2":"0","params_3":"2"}","scene":1,"mch_id":"807650006","mch_full_name":"四川成都分公司","issuer_price":"0.02"}]
         */

        public LocationBean location;
        public String id;
        public String mch_full_name;
        /**
         * mch_pos_tag and mch_biz_tag are comma-separated lists kept in one String; split on ","
         * before using single entries.
         */
        public String mch_pos_tag;
        public String mch_biz_tag;
        public String mch_biz_cat3;
        public String mch_address;
        public String mch_logo;
        /**
         * The sample sends this as a number, but it is read into a String.
         */
        public String mch_pos_code;
        public int mch_star;
        public List<GoodsBean> goods;

        /**
         * lat and lon are doubles here, while the request beans carry position as Strings.
         */
        public static class LocationBean {
            /**
             * lat : 31.428286
             * lon : 103.669878
             */

            public double lat;
            public double lon;
        }

        public static class GoodsBean {
            /**
             * id : 66
             * goods_name : 惊喜商品
             * goods_tag : 飞梭0元购
             * coupon_logo : MA
             * coupon_type : 2
             * vip_price : 0.01
             * real_value : 0.00
             * brand_id : 21
             * target_type : 2
             * target_params : {"params_1":"0","params_2":"0","params_3":"2"}
             * scene : 1
             * mch_id : 807650006
             * mch_full_name : 四川成都分公司
             * issuer_price : 0.02
             */

            public String id;
            public String goods_name;
            public String goods_tag;
            public String coupon_logo;
            /**
             * coupon_type, target_type and scene are ints here, but Strings in
             * HomeLikeResult1orResult2.
             */
            public int coupon_type;
            /**
             * Prices are decimal text such as "0.01"; parse them with BigDecimal when exact
             * arithmetic is needed.
             */
            public String vip_price;
            public String real_value;
            public String brand_id;
            public int target_type;
            /**
             * A nested JSON object delivered as text, which needs a separate parse.
             */
            public String target_params;
            public int scene;
            public String mch_id;
            public String mch_full_name;
            public String issuer_price;
        }
    }
}
