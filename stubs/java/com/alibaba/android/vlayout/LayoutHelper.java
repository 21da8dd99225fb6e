/* Stand-in for vlayout's LayoutHelper (an outside library not served on Maven Central): how one section is laid out. */
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
