/*
 * Share-record parameters copied from GlobalConfig when the object is built. channel_no and
 * type_no both take share_type_no, and later GlobalConfig changes don't reach an existing
 * instance.
 */
package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @ClassName RecordShareRequestBean
 **/
public class RecordShareRequestBean extends BaseRequestBizParams {
    public String channel_no = GlobalConfig.share_type_no;
    public String type_no = GlobalConfig.share_type_no;
    public String user_id = GlobalConfig.uid;
    public String log_id = GlobalConfig.share_log_id;
    public int terminal = 1;
    public int app_id = 0;
}
