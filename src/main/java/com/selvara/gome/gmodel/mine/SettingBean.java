/*
 * Holds two icon ints, two titles and a clickType int, all assigned through the single constructor
 * in its parameter order.
 */
package com.selvara.gome.gmodel.mine;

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
