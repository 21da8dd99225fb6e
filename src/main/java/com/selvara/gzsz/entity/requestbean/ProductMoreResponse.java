/*
 * Empty serializable type with no fields or methods.
 */
package com.selvara.gzsz.entity.requestbean;

import java.io.Serializable;

public class ProductMoreResponse implements Serializable {

}
