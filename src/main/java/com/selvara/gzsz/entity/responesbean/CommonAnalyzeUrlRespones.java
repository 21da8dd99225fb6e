package com.selvara.gzsz.entity.responesbean;

/**
 * All fields are Strings, so a goods_id such as 31663917 is kept as text.
 */
public class CommonAnalyzeUrlRespones{

    /**
     * goods_name : 华为P30 Pro 徕卡电子五摄8GB+128GB 全网通版40W超级快充IP成像无线快充【全面屏】亮黑色 官方标配
     * goods_id : 31663917
     * platform_code : 19
     */

    public String detail_url;
    public String goods_name;
    public String goods_id;
    public String platform_code;

}
