/*
 * Plain holder for one transaction row with an amount, a business type and a transaction time. All
 * three are set through the constructor or the setters. Unlike MineWheatBean, amount is kept as a
 * String here, so callers format it themselves.
 */
package com.selvara.gome.gmine.entity.responesbean;

public class ChildEntity {

    private String amount;
    private String biz_type;
    private String trans_time;

    public ChildEntity(String amount, String biz_type, String trans_time) {
        this.amount = amount;
        this.biz_type = biz_type;
        this.trans_time = trans_time;
    }


    public String getTrans_time() {
        return trans_time;
    }

    public void setTrans_time(String trans_time) {
        this.trans_time = trans_time;
    }

    public String getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(String biz_type) {
        this.biz_type = biz_type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
