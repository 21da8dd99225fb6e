/*
 * Has the same paging fields and keyword results as SearchTagHotRespones, but Results keeps
 * Object's identity equals, and nothing here is Serializable.
 */
package com.selvara.gzsz.entity.responesbean;

import java.util.List;

public class SearchTagLikeRespones {
    public String req_no;
    public int hits_total;
    public int page_size;
    public int page_total;
    public List<Results> results;


    public static class Results {
        public String keyword;
        public int hits_count;
    }
}
