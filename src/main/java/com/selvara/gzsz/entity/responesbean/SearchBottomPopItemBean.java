/*
 * A selectable popup item: an id and a name, with an iscliced flag that starts false.
 */
package com.selvara.gzsz.entity.responesbean;

import java.io.Serializable;

public class SearchBottomPopItemBean implements Serializable {
    public  String id;
    public  String name;
    public  boolean iscliced=false;
    public SearchBottomPopItemBean( ) {
    }
}
