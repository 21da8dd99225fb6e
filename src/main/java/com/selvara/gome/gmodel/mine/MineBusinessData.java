/*
 * Holds a statistics block and a list of ad groups, where each group has an int category and its
 * own list of items. Many getters swap missing values for fallbacks, so callers get counts as "0",
 * some links as "" and lists as empty lists instead of null. getBanner goes through the groups
 * that getAd_list returns and hands back the item list of the first group whose category equals
 * the caller's flag, so a lookup never yields null.
 */
package com.selvara.gome.gmodel.mine;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MineBusinessData {
    /**
     * Stays null until setMy_statistic is called, and its getter returns it unchanged, so callers
     * must check it for null.
     */
    private MyStatisticBean my_statistic;
    /**
     * May be null or empty, so read it through getAd_list, which substitutes an empty list.
     */
    private List<AdListBean> ad_list;

    public MyStatisticBean getMy_statistic() {
        return my_statistic;
    }

    public void setMy_statistic(MyStatisticBean my_statistic) {
        this.my_statistic = my_statistic;
    }

    /**
     * A null or empty field yields a new ArrayList on each call, so adding to that result stores
     * nothing in this object; a non-empty list is returned by reference.
     */
    public List<AdListBean> getAd_list() {
        if (ad_list == null || ad_list.size() == 0) {
            return new ArrayList<>();
        }
        return ad_list;
    }

    public void setAd_list(List<AdListBean> ad_list) {
        this.ad_list = ad_list;
    }

    /**
     * Groups are checked in list order and the first match wins, so a later group with the same
     * cate is never reached. Example: groups with cate 1 and 3 and a tableRowFlag of 3 return the
     * second group's items, while a tableRowFlag of 5 returns a new empty list.
     */
    public List<AdListBean.ListBean> getBanner(int tableRowFlag) {
        for (AdListBean adListBean : getAd_list()) {
            if (adListBean.getCate() == tableRowFlag) {
                return adListBean.getList();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Counts and amounts are kept as strings, and their getters turn null or empty into "0" so the
     * text can be shown as is.
     */
    public static class MyStatisticBean {
        private String coupon_count;
        private String balance;
        private String bank_card_count;
        private String grains_count;
        private String coupon_h5_link;
        private String income_total;
        private String income_h5_link;
        private String sell_coupon_amount;
        private String sell_coupon_h5_link;
        private String rebate_amount;
        private String rebate_h5_link;
        private String according_sign;
        /**
         * Nested account object, exposed only through getAccountId.
         */
        private UserCountBean user_account;
        private String no_account_amount;

        public String getAccording_sign() {
            return according_sign;
        }

        public void setAccording_sign(String according_sign) {
            this.according_sign = according_sign;
        }

        /**
         * Returns "" when the account object is absent; otherwise whatever its getId returns is
         * passed through.
         */
        public String getAccountId() {
            return user_account == null ? "" : user_account.getId();
        }

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so either one gives "0".
         */
        public String getBalance() {
            return TextUtils.isEmpty(balance) ? "0" : balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getGrains_count() {
            return TextUtils.isEmpty(grains_count) ? "0" : grains_count;
        }

        public void setGrains_count(String grains_count) {
            this.grains_count = grains_count;
        }

        public String getBank_card_count() {
            return TextUtils.isEmpty(bank_card_count) ? "0" : bank_card_count;
        }

        public void setBank_card_count(String bank_card_count) {
            this.bank_card_count = bank_card_count;
        }

        public String getCoupon_count() {
            return TextUtils.isEmpty(coupon_count) ? "0" : coupon_count;
        }

        public void setCoupon_count(String coupon_count) {
            this.coupon_count = coupon_count;
        }

        /**
         * This getter and getSell_coupon_h5_link return the raw field, so they can return null,
         * unlike the income and rebate link getters.
         */
        public String getCoupon_h5_link() {
            return coupon_h5_link;
        }

        public void setCoupon_h5_link(String coupon_h5_link) {
            this.coupon_h5_link = coupon_h5_link;
        }

        public String getIncome_total() {
            return TextUtils.isEmpty(income_total) ? "0" : income_total;
        }

        public void setIncome_total(String income_total) {
            this.income_total = income_total;
        }

        /**
         * Only null is replaced with "", so an empty string passes through unchanged.
         */
        public String getIncome_h5_link() {
            return income_h5_link == null ? "" : income_h5_link;
        }

        public void setIncome_h5_link(String income_h5_link) {
            this.income_h5_link = income_h5_link;
        }

        /**
         * Only null is checked here, so an empty string comes back as "" rather than "0", unlike
         * the isEmpty-based count getters.
         */
        public String getNo_account_amount() {
            return no_account_amount == null ? "0" : no_account_amount;
        }

        public void setNo_account_amount(String no_account_amount) {
            this.no_account_amount = no_account_amount;
        }

        public String getRebate_amount() {
            return TextUtils.isEmpty(rebate_amount) ? "0" : rebate_amount;
        }

        public void setRebate_amount(String rebate_amount) {
            this.rebate_amount = rebate_amount;
        }

        public String getRebate_h5_link() {
            return rebate_h5_link == null ? "" : rebate_h5_link;
        }

        public void setRebate_h5_link(String rebate_h5_link) {
            this.rebate_h5_link = rebate_h5_link;
        }

        public String getSell_coupon_amount() {
            return TextUtils.isEmpty(sell_coupon_amount) ? "0" : sell_coupon_amount;
        }

        public void setSell_coupon_amount(String sell_coupon_amount) {
            this.sell_coupon_amount = sell_coupon_amount;
        }

        public String getSell_coupon_h5_link() {
            return sell_coupon_h5_link;
        }

        public void setSell_coupon_h5_link(String sell_coupon_h5_link) {
            this.sell_coupon_h5_link = sell_coupon_h5_link;
        }
    }

    /**
     * One ad group, where cate is the int key that getBanner matches on and list holds the group's
     * items; the row count, cell count and delay stay raw strings.
     */
    public static class AdListBean {

        /**
         * This is a primitive int, so a group whose category was never set reads as 0 and matches
         * getBanner(0).
         */
        private int cate;
        private String delay_time;
        private String name;
        private String is_forward;
        private String forward_type;
        private String forward_url;
        private String table_row_num;
        private String table_cell_num;
        private List<ListBean> list;

        public int getCate() {
            return cate;
        }

        public void setCate(int cate) {
            this.cate = cate;
        }

        public String getTable_row_num() {
            return table_row_num;
        }

        public void setTable_row_num(String table_row_num) {
            this.table_row_num = table_row_num;
        }

        public String getTable_cell_num() {
            return table_cell_num;
        }

        public void setTable_cell_num(String table_cell_num) {
            this.table_cell_num = table_cell_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDelay_time() {
            return delay_time;
        }

        public void setDelay_time(String delay_time) {
            this.delay_time = delay_time;
        }

        public String getIs_forward() {
            return is_forward;
        }

        public void setIs_forward(String is_forward) {
            this.is_forward = is_forward;
        }

        public String getForward_type() {
            return forward_type;
        }

        public void setForward_type(String forward_type) {
            this.forward_type = forward_type;
        }

        public String getForward_url() {
            return forward_url;
        }

        public void setForward_url(String forward_url) {
            this.forward_url = forward_url;
        }

        /**
         * Null becomes a new empty list on each call, while an empty non-null list is returned
         * itself.
         */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One item inside an ad group; getName and getImg_url supply fallbacks, while the other
         * getters return raw values that may be null.
         */
        public static class ListBean {

            private String dis_order;
            private String name;
            private String adno;
            private String is_forward;
            private String forward_type;
            private String forward_url;
            private String img_url;
            private String back_color;
            private String show_type;
            private String point_name;

            public String getAdno() {
                return adno;
            }

            public void setAdno(String adno) {
                this.adno = adno;
            }

            public String getName() {
                // A null or empty name shows as "--".
                return TextUtils.isEmpty(name) ? "--" : name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDis_order() {
                return dis_order;
            }

            public void setDis_order(String dis_order) {
                this.dis_order = dis_order;
            }

            public String getPoint_name() {
                return point_name;
            }

            public void setPoint_name(String point_name) {
                this.point_name = point_name;
            }

            public String getIs_forward() {
                return is_forward;
            }

            public void setIs_forward(String is_forward) {
                this.is_forward = is_forward;
            }

            public String getForward_type() {
                return forward_type;
            }

            public void setForward_type(String forward_type) {
                this.forward_type = forward_type;
            }

            public String getForward_url() {
                return forward_url;
            }

            /**
             * True only when forward_type is "2" or "3"; calling equals on the constant makes a
             * null type give false instead of throwing.
             */
            public boolean isForwardH5() {
                return "2".equals(forward_type) || "3".equals(forward_type);
            }

            public void setForward_url(String forward_url) {
                this.forward_url = forward_url;
            }

            public String getImg_url() {
                // Only null maps to "", so an empty string passes through unchanged.
                return img_url == null ? "" : img_url;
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

            public String getShow_type() {
                return show_type;
            }

            public void setShow_type(String show_type) {
                this.show_type = show_type;
            }
        }
    }
}
