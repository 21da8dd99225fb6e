/*
 * Extends the shared keyboard settings with clipboard, key feedback, two regular expressions and a
 * reorder value. All are fixed in the constructor and only read through getters.
 */
package com.selvara.gome.gcommon.encrypt.config;

/**
 * The PassGuardEdit keyboard's configuration, read by WTEncryKeyBorad.setKeyBoradConfig.
 */
public class WTKeyBoradConfig extends KeyBoradConfig {

    //粘贴剪切
    private boolean clip;

    //震动与声音
    private boolean buttonPress;

    //输入内容匹配正则表达式
    private String inputRegex;

    //键盘乱序
    private int reorder;

    //匹配正则表达式
    private String matchRegex;

    public WTKeyBoradConfig(int maxPw, boolean enabled, boolean numBroad, boolean clip, boolean buttonPress,
                            String inputRegex, int reorder, String matchRegex) {
        // The first three arguments fill the base fields, so getMaxPw and isNumBroad answer for
        // this keyboard as well.
        super(maxPw, enabled, numBroad);
        this.clip = clip;
        this.buttonPress = buttonPress;
        this.inputRegex = inputRegex;
        this.reorder = reorder;
        this.matchRegex = matchRegex;
    }

    public boolean isClip() {
        return clip;
    }

    public boolean isButtonPress() {
        return buttonPress;
    }

    public String getInputRegex() {
        return inputRegex;
    }

    public int getReorder() {
        return reorder;
    }

    public String getMatchRegex() {
        return matchRegex;
    }
}
