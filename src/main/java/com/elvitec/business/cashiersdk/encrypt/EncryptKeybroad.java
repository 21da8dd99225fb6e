package com.elvitec.business.cashiersdk.encrypt;

import android.app.Activity;
import android.widget.EditText;

public abstract class EncryptKeybroad {

    /**
     * 上下文持有
     */
    protected Activity activity;

    /**
     * 安全键盘回调
     */
    public interface KeyBoradListener {
        /**
         * 监听输入数据变化
         *
         * @param length 当前输入的数据长度
         */
        void onChange(final int length);

        /**
         * 监听输入完成
         *
         * @param cipherText 密文
         */
        void onFinish(String cipherText);
    }

    /**
     * 输入框
     */
    protected EditText editText;

    /**
     * 构造方法
     *
     * @param editText 输入框
     * @param activity 上下文持有
     */
    public EncryptKeybroad(EditText editText, Activity activity) {
        this.editText = editText;
        this.activity = activity;

        //初始化配置
        init();
    }

    /**
     * 初始化配置
     */
    public abstract void init();
}
