/*
 * Holds a page of keyword results with their hit counts; Results overrides equals, so lists of
 * results can be searched by keyword.
 */
package com.selvara.gzsz.entity.responesbean;

import java.io.Serializable;
import java.util.List;

public class SearchTagHotRespones implements Serializable {
    public String req_no;
    public int hits_total;
        public int page_size;
        public int page_total;
        public List<Results> results;


    public static class Results implements Serializable {
        public String keyword;
        public int hits_count;

        @Override
        public boolean equals(Object obj) {
            // instanceof is false for null, so equals(null) returns false. hits_count is ignored,
            // and this.keyword must be non-null. List.contains and indexOf rely on this method.
            if (obj instanceof Results) {
                Results emp = (Results) obj;
                // 按关键字判断是否相等
                return this.keyword.equals(emp.keyword);
            }
            return false;
        }
    }
}
