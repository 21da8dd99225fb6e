/*
 * Serializable holder of a tag's name and category strings, nothing more.
 */
package com.selvara.gzsz.entity;

import java.io.Serializable;

public class CustomHomeTagBean implements Serializable {


    /**
     * name : 口腔
     * cata : 二手书
     */

    public String name;
    public String cata;
}
