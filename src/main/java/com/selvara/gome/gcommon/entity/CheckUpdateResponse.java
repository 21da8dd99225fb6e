/*
 * Holds the decoded reply of an app update check: H5 link entries, Android and iPhone release
 * details, and the current version, all as public fields. AndroidData, IphoneData and H5ListItem
 * are inner, non-static classes, so each instance belongs to an enclosing CheckUpdateResponse.
 */
package com.selvara.gome.gcommon.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @title:检查更新bean
 */
public class CheckUpdateResponse implements Serializable {
    //H5配置信息
    public ArrayList<H5ListItem> h5_config_info_d_t_os;
    //安卓信息
    public AndroidData app_android_config_info_d_t_o;
    //苹果信息
    public IphoneData app_iphone_info;
    //当前版本
    public String current_version;

    //H5链接实体bean
    public class H5ListItem implements Serializable {

        public String code;//h5链接key

        public String name;//名称

        public String url_link;//h5链接value
    }

    //安卓升级信息
    public class AndroidData implements Serializable {

        public String android_message;//提示信息
        public String android_latest_version;//最新版本
        public String android_latest_version_download;//下载链接
        /**
         * The forced-update flag is kept as a String, so callers compare its text rather than
         * testing a boolean.
         */
        public String android_update_flag;//是否强制更新

        public String android_version_illustration;//更新内容为空不显示更新内容
    }

    //苹果升级信息
    public class IphoneData implements Serializable {
        public String iphone_message;//提示信息
        public String iphone_latest_version;//最新版本
        public String iphone_latest_version_download;//下载链接
        public String iphone_update_flag;//是否强制更新

        public String iphone_version_illustration;//更新内容为空不显示更新内容


    }

}
