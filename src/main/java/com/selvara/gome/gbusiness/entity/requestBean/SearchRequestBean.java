/*
 * Search request parameters with no defaults. The int fields start at zero and the strings start
 * as null unless the caller sets them.
 */
package com.selvara.gome.gbusiness.entity.requestBean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

import java.io.Serializable;

public class SearchRequestBean extends BaseRequestBizParams implements Serializable {
    public int search_type;
    public int scene;
    public String req_no;
    public String keyword;
    public String cat1st_id;
    public String cat2nd_id;
    public String goods_tag;
    public String source_code;
    public String pos_la;
    public String pos_lo;
    public String pos_limit;
    /**
     * Paging is sent as ints here, while GoldCouponsMoreBean sends it as strings.
     */
    public int page_no;
    public int page_size;
    public String brand_id;
}
