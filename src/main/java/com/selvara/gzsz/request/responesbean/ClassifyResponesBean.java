/*
 * Models a category with an id, a name and a list of child entries. Both levels are Serializable,
 * so the whole object can be passed as one. The list can be reached through the public field and
 * through its getter and setter, which read and write the same reference. The setter stores the
 * given list without copying it, so later changes the caller makes to that list show through here.
 */
package com.selvara.gzsz.request.responesbean;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName ClassifyResponesBean
 **/
public class ClassifyResponesBean implements Serializable {

    /**
     * channelTwoList : [{"cate_name":"美食","forward_url":"","id":"17","img_url":"http://www.baidu.com","name":"美食","pid":null},{"cate_name":"休闲娱乐","forward_url":"","id":"18","img_url":"http://www.baidu.com","name":"休闲娱乐","pid":null},{"cate_name":"酒店服务","forward_url":"","id":"19","img_url":"http://www.baidu.com","name":"酒店服务","pid":null},{"cate_name":"服装配饰","forward_url":"","id":"20","img_url":"http://www.baidu.com","name":"服装配饰","pid":null},{"cate_name":"化妆品","forward_url":"","id":"21","img_url":"http://www.baidu.com","name":"化妆品","pid":null},{"cate_name":"日用百货","forward_url":"","id":"22","img_url":"http://www.baidu.com","name":"日用百货","pid":null},{"cate_name":"其他","forward_url":"","id":"23","img_url":"http://www.baidu.com","name":"其他","pid":null}]
     * id : 16
     * name : 全部类别
     */

    public String id;
    public String name;
    public List<ChannelTwoListBean> channelTwoList;

    /**
     * Returns the stored list itself, or null if it was never set. A caller that modifies the
     * returned list changes this bean.
     */
    public List<ChannelTwoListBean> getChannelTwoList() {
        return channelTwoList;
    }

    public void setChannelTwoList(List<ChannelTwoListBean> channelTwoList) {
        this.channelTwoList = channelTwoList;
    }

    public static class ChannelTwoListBean implements Serializable {
        /**
         * cate_name : 美食
         * forward_url :
         * id : 17
         * img_url : http://www.baidu.com
         * name : 美食
         * pid : null
         */

        public String cate_name;
        public String forward_url;
        public String id;
        public String img_url;
        public String name;
        /**
         * pid is typed Object and may be null, as in the sample above, so check its type before
         * use.
         */
        public Object pid;
    }
}
