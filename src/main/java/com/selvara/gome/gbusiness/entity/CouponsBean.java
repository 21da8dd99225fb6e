/*
 * Wraps a list of ProductBean results; getResults returns a new empty list when the list is null
 * or empty.
 */
package com.selvara.gome.gbusiness.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表.
 */

public class CouponsBean {
    public List<ProductBean> results;

  public List<ProductBean> getResults() {
    if (results != null && !results.isEmpty()) {
      return results;
    } else {
      return new ArrayList<>();
    }
  }
}
