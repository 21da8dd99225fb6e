/*
 * Single-method callback: given an item position, it returns true if that item starts out
 * selected.
 */
package com.selvara.gzsz.view.flow;

/**
 * 判断某个位置是否初始选中
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
