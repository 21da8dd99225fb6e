/*
 * Search paging parameters, all held as strings. req_no is filled from DateUtil.getTimeReqNo()
 * each time an instance is built, so a reused instance repeats it.
 */
package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;
import com.selvara.gome.gcommon.util.DateUtil;

/**
 * @ClassName MainProductMoreBean
 **/
public class MainProductMoreBean extends BaseRequestBizParams {
    public String keyword;
    public String page_no;
    public String page_size;
    public String search_type;
    public String scene;
    public String req_no = DateUtil.getTimeReqNo();
}
