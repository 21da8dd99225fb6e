/*
 * Holds a parsed business response: the search sections (sch_list), the ad slots (ad_list) and the
 * filter groups that the filter UI works on. sortTitles picks the pos 1 section and makes its
 * groups the current group_list. getSortSelect then turns one group's conditions into popup items
 * and remembers that condition list in condListBeans. The click, select-first and clear methods do
 * nothing until that remembered list is non-empty, so they depend on getSortSelect having run
 * first. Selection lives in each condition's iscliced flag, which the sort helpers read back.
 */
package com.selvara.gome.gbusiness.entity.responesbean;

import com.selvara.gome.gbusiness.entity.ProductBean;
import com.selvara.gome.gcommon.entity.GroupListBean;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.view.pop.PopMenuMoreItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明:业务返回集合
 */

public class BusinessResponesBean implements Serializable {
    /**
     * Condition list of the group last built by getTransSchData. It serves only as a guard, and
     * all updates go through group_list.
     */
    private List<GroupListBean.CondListBean> condListBeans;

    /**
     * Current filter groups, replaced by sortTitles with the groups of the pos 1 section.
     */
    List<GroupListBean> group_list;
    public List<SchListBean> sch_list;
    public List<AdListBean> ad_list;

    /**
     * Returns a new empty list when there are no groups, so changes made to that list are not kept
     * in this bean.
     */
    public List<GroupListBean> geList() {
        if (MethodUtils.isEmpty(group_list)) {
            return new ArrayList<>();
        }
        return group_list;
    }

    /**
     * Makes the condition at sonposition in group fatherposition the only selected one. Every
     * other condition in that group, and every condition in all other groups, is cleared. A
     * sonposition outside the group's range leaves nothing selected.
     */
    public void setClickPostion(int sonposition, int fatherposition) {
        if (MethodUtils.isEmpty(condListBeans)) {
            return;
        }
        for (int i = 0; i < group_list.size(); i++) {
            if (fatherposition == i) {
                for (int i1 = 0; i1 < group_list.get(i).cond_list.size(); i1++) {
                    if (sonposition == i1) {
                        group_list.get(i).cond_list.get(i1).iscliced = true;
                    } else {
                        group_list.get(i).cond_list.get(i1).iscliced = false;

                    }
                }
            } else {
                for (int i1 = 0; i1 < group_list.get(i).cond_list.size(); i1++) {
                    group_list.get(i).cond_list.get(i1).iscliced = false;
                }
            }
        }
    }

    /**
     * Returns an empty list whenever sch_list is null or empty, even if group_list is set.
     */
    public List getSortSelect(int fatherposition) {
        if (sch_list != null && !sch_list.isEmpty()) {
            return getTransSchData(fatherposition);
        }
        return new ArrayList();
    }

    public List getTransSchData(int fatherposition) {
        List<PopMenuMoreItem> popMenuMoreItems = new ArrayList<>();
        List<GroupListBean.CondListBean> cond_list = group_list.get(fatherposition).cond_list;
        this.condListBeans = cond_list;
        if (cond_list != null && !cond_list.isEmpty()) {
            for (int i = 0; i < condListBeans.size(); i++) {
                // When a range condition has equal ends it collapses to one value. Otherwise the
                // ends are joined as max + "OR" + min, so max 100 and min 50 give "100OR50", while
                // 30 and 30 give "30".
                String uri_entry = condListBeans.get(i).max_val.equals((condListBeans.get(i).min_val)) ? condListBeans.get(i).max_val : condListBeans.get(i).max_val + "OR" + condListBeans.get(i).min_val;
                popMenuMoreItems.add(new PopMenuMoreItem(group_list.get(fatherposition).sch_cate, uri_entry, condListBeans.get(i).name, condListBeans.get(i).iscliced));
            }
            return popMenuMoreItems;
        }
        return new ArrayList<>();
    }

