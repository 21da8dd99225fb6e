/*
 * Holds one bank name field that defaults to a fixed placeholder string.
 */
package com.selvara.gome.gmodel.mine;

public class MineBankBean {
    public String bankName = "测试卡";
}
