/*
 * Plain holder for a single banner url, set directly on the public field.
 */
package com.selvara.gome.gmodel.entity;

public class MineOBanner {
    public String url;
}
