/*
 * Serializable holder for one SKU line in an exchange purchase; every value, the price included,
 * is a string.
 */
package com.elvitec.business.cashiersdk.entity;

import java.io.Serializable;

/**
 * 商品换购
 */
public class GoodsBean implements Serializable {

    public String brandCode;

    public String categoryCode;

    public String shopNo;

    public String singleSkuPrice;

    public String rowId;

    public String skuNo;
}
