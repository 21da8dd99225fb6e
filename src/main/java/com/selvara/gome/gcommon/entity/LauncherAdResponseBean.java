package com.selvara.gome.gcommon.entity;

import com.selvara.gome.gcommon.util.MethodUtils;

import java.io.Serializable;

/**
 * Des: 引导页Bean
 */

public class LauncherAdResponseBean extends BaseRequestBizParams implements Serializable {
    public String adv_content;//广告内容
    public int forward_type;//跳转类型
    public String id;//内容对应Id
    public String img_url;//广告图片链接
    public int display_time;//广告页面展示时长 秒为单位
    public String forward_url;//跳转原生、h5的链接
    public int adv_type;//广告类型
    public int src_type;//类型

    /**
     * Returns "" when id is null or empty, so callers need no null check.
     */
    public String getId() {
        return MethodUtils.isEmpty(id) ? "" : id;
    }
}
