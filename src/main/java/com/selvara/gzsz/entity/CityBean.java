/*
 * Serializable data holder for one area-code entry, in the shape the sample comment shows. Callers
 * read and set its public fields directly, and it has no behaviour; only isChoose has an explicit
 * default, false.
 */
package com.selvara.gzsz.entity;

import java.io.Serializable;

public class CityBean implements Serializable {

    /**
     * ac_type : 1
     * created_time : 1526995819000
     * modifiedTime : 1526995819000
     * ac_name : 澳门（中国）Macao
     * state : 1
     * ac_code : 853
     */
    public int ac_type;
    public long created_time;
    public long modifiedTime;
    public String ac_name;
    public int state;
    public String ac_code;
    public String id;
    public boolean isChoose = false;
    public String initial;
    public String pinyin;
    public int hot_flag;
    public String parent_code;
}
