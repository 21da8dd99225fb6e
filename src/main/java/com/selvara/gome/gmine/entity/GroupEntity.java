package com.selvara.gome.gmine.entity;

import com.selvara.gome.gmine.entity.responesbean.MineWheatBean;

import java.util.List;

/**
 * One group of the grouped wheat list: the header text (its month), the footer text and the
 * group's records.
 */
public class GroupEntity {
    private String header;
    private String footer;
    private List<MineWheatBean> children;

    public GroupEntity(String header, String footer, List<MineWheatBean> children) {
        this.header = header;
        this.footer = footer;
        this.children = children;
    }

    public String getHeader() {
        return header;
    }

    public String getFooter() {
        return footer;
    }

    public List<MineWheatBean> getChildren() {
        return children;
    }
}
