package com.selvara.gome.gmine.entity.responesbean;

import com.selvara.gome.gmine.R;

/**
 * One row of gzszCoreApi/userBind/bund_user_list: a platform bound to (relation "1") or
 * authorised by (relation "2") the user; its id is what unbund_user_happy takes.
 */
public class BindAuthBean {
    private String id;
    private String bind_name;

    public String getId() {
        return id;
    }

    public String getLeftTitle() {
        return bind_name;
    }

    /**
     * The platform's logo: every platform shows the same placeholder logo.
     */
    public int getLeftIcon() {
        return R.mipmap.icon_happy;
    }
}
