package com.selvara.gome.gcommon.entity;

import android.content.Context;

import com.selvara.gome.gcommon.util.AppUtil;

public class SpannableBean {

    /**
     * Set from AppUtil.getApp() each time a bean is created, before any field below is filled.
     */
    public Context context = AppUtil.getApp();

    /**
     * f: 第一个  s：第二个 第三个
     */
//    第一个
    public String firstT;//字符串
    public float firstSize;//大小
    public int firstColor;//颜色
    public int fTypeFace;//字体

    //    第二个
    public String secondT;//字符串
    public float secondSize;//大小
    public int secondColor;//颜色
    public int sTypeFace;//字体

    //    第三个
    public String thirdT;//字符串
    public float thirdSize;//大小
    public int thirdColor;//颜色
    public int tTypeFace;//字体

}
