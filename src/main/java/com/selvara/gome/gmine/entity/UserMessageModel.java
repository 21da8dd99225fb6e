/*
 * Holds a message's time, title and action string from its constructor; getCreateTime instead
 * returns the separate private created_time field.
 */
package com.selvara.gome.gmine.entity;

public class UserMessageModel {
    public String time, message_title,message_url;
    private String created_time;

    public String getCreateTime() {
        return created_time;
    }

    public UserMessageModel(String time, String message_title, String message_url) {
        this.time = time;
        this.message_title = message_title;
        this.message_url = message_url;
    }
}
