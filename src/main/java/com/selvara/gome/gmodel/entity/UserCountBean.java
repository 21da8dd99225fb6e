package com.selvara.gome.gmodel.entity;

/**
 * The user's asset account inside my/getHomeData's my_statistic (user_account).
 */
public class UserCountBean {
    private String id;

    public String getId() {
        return id;
    }
}
