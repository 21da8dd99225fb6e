package com.selvara.gzsz.view.flow;

import android.view.View;

/**
 * 类描述：标签点击事件
 */
public interface OnTagClickListener {
    /**
     * 标签点击事件
     *
     * @param parent     父布局
     * @param view       View
     * @param position   当前position
     */
    void onItemClick(FlowTagLayout parent, View view, int position);
}
