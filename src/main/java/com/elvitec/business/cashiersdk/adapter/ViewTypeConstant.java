/*
 * Defines eight distinct int constants, 0x00 through 0x07, each naming a kind of item view, for
 * code that tells list rows apart by an int type.
 */
package com.elvitec.business.cashiersdk.adapter;

public class ViewTypeConstant {

    public static final int VIEWTYPE_ITEM_VIEW_COMMON = 0x00;
    public static final int VIEWTYPE_ITEM_VIEW_MFB_QUICK_TITLE = 0x01;
    public static final int VIEWTYPE_ITEM_VIEW_MFB_QUICK_BANK = 0x02;
    public static final int VIEWTYPE_ITEM_VIEW_SLECT_MORE_BANK = 0x03;
    public static final int VIEWTYPE_ITEM_VIEW_HEAD = 0x04;
    public static final int VIEWTYPE_ITEM_VIEW_COMMON_LINE_VIEW = 0x05;
    public static final int VIEWTYPE_ITEM_VIEW_MFB_UN_REALNAME = 0x06;//未实名认证 view
    public static final int VIEWTYPE_ITEM_VIEW_MFB_UN_LOGIN = 0x07;//未登录 view

}
