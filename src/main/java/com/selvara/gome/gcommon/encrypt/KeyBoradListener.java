package com.selvara.gome.gcommon.encrypt;

/**
 * 安全键盘回调
 */
public interface KeyBoradListener {
    /**
     * @param length 当前输入的数据长度
     */
    void onChange(int length);

    /**
     * @param cipherText 密文
     */
    void onFinish(String cipherText);
}
