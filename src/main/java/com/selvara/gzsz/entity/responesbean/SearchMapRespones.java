/*
 * Holds one page of search results: the request number, hit and page counts, and a list of
 * merchants, each with a nested location of coordinates.
 */
package com.selvara.gzsz.entity.responesbean;

import java.io.Serializable;
import java.util.List;

public class SearchMapRespones implements Serializable {
    public String req_no;
    public int hits_total;
    public int page_no;
    public int page_size;
    public int page_total;
    public List<ResultsBean> results;

    public static class ResultsBean implements Serializable {

        public String id;
        public int pos;
        public String mch_full_name;
        public String mch_logo;
        public String mch_address;
        public String mch_biz_cat3;
        public int mch_star;
        public String mch_pos_code;
        public String mch_pos_tag;
        public LocationBean location;

        /**
         * A static class, unlike the inner LocationBean in HomePageInfoRespones, so it needs no
         * enclosing ResultsBean to be created.
         */
        public static class LocationBean implements Serializable {
            /**
             * lat : 纬度
             * lon : 经度
             */

            public double lat;
            public double lon;
        }
    }
}
