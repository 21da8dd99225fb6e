/*
 * Holds the settings shared by the secure keyboards: the maximum input length, an enabled flag and
 * whether the number pad is used. Subclasses add their own settings.
 */
package com.selvara.gome.gcommon.encrypt.config;

/**
 * What every secure keyboard is configured with.
 */
public class KeyBoradConfig {

    //最大输入长度
    protected int maxPw;

    protected boolean enabled;

    //是否使用数字键盘
    protected boolean numBroad;

    public KeyBoradConfig(int maxPw, boolean enabled, boolean numBroad) {
        this.maxPw = maxPw;
        this.enabled = enabled;
        this.numBroad = numBroad;
    }

    public int getMaxPw() {
        return maxPw;
    }

    public boolean isNumBroad() {
        return numBroad;
    }
}
