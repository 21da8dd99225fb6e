/*
 * Holds a list of coupon results; getResults returns a new empty list when results is null or
 * empty.
 */
package com.selvara.gome.zsz.entity;

import java.util.ArrayList;
import java.util.List;

public class CouponsBean {

    public List<GoldCouponsBean> results;

    public List<GoldCouponsBean> getResults() {
        return results == null || results.isEmpty() ? new ArrayList<GoldCouponsBean>() : results;
    }

}
