package com.selvara.gome.gcommon.entity;

import java.io.Serializable;
import java.util.List;

public class GroupListBean implements Serializable {

    public String dis_order;//负责排序的 排在末尾
    /**
     * Default "" so unset bounds read as empty rather than null.
     */
    public String max = "";
    public String mix = "";
    public int sch_cate;//更新筛选条件
    public String id;//组id
    public String scope;//作用域
    public String name;//组名称
    public int is_define;// 1-自定义项, 2-统计项, 3-系统固定项,4-无，条件外筛选
    public List<CondListBean> cond_list;


    public static class CondListBean implements Serializable {

        public int src_cate;//跟原先的 相同字段
        public String name;
        public int dis_order;//负责排序的字段
        public String max_val;
        public String min_val;
        /**
         * Holds GroupListBean again, so groups and conditions can nest to any depth.
         */
        public List<GroupListBean> depend_group_list; //依赖其他组 更具props props决定显示value
        public boolean iscliced = false;//当前是否选中
    }


}
