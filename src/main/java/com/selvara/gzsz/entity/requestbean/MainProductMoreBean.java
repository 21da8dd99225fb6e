/*
 * Paged keyword search request parameters, all carried as strings.
 */
package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;
import com.selvara.gome.gcommon.util.DateUtil;

public class MainProductMoreBean extends BaseRequestBizParams {
    public String search_type;
    public String page_no;
    public String page_size;
    public String keyword;
    /**
     * Filled once per instance at construction, not when the request is sent.
     */
    public String req_no= DateUtil.getTimeReqNo();
    public String scene;


}
