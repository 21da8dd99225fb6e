/*
 * Models a filter and sort menu from sch_list, where the entry with pos "1" supplies the top
 * groups and the entry with pos "2" supplies the bottom groups. Call sortTitles first: it fills
 * group_list and group_bottom_list, and most other methods index into group_list. getTransSchData
 * caches one group's cond_list in condListBeans. setClickPostion, romeAlltag and
 * setOnePostionSelect return early until that cache holds conditions. Each condition's selection
 * lives in its iscliced flag, which the click, reset and query methods read or write.
 */
package com.selvara.gome.zsz.entity.responesbean;

import com.selvara.gome.gcommon.entity.GroupListBean;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.view.pop.PopMenuMoreItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FoidUpResponesBean implements Serializable {

    /**
     * The condition list of the group last expanded by getTransSchData; the selection methods only
     * use it as a guard.
     */
    private List<GroupListBean.CondListBean> condListBeans;

    /**
     * Item most recently built in getTransSchData; each loop pass overwrites it.
     */
    private PopMenuMoreItem data;

    /**
     * Top groups, replaced by sortTitles from the pos "1" entry; most methods index into it and
     * need it filled first.
     */
    public List<GroupListBean> group_list;

    public List<SchListBean> sch_list;
    public List<AdListBean> ad_list;

    /**
     * 只取最底下一层的集合
     */
    public List<GroupListBean> group_bottom_list;


    //判断是否有下层菜单
    public boolean getSelect() {
        // Returns true as soon as an entry with pos "2" has a non-empty group_list; a null or
        // empty sch_list gives false.
        if (this.sch_list == null || this.sch_list.isEmpty()) {
            return false;
        } else {
            for (int i = 0; i < sch_list.size(); i++) {
                if ("2".equals(this.sch_list.get(i).pos)) {
                    if (MethodUtils.isNotEmpty(sch_list.get(i).group_list) && this.sch_list.get(i).group_list.size() > 0) {
                        return true;
                    }
                }
            }
            return false;
        }

    }

    //获取第一label用于排序
    public List getSortSelect(int bmiddlePostion) {
        // The sch_list check only catches a page with no data; the items themselves come from
        // group_list, so sortTitles must already have run.
        if (this.sch_list == null || this.sch_list.isEmpty()) {
            return new ArrayList();
        } else {

            return getTransSchData(bmiddlePostion);
        }

    }


    /**
     * Turns each condition of group_list at position into a PopMenuMoreItem, keeping list order.
     * Each item carries the group's sch_cate and the condition's max_val, name and iscliced. The
     * condition list is also cached in condListBeans. A position outside group_list throws.
     */
    public List getTransSchData(int position) {
        List list = new ArrayList<>();
        this.condListBeans = this.group_list.get(position).cond_list;
        if (this.condListBeans == null || this.condListBeans.isEmpty()) {
            return new ArrayList();
        } else {
            for (int i = 0; i < condListBeans.size(); i++) {

                data = new PopMenuMoreItem(this.group_list.get(position).sch_cate, this.condListBeans.get(i).max_val, this.condListBeans.get(i).name, this.condListBeans.get(i).iscliced);
                list.add(data);
            }
            return list;
        }
    }

    //点击单独item 存储点击postion

    public void setClickPostion(int postion, int LeftPostion) {
        // Leaves at most one condition selected. In group LeftPostion, the condition at postion
        // becomes true; every other condition in every group becomes false. For example, (1, 2)
        // selects the second item of the third group. A postion outside the list clears
        // everything.
        if (MethodUtils.isEmpty(condListBeans)) return;
        for (int i = 0; i < group_list.size(); i++) {
            if (LeftPostion == i) {
                for (int j = 0; j < group_list.get(i).cond_list.size(); j++) {
                    if (postion == j) {
                        group_list.get(i).cond_list.get(j).iscliced = true;
                    } else {
                        group_list.get(i).cond_list.get(j).iscliced = false;
                    }
                }
            } else {
                for (int k = 0; k < group_list.get(i).cond_list.size(); k++) {
                    group_list.get(i).cond_list.get(k).iscliced = false;
                }

            }
        }

    }

    //重置查询条件的值
    public void romeAlltag() {
        // Clears iscliced on every condition of every group, behind the same guard as
        // setClickPostion.
        if (MethodUtils.isEmpty(condListBeans)) return;
        for (int i = 0; i < group_list.size(); i++) {
            for (int j = 0; j < group_list.get(i).cond_list.size(); j++) {
                group_list.get(i).cond_list.get(j).iscliced = false;
            }

        }
    }

    //对第一点击某一项的处理
    public void setOnePostionSelect() {
        if (MethodUtils.isEmpty(condListBeans)) return;
        // Selects the first condition of the first group without clearing any others; both lists
        // must be non-empty.
        group_list.get(0).cond_list.get(0).iscliced = true;
    }

    public List<GroupListBean> geList() {
        // Returns the bottom groups saved by sortTitles, or a new empty list if none were saved.
        return MethodUtils.isEmpty(this.group_bottom_list) ? new ArrayList<GroupListBean>() : this.group_bottom_list;
    }

    //获取第一label
    public List<String> sortTitles() {
        // For each pos "1" entry, replaces group_list and appends each group name in order. A pos
        // "2" entry is saved as group_bottom_list. If several entries have pos "1", group_list
        // ends as the last one's while the names of all of them are appended.
        if (this.sch_list == null || this.sch_list.isEmpty()) {
            return new ArrayList();
        } else {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < this.sch_list.size(); i++) {
                if ("1".equals(this.sch_list.get(i).pos)) {
                    group_list = this.sch_list.get(i).group_list;
                    for (int j = 0; j < group_list.size(); j++) {
                        list.add(group_list.get(j).name);
                    }
                }else if ("2".equals(this.sch_list.get(i).pos)) {
                    this.group_bottom_list= sch_list.get(i).group_list;
                }
            }
            return list;
        }
    }

    //获取第二label
    public Boolean sortItemSize(int i) {
        MethodUtils.e("ssss", "" + i);
        // True when group i has conditions according to MethodUtils.isNotEmpty and at most one of
        // them, which means exactly one.
        List<GroupListBean.CondListBean> cond_list = this.group_list.get(i).cond_list;
        return (MethodUtils.isNotEmpty(cond_list)&& this.group_list.get(i).cond_list.size() <= 1);
    }

    //获取第一label里的值
    public int sortItem(int i) {
        List<GroupListBean.CondListBean> cond_list = this.group_list.get(i).cond_list;
        // The sch_cate of group i when it has conditions, otherwise 0.
        return MethodUtils.isNotEmpty(cond_list)? group_list.get(i).sch_cate : 0;
    }

    //获取第二level 分类还是条件
    public String sortItemVar(int i) {
        List<GroupListBean.CondListBean> cond_list = this.group_list.get(i).cond_list;
        // Returns the max_val of the first selected condition in group i. It returns "" when none
        // is selected or the list is empty. The test inside the k loop depends only on j.
        if (MethodUtils.isNotEmpty(cond_list)) {

            //返回第一个被选取条件的max_val
            for (int j = 0; j < this.group_list.get(i).cond_list.size(); j++) {
                for (int k = 0; k < this.group_list.get(i).cond_list.size(); k++) {
                    if (this.group_list.get(i).cond_list.get(j).iscliced) {
                        return group_list.get(i).cond_list.get(j).max_val;
                    }

                }

            }
        }
        return "";
    }

    //是否选择item
    public boolean getisSelectitm() {
        // Checks groups in order and returns true at the first group with a typed mix or max bound
        // or a selected condition. A group with a null cond_list throws here.
        for (int i = 0; i < group_list.size(); i++) {
            if (!MethodUtils.isEmpty(group_list.get(i).mix) || !MethodUtils.isEmpty(group_list.get(i).max)) {
                MethodUtils.e("用户自己输入");
                return true;
            }
            for (int k = 0; k < group_list.get(i).cond_list.size(); k++) {
                if (group_list.get(i).cond_list.get(k).iscliced) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Advertising block laid out as in its sample; list holds the individual ad entries.
     */
    public static class AdListBean {


        /**
         * name : 涨商宝
         * forward_type : 1
         * forward_url : www.baidu.com
         * cate : 1
         * is_forward : 1
         * table_row_num : 4
         * table_cell_num : 4
         */

        public String name;
        public String forward_type;
        public String forward_url;
        public String cate;
        public String is_forward;
        public String table_row_num;
        public String table_cell_num;
        public String name_img_nc;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * point_name : 名称
             * adno : 1
             * show_type : 1
             * is_forward : 1
             * name : 涨商宝
             * forward_type : 2
             * back_color :
             * forward_url : www.baidu.com
             * dis_order : 1
             */

            public String point_name;
            public String adno;
            public String show_type;
            public String img_url;
            public String is_forward;
            public String name;
            public String forward_type;
            public String back_color;
            public String forward_url;
            public String dis_order;
        }
    }
    /**
     * One menu row: sortTitles and getSelect act on pos "1" and "2", and group_list carries the
     * groups with their conditions.
     */
    public static class SchListBean {
        /**
         * pos : 1
         * group_list : [{"sch_cate":"1","name":"全部","cond_list":[{"min_val":"0","val":"0","is_select":"1","max_val":"0","name":"全部"}]},{"sch_cate":"2","name":"综合排序","cond_list":[{"min_val":"0","val":"0","is_select":"1","max_val":"0","name":"综合排序"},{"min_val":"0","val":"0","is_select":"1","max_val":"0","name":"离我最近"},{"min_val":"0","val":"0","is_select":"1","max_val":"0","name":"好评优先"},{"min_val":"0","val":"0","is_select":"1","max_val":"0","name":"人均最高"},{"min_val":"0","val":"0","is_select":"1","max_val":"0","name":"人均最低"}]},{"sch_cate":"3","name":"筛选","cond_list":[{"min_val":"10","val":"10","is_select":"1","max_val":"100","name":"10元-100元"},{"min_val":"100","val":"100","is_select":"1","max_val":"200","name":"100元-200元"},{"min_val":"200","val":"200","is_select":"1","max_val":"300","name":"200元-300元"},{"min_val":"300","val":"300","is_select":"1","max_val":"400","name":"300元-400元"},{"min_val":"400","val":"400","is_select":"1","max_val":"500","name":"400元-500元"},{"min_val":"500","val":"500","is_select":"1","max_val":"1000","name":"500元-1000元"},{"min_val":"1000","val":"1000","is_select":"1","max_val":"10000000","name":"1000元以上"}]}]
         */

        public String pos;
        public List<GroupListBean> group_list;
    }

}
