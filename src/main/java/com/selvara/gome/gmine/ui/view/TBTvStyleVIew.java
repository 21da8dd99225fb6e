/*
 * TextView that renders two strings as one two-line styled text, with the first string larger and
 * darker than the second. setTvStyle builds that text through getTbValue and sets it.
 */
package com.selvara.gome.gmine.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.selvara.gome.gcommon.entity.SpannableBean;
import com.selvara.gome.gcommon.util.AppUtil;
import com.selvara.gome.gcommon.util.ViewUtil;

public class  TBTvStyleVIew extends AppCompatTextView{
    public TBTvStyleVIew(Context context) {
        super(context);
    }

    public TBTvStyleVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TBTvStyleVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public void setTvStyle(String firstStr,String secondStr){
        setText(getTbValue(firstStr,secondStr));
    }

    /**获取两段式文字属性
     */
    public SpannableStringBuilder getTbValue(String firstStr, String secondStr) {
        // The bean takes the application context from AppUtil.getApp rather than this view's own
        // context.
        SpannableBean spannableBean = new SpannableBean();
        spannableBean.context = AppUtil.getApp();

        // The appended newline puts the second string on its own line. For example, 12 and Coupons
        // become 12 with Coupons below it, and a null first string becomes the text null.
        spannableBean.firstT = firstStr +"\n";
        spannableBean.secondT = secondStr;
        spannableBean.firstSize = 16;
        spannableBean.secondSize = 12;
        spannableBean.firstColor = Color.parseColor("#333333");
        spannableBean.secondColor = Color.parseColor("#666666");
        
        return ViewUtil.getSPDoubleStyle(spannableBean);
    }
}
