/*
 * Base for request parameter objects. toBizParams passes this object to JsonUtils.jsonString and
 * returns the resulting JSON text.
 */
package com.elvitec.business.cashiersdk.entity;

import com.selvara.gome.ghttp.util.JsonUtils;

import java.io.Serializable;

//交易参数协议格式
public class BaseRequestBizParams implements Serializable {
    //商家号
    public String merchant_number;

    public String toBizParams() {
        return JsonUtils.jsonString(this);
    }
}
