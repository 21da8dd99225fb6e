/*
 * Two-level serializable category tree. Each top-level entry has an id, a name and a list of
 * second-level children, and each child carries its own id, names, image and forward link.
 */
package com.selvara.gzsz.entity.responesbean;

import java.io.Serializable;
import java.util.List;

public class ClassifyResponesBean implements Serializable{

    /**
     * id : 13
     * name : 面包/点心
     * channelTwoList : [{"forward_url":"","cate_name":"吐司/切片","name":"吐司/切片","id":"78","pid":"13"}]
     */

    public String id;
    public String name;
    public List<ChannelTwoListBean> channelTwoList;


    public List<ChannelTwoListBean> getChannelTwoList() {
        return channelTwoList;
    }

    public void setChannelTwoList(List<ChannelTwoListBean> channelTwoList) {
        this.channelTwoList = channelTwoList;
    }

    /**
     * Static nested, so children exist without a parent instance; pid is Object, so readers must
     * check its runtime type before use.
     */
    public static class ChannelTwoListBean implements Serializable {
        /**
         * forward_url :
         * cate_name : 吐司/切片
         * name : 吐司/切片
         * id : 78
         * pid : 13
         */

        public String forward_url;
        public String cate_name;
        public String name;
        public String id;
        public String img_url;
        public Object pid;
    }
}
