/*
 * Data for one settings row: left and right icon ints with their titles, plus a clickType code
 * chosen by the caller, all public fields filled by the constructor.
 */
package com.selvara.gome.gmodel.entity;

public class SettingBean {
    public int leftIcon;
    public String leftTitle;
    public int rightIcon;
    public String rightTitle;
    public int clickType;

    public SettingBean(int leftIcon, String leftTitle, int rightIcon, String rightTitle, int clickType) {
        this.leftIcon = leftIcon;
        this.leftTitle = leftTitle;
        this.rightIcon = rightIcon;
        this.rightTitle = rightTitle;
        this.clickType = clickType;
    }
}
