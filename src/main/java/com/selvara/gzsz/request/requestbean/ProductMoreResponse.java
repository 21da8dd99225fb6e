/*
 * Serializable class with no fields, so it carries no data.
 */
package com.selvara.gzsz.request.requestbean;

import java.io.Serializable;

public class ProductMoreResponse implements Serializable {
}
