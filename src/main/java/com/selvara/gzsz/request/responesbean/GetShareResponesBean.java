/*
 * Share response with status and data, both plain strings, and data is not parsed here.
 */
package com.selvara.gzsz.request.responesbean;

import java.io.Serializable;

/**
 * @ClassName GetShareResponesBean
 **/
public class GetShareResponesBean implements Serializable {

    public String status;
    public String data;
}
