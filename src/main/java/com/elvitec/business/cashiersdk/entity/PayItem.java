/*
 * A single selectable payment option. It inherits every OnlinePayItem field and adds channel and
 * interface details, a view type in itemType, and an isChoose flag that starts false.
 */
package com.elvitec.business.cashiersdk.entity;

import java.io.Serializable;

public class PayItem extends OnlinePayItem implements Serializable {

    public String pay_channel;

    public String pay_logo;

    public String pay_url;

    public String pay_type;

    public String channel_code;

    public String bank_isp_appid;

    public String interface_type;

    public String pay_channel_name;

    public int itemType;

    public boolean isChoose = false;

    public PayItem() {
    }

    /**
     * Sets only itemType; every other field stays at its default.
     */
    public PayItem(int itemType) {
        this.itemType = itemType;
    }
}
