package com.selvara.gome.gcommon.entity;

import com.selvara.gome.ghttp.util.JsonUtils;

import java.io.Serializable;

/**
 * The request beans' base: a bean goes to the server as the JSON of its fields, in the form field
 * biz_params.
 */
public class BaseRequestBizParams implements Serializable {

    public String toBizParams() {
        return JsonUtils.jsonString(this);
    }
}
