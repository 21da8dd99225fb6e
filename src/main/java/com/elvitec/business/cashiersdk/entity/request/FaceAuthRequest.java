/*
 * Face check request carrying an image payload, its type and the user id.
 */
package com.elvitec.business.cashiersdk.entity.request;

import com.elvitec.business.cashiersdk.entity.BaseRequestBizParams;

public class FaceAuthRequest extends BaseRequestBizParams {
    public String image_info;
    public String image_type;
    public String user_id ;
}
