/*
 * Abstract base of a secure keyboard that drives one EditText within an Activity. Subclasses do
 * the setup in init and supply showing, hiding, clearing, refreshing, configuration, the listener,
 * key handling and the MD5 of the input.
 */
package com.selvara.gome.gcommon.encrypt;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import com.selvara.gome.gcommon.encrypt.config.KeyBoradConfig;

/**
 * A secure keyboard driving a password field. The constructor calls init().
 */
public abstract class EncryptKeybroad {

    /**
     * 输入框
     */
    protected EditText mEditText;

    /**
     * 上下文持有
     */
    protected Activity mActivity;

    public EncryptKeybroad(EditText mEditText, Activity mActivity) {
        this.mEditText = mEditText;
        this.mActivity = mActivity;
        // init runs inside this constructor, before a subclass's own field initializers, so init
        // cannot rely on the subclass's fields being set.
        init();
    }

    public abstract void init();

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

    public abstract void setKeyBoradConfig(KeyBoradConfig config);

    public abstract void refresh();

    public abstract void setListener(KeyBoradListener listener);

    public abstract boolean isShow();

    public abstract void hide();

    public abstract void show();

    public abstract void clear();

    public abstract String getMd5();
}
