/*
 * Share message fields, all strings, plus a nested elements object that stays null until assigned.
 */
package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @ClassName ShareRequestBean
 **/
public class ShareRequestBean extends BaseRequestBizParams {
    public String scene_id;
    public String msg_type;
    public String msg_id;
    public String title;
    public String descr;
    public String thum_image;
    public String webpage_url;

    public ElementsDTO elements;
    /**
     * Inner and not static, so build it from an outer instance, as bean.new ElementsDTO().
     */
    public class ElementsDTO {
        // 分享内容中的元素
        public String logo;
        public String name;
        public String slogan;
        public String target_url;
        public String publicize_img;
    }
}
