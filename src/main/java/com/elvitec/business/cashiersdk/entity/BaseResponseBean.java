/*
 * Empty serializable base that response beans extend to share one parent type.
 */
package com.elvitec.business.cashiersdk.entity;

import java.io.Serializable;

public class BaseResponseBean implements Serializable {
}
