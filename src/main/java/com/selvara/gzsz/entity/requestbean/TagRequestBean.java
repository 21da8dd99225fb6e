/*
 * Tag request parameters with terminal preset to 2; src_cate stays 0 if not set.
 */
package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class TagRequestBean extends BaseRequestBizParams {
   //终端类型和 0 1 2
    public int terminal=2;
    public int src_cate; //频道分类1优惠管家频道, 可不传
}
