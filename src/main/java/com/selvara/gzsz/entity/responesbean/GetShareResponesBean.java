/*
 * Serializable response holding a status and a raw JSON data string.
 */
package com.selvara.gzsz.entity.responesbean;

import java.io.Serializable;

public class GetShareResponesBean implements Serializable {

    public String status;
    public String data;//json数据转object的数据

}
