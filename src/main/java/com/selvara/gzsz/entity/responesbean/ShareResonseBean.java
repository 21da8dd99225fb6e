/*
 * Holds share options: a list of channels, each with its share content, plus poster info. The
 * nested classes are inner, not static, so each instance holds a reference to an enclosing
 * ShareResonseBean and is created through one. getType_no supplies a default share type when none
 * is set.
 */
package com.selvara.gzsz.entity.responesbean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ShareResonseBean implements Serializable {

    public List<ChannelListDTO> channel_list;
    public PosterInfoDTO poster_info;


    public class PosterInfoDTO implements Serializable {
        public String publicize_img;
        public int show_poster;
        public String name;
        public String qr_code;
        public String slogan;
        public String logo;
        public String publicize_img_type;

    }public class ChannelListDTO implements Serializable {
        public String channel_no;
        public String channel_name;
        public String icon_url;
         public int sort;
        public ShareContentDTO share_content;
    }

    public class ShareContentDTO implements Serializable {
        public String log_id;
        public Object share_image;
        public String type_no;
        public String descr;
        public String webpage_url;
        public String thum_image;
        public String title;

        // 未返回类型时默认按文字样式分享
        public String getType_no() {
            // Both null and "" give "share_text"; any other value is returned unchanged.
            return TextUtils.isEmpty(type_no)?"share_text":type_no;
        }
    }
}
