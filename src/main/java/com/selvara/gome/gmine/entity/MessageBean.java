/*
 * Holds one user message: a title, a JSON-like action string and a creation timestamp.
 * getCreateTime turns that timestamp into display text through DateUtil with the minute-precision
 * pattern.
 */
package com.selvara.gome.gmine.entity;

import com.selvara.gome.gcommon.util.DateUtil;

public class MessageBean {


    /**
     * message_title : 您的订单已出票，请尽快前去车站取票
     * message_url : {"action_name":"Article","action_value":"3798","action_extra":"0"}
     * created_time : 1518172883
     */

    private String message_title;
    private String message_url;
    private long created_time;

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }


    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMessage_url() {
        return message_url;
    }

    public void setMessage_url(String message_url) {
        this.message_url = message_url;
    }

    public String getCreateTime (){

        // Zero, which is also the default for an unset long, and negative values give an empty
        // string rather than a formatted date.
        if (created_time > 0){
            return DateUtil.long2Str(created_time,DateUtil.DatePattern.ONLY_MINUTE.getValue());
        }else {
            return "";
        }
    }
}
