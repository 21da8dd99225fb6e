/*
 * Base holder for keyboard settings. Its fields are protected and set by subclasses; number pad
 * and maximum length are read through final getters.
 */
package com.elvitec.business.cashiersdk.encrypt.keyconfig;

public class BaseKeyboardConfig {

    //是否使用数字键盘
    protected boolean numberPad;

    //最大输入长度
    protected int maxLength;

    protected boolean enabled;


    public final boolean isUseNumberPad() {
        return this.numberPad;
    }

    public final int getMaxLength() {
        return this.maxLength;
    }
}
