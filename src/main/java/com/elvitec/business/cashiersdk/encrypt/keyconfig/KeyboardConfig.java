/*
 * Settings read by PassGuardKeyboard.applyConfig. The constructor takes the two regexes and the
 * reorder value and fixes the rest: six characters, number pad, enabled, clipboard off and button
 * feedback on. There are no setters, so the values cannot change after construction.
 */
package com.elvitec.business.cashiersdk.encrypt.keyconfig;

public final class KeyboardConfig extends BaseKeyboardConfig {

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

    /**
     * 构造输入配置参数
     *
     * @param inputRegex
     * @param reorder
     * @param matchRegex
     */
    public KeyboardConfig(final String inputRegex, final int reorder, final String matchRegex) {
        this.matchRegex = matchRegex;
        // This 6 is the length at which PassGuardKeyboard fires onFinish.
        this.maxLength = 6;
        this.enabled = true;
        this.numberPad = true;
        this.clip = false;
        this.buttonPress = true;
        this.inputRegex = inputRegex;
        this.reorder = reorder;
    }

    public final String getMatchRegex() {
        return this.matchRegex;
    }

    public final boolean isClip() {
        return this.clip;
    }

    public final boolean isButtonPress() {
        return this.buttonPress;
    }

    public final String getInputRegex() {
        return this.inputRegex;
    }

    public final int getReorder() {
        return this.reorder;
    }
}
