/*
 * Holds a single url string, null until assigned.
 */
package com.selvara.gome.gmodel.mine;

public class MineOBanner {

      public String url ;

}
