package com.selvara.gome.gmodel.entity;

import java.util.List;

/**
 * One area of the bundled region list (assets/region.json): its name, its position code and the
 * areas inside it (cities of a province, districts of a city).
 */
public class AddressBean {
    private String label;
    private String value;
    private List<AddressBean> children;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public List<AddressBean> getChildren() {
        return children;
    }
}
