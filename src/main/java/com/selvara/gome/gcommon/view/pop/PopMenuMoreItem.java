package com.selvara.gome.gcommon.view.pop;

/**
 * One row of PopMenuMore: id is the group's sch_cate (which request field the pick sets),
 * snoValue the value it sends, text the label, isClick whether it is the current pick.
 */
public class PopMenuMoreItem {
    public int id;
    public String snoValue;
    public String text;
    public boolean isClick;

    public PopMenuMoreItem(int id, String snoValue, String text, boolean isClick) {
        this.id = id;
        this.snoValue = snoValue;
        this.text = text;
        this.isClick = isClick;
    }
}
