package com.selvara.gzsz.view.flow;

import java.util.List;

/**
 * 类描述：标签选择监听
 */
public interface OnTagSelectListener {

    /**
     * 标签选择监听
     *
     * @param parent     父布局
     * @param selectList 选择的位置集合
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectList);
}
