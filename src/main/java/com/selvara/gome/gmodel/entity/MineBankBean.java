/*
 * Bank card holder whose constructor fills bankName with a fixed default name.
 */
package com.selvara.gome.gmodel.entity;

public class MineBankBean {
    public String bankName;

    public MineBankBean(){
        this.bankName = "测试卡";
    }
}
