/*
 * Holds a response made of ad groups, each keyed by an integer category and carrying its own item
 * list, plus one block of account statistics. Callers get a group's items through getBanner, which
 * scans getAd_list and takes the first group whose cate matches. Many getters turn null or empty
 * values into display defaults ("0", "", "--") or into a new empty list, so views can bind them
 * without null checks. Setters store values exactly as given.
 */
package com.selvara.gome.gmodel.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MineBusinessData {


    /**
     * Kept as set and may be null; read it through getAd_list so callers never receive null.
     */
    private List<AdListBean> ad_list;
    private MyStatisticBean my_statistic;

    public MyStatisticBean getMy_statistic() {
        return my_statistic;
    }

    public void setMy_statistic(MyStatisticBean my_statistic) {
        this.my_statistic = my_statistic;
    }

    public List<AdListBean> getAd_list() {
        // Null or empty yields a new ArrayList on each call, so items added to the returned list
        // are not stored back into this object.
        if (ad_list == null || ad_list.size() == 0) {
            return new ArrayList<>();
        }
        return ad_list;
    }

    public void setAd_list(List<AdListBean> ad_list) {
        this.ad_list = ad_list;
    }


    /**
     * Returns the items of the first group whose cate equals showCode, and later groups with the
     * same cate are ignored. Example: groups with cate 1, 3, 3 and showCode 3 give the second
     * group's list. No match gives an empty list, and so does a matching group with a null list,
     * through getList.
     */
    public List<AdListBean.ListBean> getBanner(int showCode) {
        for (AdListBean adListBean : getAd_list()) {
            if (adListBean.getCate() == showCode)
                return adListBean.getList();
        }
        return new ArrayList<>();
    }


    /**
     * Account figures. The count and amount getters turn a missing value into "0" for display,
     * while the link getters either return "" or pass the stored value through unchanged.
     */
    public static class MyStatisticBean {
        /**
         * "according_sign":"根据这个sign判断是否是不同个人信息",
         */
        private String according_sign;
        /**
         * balance : 余额
         * bank_card_count : 银行卡张数
         * coupon_count : 代金劵张数
         * coupon_h5_link : 代金劵接口
         * grains_count : 谷米积分
         * income_h5_link : 个人总收益接口
         * income_total : 个人总收益
         * no_account_amount : 未入账金额数
         * rebate_amount : 返利金额
         * rebate_h5_link : 返利金额接口
         * sell_coupon_amount : 卖卷数量
         * sell_coupon_h5_link : 卖卷接口
         */

        private UserCountBean user_account;
        private String balance;
        private String bank_card_count;
        private String coupon_count;
        private String coupon_h5_link;
        private String grains_count;
        private String income_h5_link;
        private String income_total;
        private String no_account_amount;
        private String rebate_amount;
        private String rebate_h5_link;
        private String sell_coupon_amount;
        private String sell_coupon_h5_link;

        public String getAccording_sign() {
            return according_sign;
        }

        public void setAccording_sign(String according_sign) {
            this.according_sign = according_sign;
        }



        /**
         * Reads the id from the nested user_account, which has no setter here; when that object is
         * null the result is "" rather than null.
         */
        public String getAccountId() {
            return user_account == null ? "" : user_account.getId();
        }


        public String getBalance() {
            // TextUtils.isEmpty treats both null and "" as empty, so either becomes "0"; the same
            // rule applies to the grains, bank card, coupon, income total and sell coupon counts.
            return TextUtils.isEmpty(balance) ? "0" : balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getGrains_count() {
            return TextUtils.isEmpty(grains_count)?"0":grains_count;
        }

        public void setGrains_count(String grains_count) {
            this.grains_count = grains_count;
        }

        public String getBank_card_count() {
            return TextUtils.isEmpty(bank_card_count)?"0":bank_card_count;
        }

        public void setBank_card_count(String bank_card_count) {
            this.bank_card_count = bank_card_count;
        }

        public String getCoupon_count() {
            return TextUtils.isEmpty(coupon_count)?"0":coupon_count;
        }

        public void setCoupon_count(String coupon_count) {
            this.coupon_count = coupon_count;
        }

        /**
         * Unlike the income and rebate links, this returns null when unset.
         */
        public String getCoupon_h5_link() {
            return coupon_h5_link;
        }

        public void setCoupon_h5_link(String coupon_h5_link) {
            this.coupon_h5_link = coupon_h5_link;
        }

        public String getIncome_total() {
            return TextUtils.isEmpty(income_total)?"0":income_total;
        }

        public void setIncome_total(String income_total) {
            this.income_total = income_total;
        }

        public String getIncome_h5_link() {
            return income_h5_link == null ? "" : income_h5_link;
        }

        public void setIncome_h5_link(String income_h5_link) {
            this.income_h5_link = income_h5_link;
        }

        /**
         * Only null is replaced here: an empty string is returned as is, unlike the isEmpty checks
         * in the other amount getters.
         */
        public String getNo_account_amount() {
            return no_account_amount == null ? "0" : no_account_amount;
        }

        public void setNo_account_amount(String no_account_amount) {
            this.no_account_amount = no_account_amount;
        }

        /**
         * Same rule as getBalance with the test inverted: null or "" yields "0".
         */
        public String getRebate_amount() {
            return !TextUtils.isEmpty(rebate_amount) ? rebate_amount : "0";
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
            return TextUtils.isEmpty(sell_coupon_amount)?"0":sell_coupon_amount;
        }

        public void setSell_coupon_amount(String sell_coupon_amount) {
            this.sell_coupon_amount = sell_coupon_amount;
        }

        /**
         * May return null, like getCoupon_h5_link.
         */
        public String getSell_coupon_h5_link() {
            return sell_coupon_h5_link;
        }

        public void setSell_coupon_h5_link(String sell_coupon_h5_link) {
            this.sell_coupon_h5_link = sell_coupon_h5_link;
        }
    }

    /**
     * One ad group. cate is the key getBanner matches on, and the row, cell and delay values stay
     * raw strings, so any numeric parsing is left to the caller.
     */
    public static class AdListBean {
        private int cate;
        /**
         * table_row_num : 行数
         * table_cell_num : 每行的个数
         * delay_time : 轮播时间
         */

        private String table_row_num;
        private String table_cell_num;
        private String name;
        private String delay_time;
        private String is_forward;
        private String forward_type;
        private String forward_url;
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
         * Only null is replaced with a new list; an empty stored list is returned itself.
         */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One ad item inside a group, with its image, name and forwarding settings.
         */
        public static class ListBean {
            /**
             * is_forward : 0  不转换      1  转换
             */

            private String adno;
            private String name;
            private String dis_order;
            private String img_url;
            private String point_name;
            private String is_forward;
            private String forward_type;
            private String forward_url;
            private String back_color;
            private String show_type;

            public String getAdno() {
                return adno;
            }

            public void setAdno(String adno) {
                this.adno = adno;
            }

            public String getName() {
                // Null or empty names show as "--".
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
             * True only when forward_type is exactly "2" or "3". Calling equals on the literal
             * means a null forward_type gives false instead of throwing.
             */
            public boolean isForwardH5(){
                return "2".equals(forward_type) || "3".equals(forward_type);
            }

            public void setForward_url(String forward_url) {
                this.forward_url = forward_url;
            }

            public String getImg_url() {
                // Null becomes "", so an image loader always receives a non-null path.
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
