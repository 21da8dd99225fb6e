/*
 * Result of link parsing: product id, name, link and platform code, all strings. Unlike several
 * sibling beans, it is not Serializable.
 */
package com.selvara.gzsz.request.responesbean;

/**
 * @ClassName CommonAnalyzeUrlRespones
 **/
public class CommonAnalyzeUrlRespones {

    /**
     * goods_id : 1191702782
     * goods_name :
     * detail_url :
     * platform_code :
     */

    public String goods_id;
    public String goods_name;
    public String detail_url;
    public String platform_code;
}
