/*
 * Share-record request parameters whose channel, type, user and log ids are read from GlobalConfig
 * at construction. Set those globals before building each instance, because later changes don't
 * reach an existing one.
 */
package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class RecordShareRequestBean extends BaseRequestBizParams {
    public int terminal = 1;//分享终端 1:app内 2:H5打开
    public String channel_no =GlobalConfig.share_channel_no;//分享渠道编码
    public String type_no =GlobalConfig.share_type_no;//分享类型编码
    public String user_id= GlobalConfig.uid ;//分享用户id
    public String log_id= GlobalConfig.share_log_id;//同一次分享行为的标识,安卓按照自己的规则生成
    public int app_id = 0;//在线日志自定义门店ID,ios、安卓添加此字段区分端
}
