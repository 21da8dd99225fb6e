/*
 * Stand-in for SmartRefreshLayout's RefreshLayout (an outside library; its 2.x releases need AndroidX): the type
 * the refresh and load-more listeners receive.
 */
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
}
