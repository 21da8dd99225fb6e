/*
 * Share payload parameters with a nested ElementsDTO of poster parts and a homeEntry layout flag.
 * Both classes are Serializable, so the bean can be serialized together with its elements.
 */
package com.selvara.gzsz.entity.requestbean;

import android.text.TextUtils;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

import java.io.Serializable;

public class ShareRequestBean extends BaseRequestBizParams implements Serializable {
    public String descr;   //描述
    public String title; //标题
    public String thum_image; //缩略图
    public String commission;   //分享所赚金额，以分为单位
    public String msg_type; //消息类型
    public String msg_id; //惟一id，不可重复
    public String scene_id;
    public String webpage_url; // 网页链接
    public ElementsDTO elements;
    public boolean homeEntry = false;//为了区分是否是首页另一种布局

    /**
     * Non-static inner class, so each instance needs an enclosing ShareRequestBean to be created.
     */
    public  class ElementsDTO implements Serializable{

        public String publicize_img;// 大码红包（矢量图/透明背景）CODE//小码红包（矢量图/透明背景）CODE//大码U立减 （矢量图/透明背景）CODE//小码U立减（矢量图/透明背景）CODE   0-大码红包；1-小码红包；2-大码U立减；3-小码U立减
        public String publicize_img_type; // 背景图:bg:CODE  0-大码红包；1-小码红包；2-大码U立减；3-小码U立减
        public String publicize_img_base64;//图片可以是base64
        public String logo;
        public String name;
        public String slogan;
        public String target_url;
    }

    /**
     * Maps a null or empty commission to "", so callers never get null here.
     */
    public String getCommission(){
        if(TextUtils.isEmpty(commission)){
            return "";
        }else {
            return commission;
        }
    }
}
