/*
 * Holds four public string fields in a Serializable class, so instances can be passed around as
 * serialized objects.
 */
package com.selvara.gzsz.view.tabselectview.bean;

import java.io.Serializable;

public class CustomBean implements Serializable {
    public String name;
    public String name_img;
    public String name_img_nc;
    public String name_cate;
}
