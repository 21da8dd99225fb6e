/*
 * Holds a parsed business-page response, made of ad blocks with nested goods and merchant data
 * plus search-filter groups, along with the selection state of a filter menu built from them.
 * sortTitles points group_list at the pos 1 section and returns its group names as titles.
 * getTransSchData turns one group's conditions into PopMenuMoreItem rows and keeps them in
 * condListBeans. The remaining helpers read or flip iscliced flags in group_list; setClickPostion,
 * setOnePostionSelect and romeAlltag return early while condListBeans is empty.
 */
package com.selvara.gome.gbusiness.request.responesbean;

import com.selvara.gome.gbusiness.entity.ProductBean;
import com.selvara.gome.gcommon.entity.GroupListBean;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.view.pop.PopMenuMoreItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusinessResponesBean implements Serializable {

    /**
     * Filter groups, either as parsed or replaced by sortTitles; every index-based helper below
     * reads it.
     */
    List<GroupListBean> group_list;

    /**
     * Set by getTransSchData to the conditions of the last group turned into menu rows; the
     * selection helpers use its emptiness as a guard.
     */
    private List<GroupListBean.CondListBean> condListBeans;

    public List<AdListBean> ad_list;
    /**
     * Search sections; pos 1 supplies the tab groups and pos 2 is checked by getSelect.
     */
    public List<SchListBean> sch_list;

    public static class SchListBean implements Serializable {

        public int pos;
        public List<GroupListBean> group_list;


    }

    public static class AdListBean implements Serializable {
        /**
         * 小类别
         */
        public String cate;

        public String name_img_nc;//title 第一个大的显示的图片

        public String name;//广告类别标题 title .
        public String forward_type;
        public String table_cell_num;//宫格列数
        public String table_row_num;//行数
        public String forward_url;//跳转地址
        public String is_forward;//是否需要跳转 0不跳转， 1跳转，
        public List<ListBean> list;

        public static class ListBean implements Serializable {

            public String show_type;//1图片类型 2URL类型
            public String search_type;
            public String back_color;
            public String forward_type;//此字段逻辑需要在看
            public String img_url;//广告图片地址 只有show_type==1时有
            public String point_name;
            public String name;//图片对应的标题 // 当前name
            public String is_forward;//跳转 0不跳转，1为跳转
            public String adno;
            public String dis_order;
            public String forward_url;
            public GroupDataBean group_data;//对应数据源

            /**
             * Returns group_data.result_3, or a fresh empty list when either is null, so callers
             * can iterate without checks.
             */
            public List<ProductBean> getCardSmall() {
                if (group_data != null && group_data.result_3 != null) {
                    return group_data.result_3;
                } else {
                    return new ArrayList<>();
                }
            }

            public static class GroupDataBean implements Serializable {
                public List<ProductBean> result_3;
                public List<Result2BeanX> result_2;

                public static class Result2BeanX implements Serializable {

                    private String mch_address;
                    private String mch_logo;

                    private String id;
                    private String mch_full_name;

                    private String mch_pos_code;
                    private String mch_pos_tag;
                    private String mch_biz_cat3;
                    public List<Location> location;//位置
                    private String mch_star;

                    public static class Location implements Serializable {

                        private String lat;
                        private String lon;
                    }
                }
            }

        }
    }


    /**
     * Returns the stored list, or a new empty list not tied to the bean.
     */
    public List<GroupListBean> geList() {
        if (MethodUtils.isEmpty(group_list)) {
            return new ArrayList<>();
        }
        return group_list;
    }

    //排序
    public void setClickPostion(int condPosition, int groupPosition) {
        if (MethodUtils.isEmpty(condListBeans)) {
            return;
        }
        // Keeps one selection across all groups: only the condition at condPosition in
        // groupPosition stays true. With (1, 0), only group 0's second condition is set.
        for (int i = 0; i < group_list.size(); i++) {
            if (groupPosition == i) {
                for (int position = 0; position < group_list.get(i).cond_list.size(); position++) {
                    if (condPosition == position) {
                        group_list.get(i).cond_list.get(position).iscliced = true;
                    } else {
                        group_list.get(i).cond_list.get(position).iscliced = false;
                    }
                }
            } else {
                for (int position = 0; position < group_list.get(i).cond_list.size(); position++) {
                    group_list.get(i).cond_list.get(position).iscliced = false;
                }

            }

        }
    }

    /**
     * 筛选框
     */
    public List getSortSelect(int group) {
        // An empty sch_list yields an empty list without touching group_list or condListBeans.
        if (sch_list == null || sch_list.isEmpty()) return new ArrayList();
        return getTransSchData(group);
    }

    /**
     * 转换数据成菜单数据
     *
     * @param group
     * @return
     */
    public List getTransSchData(int group) {
        List list = new ArrayList();
        condListBeans = group_list.get(group).cond_list;
        if (condListBeans != null && !condListBeans.isEmpty()) {

            for (int i = 0; i < condListBeans.size(); i++) {
                String var;
                // A condition with equal bounds yields one value; otherwise max and then min are
                // joined by OR. Max "200" and min "100" give "200OR100", while max and min "50"
                // give "50".
                if (condListBeans.get(i).max_val.equals(condListBeans.get(i).min_val)) {
                    var = condListBeans.get(i).max_val;
                } else {
                    var = condListBeans.get(i).max_val + "OR" + condListBeans.get(i).min_val;
                }
                // Each row carries the group's sch_cate, the value above, the condition name and
                // its current clicked flag.
                list.add(new PopMenuMoreItem(group_list.get(group).sch_cate, var, condListBeans.get(i).name, condListBeans.get(i).iscliced));
            }
            return list;
        } else {

            return new ArrayList();
        }
    }


    /**
     * 标题头部
     *
     * @return
     */
    public List<String> sortTitles() {
        if (sch_list == null || sch_list.isEmpty()) return new ArrayList();
        List list = new ArrayList();
        // If several sections have pos 1, titles from each are appended, but group_list is left
        // pointing at the last one.
        for (int i = 0; i < sch_list.size(); i++) {
            if (sch_list.get(i).pos == 1) {
                group_list = sch_list.get(i).group_list;
                for (int num = 0; num < group_list.size(); num++) {
                    list.add(group_list.get(num).name);
                }

            }
        }
        return list;
    }

    public void setOnePostionSelect() {
        if (MethodUtils.isEmpty(condListBeans)) return;
        // Sets the first condition of the first group without clearing other flags.
        group_list.get(0).cond_list.get(0).iscliced = true;

    }

    public Boolean sortItemSize(int position) {
        // True only when the group has exactly one condition; an empty or missing list gives
        // false.
        return MethodUtils.isNotEmpty(group_list.get(position).cond_list) && group_list.get(position).cond_list.size() <= 1 ? true : false;
    }

    public int sortItem(int position) {
        // Returns the group's sch_cate, or 0 when it has no conditions.
        return MethodUtils.isNotEmpty(group_list.get(position).cond_list) ? group_list.get(position).sch_cate : 0;
    }

    public String sortItemVar(int position) {
        if (MethodUtils.isNotEmpty(group_list.get(position).cond_list))
            for (int i = 0; i < group_list.get(position).cond_list.size(); i++) {
                for (int c = 0; c < group_list.get(position).cond_list.size(); c++) {
                    // Returns max_val of the first clicked condition in list order; with none
                    // clicked or no conditions the result is an empty string.
                    if (group_list.get(position).cond_list.get(i).iscliced) {
                        return group_list.get(position).cond_list.get(i).max_val;
                    }
                }

            }
        return "";
    }

    public void romeAlltag() {
        if (MethodUtils.isEmpty(condListBeans)) return;
        for (int i = 0; i < group_list.size(); i++)
            for (int c = 0; c < group_list.get(i).cond_list.size(); c++) {
                group_list.get(i).cond_list.get(c).iscliced = false;
            }
    }

    //是否使用用户的自更新价格区间
    public boolean getisSelectitm() {
        // Per group in order, a non-empty mix or max, or any clicked condition, returns true at
        // once; false only when no group has either.
        for (int i = 0; i < group_list.size(); i++) {
            if (!MethodUtils.isEmpty(group_list.get(i).mix) || !MethodUtils.isEmpty(group_list.get(i).max)) {
                MethodUtils.e("用户自己输入");
                return true;
            } else if (group_list.get(i).cond_list != null) {
                for (int c = 0; c < group_list.get(i).cond_list.size(); c++) {
                    if (group_list.get(i).cond_list.get(c).iscliced) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    public boolean getSelect() {
        if (!(sch_list == null || sch_list.isEmpty())) {
            for (int i = 0; i < sch_list.size(); i++) {
                // True as soon as any pos 2 section has at least one group; a null or empty
                // sch_list gives false.
                if (sch_list.get(i).pos == 2 && MethodUtils.isNotEmpty(sch_list.get(i).group_list) && sch_list.get(i).group_list.size() > 0) {

                    return true;
                }
            }
        }
        return false;
    }

}
