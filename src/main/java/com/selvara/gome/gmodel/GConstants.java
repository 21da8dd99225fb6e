/*
 * Shared constants: a page size that is not final, and two message labels.
 */
package com.selvara.gome.gmodel;

public class GConstants {

    public static int PageSize = 2;

    public static final String[] mMineMessage = new String[]{
            "通知",
            "消息"};
}
