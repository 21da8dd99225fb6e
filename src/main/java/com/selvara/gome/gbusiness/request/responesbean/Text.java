/*
 * Declares an empty class with no fields or methods.
 */
package com.selvara.gome.gbusiness.request.responesbean;

public class Text {
}
