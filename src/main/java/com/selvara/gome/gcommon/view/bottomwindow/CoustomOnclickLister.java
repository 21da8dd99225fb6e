/*
 * Callbacks that BottomPopWindow calls with its built parameter map and a has-selection flag, on
 * every dismissal, and when custom input changes.
 */
package com.selvara.gome.gcommon.view.bottomwindow;

import android.view.View;

import java.util.HashMap;

public interface CoustomOnclickLister {
    //完成点击事件
    void onClick(HashMap hashMap, Boolean isClieckReset);

    //取消监听事件
    void onDimss();

    //自己定义的监听
    void onDefineVar(Boolean isDefine);

    //关闭
    void onClick(View view);
}