    //获取搜索条件
    public List<String> sortTitles() {
        if (sch_list != null && !sch_list.isEmpty()) {
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < sch_list.size(); i++) {
                // Only pos 1 sections feed the titles. If several match, the titles from all of
                // them are returned, but group_list ends up holding the last one's groups.
                if (sch_list.get(i).pos == 1) {
                    group_list = sch_list.get(i).group_list;
                    for (int i1 = 0; i1 < group_list.size(); i1++) {
                        titles.add(group_list.get(i1).name);
                    }
                }
            }
            return titles;
        }
        return new ArrayList<>();
    }

    /**
     * Marks the first condition of the first group as selected and clears no other flag.
     */
    public void setOnePostionSelect() {
        if (MethodUtils.isEmpty(condListBeans)) {
            return;
        }
        group_list.get(0).cond_list.get(0).iscliced = true;
    }

    /**
     * 用以判断title的个数
     */
    public Boolean sortItemSize(int fatherposition) {
        // True only when the group has exactly one condition. An empty or missing list gives
        // false.
        if (MethodUtils.isNotEmpty(group_list.get(fatherposition).cond_list)) {
            return group_list.get(fatherposition).cond_list.size() <= 1;
        }
        return false;
    }

    /**
     * Returns the group's sch_cate, or 0 when the group has no conditions.
     */
    public int sortItem(int fatherposition) {
        if (MethodUtils.isNotEmpty(group_list.get(fatherposition).cond_list)) {
            return group_list.get(fatherposition).sch_cate;
        }
        return 0;
    }

    /**
     * Returns the max_val of the first selected condition in the group. It returns an empty string
     * when nothing is selected or the group has no conditions.
     */
    public String sortItemVar(int fatherposition) {
        if (MethodUtils.isNotEmpty(group_list.get(fatherposition).cond_list)) {
            for (int i = 0; i < group_list.get(fatherposition).cond_list.size(); i++) {
                for (int j = 0; j < group_list.get(fatherposition).cond_list.size(); j++) {
                    if (group_list.get(fatherposition).cond_list.get(i).iscliced) {
                        return group_list.get(fatherposition).cond_list.get(i).max_val;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Clears every selection flag in all groups, but only after getSortSelect has stored a
     * non-empty condition list.
     */
    public void romeAlltag() {
        if (MethodUtils.isEmpty(condListBeans)) {
            return;
        }
        for (int i = 0; i < group_list.size(); i++) {
            for (int j = 0; j < group_list.get(i).cond_list.size(); j++) {
                group_list.get(i).cond_list.get(j).iscliced = false;
            }
        }
    }

    /**
     * Reports whether any filter is active. A group with typed-in mix or max values counts before
     * its conditions are checked, and after that any selected condition counts.
     */
    public boolean getisSelectitm() {
        for (int i = 0; i < group_list.size(); i++) {
            if (!MethodUtils.isEmpty(group_list.get(i).mix) || !MethodUtils.isEmpty(group_list.get(i).max)) {
                MethodUtils.e("用户自己输入");
                return true;
            }
            for (int j = 0; group_list.get(i).cond_list != null && j < group_list.get(i).cond_list.size(); j++) {
                if (group_list.get(i).cond_list.get(j).iscliced) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 用以判断是否显示红点
     */
    public boolean getSelect() {
        if (sch_list == null || sch_list.isEmpty()) {
            return false;
        }
        for (int i = 0; i < sch_list.size(); i++) {
            // The pos 2 sections decide the red dot: the result is true as soon as one of them has
            // a non-empty group list.
            if (sch_list.get(i).pos == 2) {
                if (MethodUtils.isNotEmpty(sch_list.get(i).group_list) && sch_list.get(i).group_list.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 广告位
     */
    public static class AdListBean  implements Serializable {
        public String cate;
        public String table_row_num;
        public String table_cell_num;
        public String name;
        public String is_forward;
        public String forward_type;
        public String forward_url;
        public String name_img_nc;
        public List<ListBean> list;

        public static class ListBean implements Serializable {

            public String is_forward;
            public String adno;
            public String forward_type;
            public String search_type;
            public String img_url;
            public String dis_order;
            public String show_type;
            public String point_name;

            public String name;
            public String back_color;

            public String forward_url;

            public GroupDataBean group_data;

            /**
             * Returns the small-card products in result_3, or a new empty list when group_data or
             * result_3 is missing.
             */
            public List<ProductBean> getCardSmall() {
                if (group_data != null && group_data.result_3 != null) {
                    return group_data.result_3;
                }
                return new ArrayList<>();
            }

            public static class GroupDataBean  implements Serializable {
                public List<Result2BeanX> result_2;

                public List<ProductBean> result_3;

                public  static class Result2BeanX implements Serializable  {

                    private String id;
                    private String mch_full_name;
                    private String mch_address;
                    private String mch_pos_tag;
                    private String mch_biz_cat3;
                    private String mch_logo;
                    private String mch_pos_code;
                    private String mch_star;

                    public List<Location> location;
                    public  static class Location implements Serializable {
                        private String lat;
                        private String lon;
                    }
                }
            }
        }
    }

    /**
     * pos picks the section's role: 1 supplies the filter titles and groups, and 2 drives the red
     * dot.
     */
    public static class SchListBean implements Serializable {
        public int pos;

        /**
         * @see GroupListBean
         */
        public List<GroupListBean> group_list;
    }
}
