/*
 * Pairs an untyped id and an int position with a list of GroupListBean groups; the class has no
 * logic.
 */
package com.selvara.gzsz.entity.responesbean;

import com.selvara.gome.gcommon.entity.GroupListBean;

import java.io.Serializable;
import java.util.List;

public class TagResponesBean implements Serializable {

    public  Object id;
    public int pos;
    public List<GroupListBean> group_list;


}
