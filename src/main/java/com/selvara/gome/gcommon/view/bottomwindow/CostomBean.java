/*
 * One selected coupon kind: its OR-joined type tokens and its comma-separated range text.
 */
package com.selvara.gome.gcommon.view.bottomwindow;

import java.io.Serializable;

public class CostomBean implements Serializable{
   public String couponvar;
    public String coupontype;
}
