/*
 * Holds a goods page response in private fields behind getter and setter pairs: a list of banner
 * ads, and a list of named groups, each with its own moreShopslist of shop entries. Unlike the
 * neighbouring response beans, no type here implements Serializable, so these objects cannot be
 * put in a Bundle as Serializable extras.
 */
package com.selvara.gzsz.entity.responesbean;

import java.util.List;

public class MoreGoodsRespones {
    private List<AdBannerListBean> ad_banner_list;
    private List<ListBean> list;

    public List<AdBannerListBean> getAd_banner_list() {
        return ad_banner_list;
    }

    public void setAd_banner_list(List<AdBannerListBean> ad_banner_list) {
        this.ad_banner_list = ad_banner_list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The numeric fields are primitive ints, so an absent is_forward, forward_type, dis_order,
     * delay_time, show_type or cate reads 0 rather than null; cate is an int here, while
     * HomePageInfoRespones holds it as a String.
     */
    public static class AdBannerListBean {

        private String name;
        private String adno;
        private String img_url;
        private String back_color;
        private int is_forward;
        private String forward_url;
        private int forward_type;
        private int dis_order;
        private int delay_time;
        private int show_type;
        private String point_name;

        private int cate;

        public String getAdno() {
            return adno;
        }

        public void setAdno(String adno) {
            this.adno = adno;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCate() {
            return cate;
        }

        public void setCate(int cate) {
            this.cate = cate;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getBack_color() {
            return back_color;
        }

        public void setBack_color(String back_color) {
            this.back_color = back_color;
        }

        public int getShow_type() {
            return show_type;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public int getIs_forward() {
            return is_forward;
        }

        public void setIs_forward(int is_forward) {
            this.is_forward = is_forward;
        }

        public int getForward_type() {
            return forward_type;
        }

        public void setForward_type(int forward_type) {
            this.forward_type = forward_type;
        }

        public String getForward_url() {
            return forward_url;
        }

        public void setForward_url(String forward_url) {
            this.forward_url = forward_url;
        }

        public int getDis_order() {
            return dis_order;
        }

        public void setDis_order(int dis_order) {
            this.dis_order = dis_order;
        }

        public String getPoint_name() {
            return point_name;
        }

        public void setPoint_name(String point_name) {
            this.point_name = point_name;
        }

        public int getDelay_time() {
            return delay_time;
        }

        public void setDelay_time(int delay_time) {
            this.delay_time = delay_time;
        }
    }

    /**
     * A named group keyed by adno that pairs its name with the shops in moreShopslist; that list
     * is null until it is set.
     */
    public static class ListBean {

        private String adno;
        private String name;
        private List<MoreShopslistBean> moreShopslist;


        public String getAdno() {
            return adno;
        }

        public void setAdno(String adno) {
            this.adno = adno;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<MoreShopslistBean> getMoreShopslist() {
            return moreShopslist;
        }

        public void setMoreShopslist(List<MoreShopslistBean> moreShopslist) {
            this.moreShopslist = moreShopslist;
        }

        /**
         * Unlike the classes that enclose it, this one exposes public fields and has no accessors.
         */
        public static class MoreShopslistBean {
            /**
             * Starts as "2" when built by its constructor, so a shop entry that never sets pos
             * reports position "2".
             */
            public String pos = "2";
            public String id;
            /**
             * An int here, while HomePageInfoRespones holds target_params as a String, so code
             * shared between them needs a conversion; mch_star is likewise an int.
             */
            public int target_params;
            public String target_type;
            public String mch_full_name;
            public String mch_logo;
            public String mch_address;
            public String mch_biz_tag;
            public String mch_pos_tag;
            public int mch_star;


        }
    }
}
