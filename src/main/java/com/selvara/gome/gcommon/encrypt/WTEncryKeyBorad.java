/*
 * Wraps a PassGuardEdit secure input field as an EncryptKeybroad, loading its native library when
 * the class loads. init must run first: it takes the base class's edit text as passGuardEdit,
 * blocks the selection menu, and installs text, touch and show/hide listeners. setKeyBoradConfig
 * then applies length and input rules and starts the keyboard setup. When the typed length equals
 * the configured maximum, the listener gets the ciphertext picked by encryptType. Only getEncrypt,
 * refresh and setRandomNum check passGuardEdit for null; the other members need init to have run.
 */
package com.selvara.gome.gcommon.encrypt;

import android.app.Activity;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import cn.dornezo.passguard.PassGuardEdit;
import cn.dornezo.passguard.doAction;

import com.selvara.gome.gcommon.encrypt.config.KeyBoradConfig;
import com.selvara.gome.gcommon.encrypt.config.WTKeyBoradConfig;

public class WTEncryKeyBorad extends EncryptKeybroad {

    static {
        // Runs once when the class is loaded; if the library cannot be found, the
        // UnsatisfiedLinkError surfaces on first use of the class.
        System.loadLibrary("YYTPassGuard");
    }
    private PassGuardEdit passGuardEdit;

    /**
     * 加密类型，默认md5
     */
    private int encryptType = 6;

    public static final int ENCRYPT_TYPE_RSA_AES = 1;
    public static final int ENCRYPT_TYPE_AES_256 = 2;
    public static final int ENCRYPT_TYPE_SM2 = 3;
    public static final int ENCRYPT_TYPE_SM3 = 4;
    public static final int ENCRYPT_TYPE_SM4 = 5;
    public static final int ENCRYPT_TYPE_MD5 = 6;

    /**
     * 密码长度
     */
    private int encryptLength;

    /**
     * 输入监听
     */
    private KeyBoradListener listener;

    /**
     * passGuardEdit stays null here; it is set only in init.
     */
    public WTEncryKeyBorad(PassGuardEdit mEditText, Activity mActivity) {
        super(mEditText, mActivity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the keyboard open closes it and returns false; every other key, and Back with
        // the keyboard closed, returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK && passGuardEdit.isKeyBoardShowing()) {
            passGuardEdit.StopPassGuardKeyBoard();
            return false;
        }
        return true;
    }

    @Override
    public void init() {
        passGuardEdit = (PassGuardEdit) mEditText;
        passGuardEdit.setEncrypt(true);
        passGuardEdit.setLongClickable(false);
        // Selection action modes exist from API 11; returning false from onCreateActionMode stops
        // the copy and paste menu from opening.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            passGuardEdit.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });

        }
        passGuardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    // onChange gets every length, including 0 after the field is cleared.
                    listener.onChange(s.toString().length());
                }
                // Equality rather than >= means onFinish fires when the length lands exactly on
                // encryptLength. That length is 0 until setKeyBoradConfig sets it, so before then
                // clearing the field also fires onFinish.
                if (s.toString().length() == encryptLength) {
                    if (listener != null) {
                        listener.onFinish(getEncrypt());
                    }
                }
            }
        });
        passGuardEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch opens the keyboard if it is closed and queues a clear, so each new
                // entry starts empty; returning false lets the view handle the touch as usual.
                show();
                clear();
                return false;
            }
        });
        // One doAction is registered for both show and hide, and it reads the current state at
        // call time so onShowCallBack gets true or false accordingly.
        doAction listener = new doAction() {

            @Override
            public void doActionFunction() {
                onShowCallBack(passGuardEdit.isKeyBoardShowing());
            }
        };
        passGuardEdit.setKeyBoardShowAction(listener);
        passGuardEdit.setKeyBoardHideAction(listener);
    }

    @Override
    public void setKeyBoradConfig(KeyBoradConfig config) {
        // A null config or one of another type is ignored, leaving any earlier settings in place.
        if (config == null) {
            return;
        }
        if (!(config instanceof WTKeyBoradConfig)) {
            return;
        }
        WTKeyBoradConfig wtKeyBoradConfig = (WTKeyBoradConfig) config;
        int maxPw = wtKeyBoradConfig.getMaxPw();
        boolean isNumBroad = wtKeyBoradConfig.isNumBroad();
        boolean isButtonPress = wtKeyBoradConfig.isButtonPress();
        boolean isClip = wtKeyBoradConfig.isClip();
        String inputRegex = wtKeyBoradConfig.getInputRegex();
        int reorder = wtKeyBoradConfig.getReorder();
        String matchRegex = wtKeyBoradConfig.getMatchRegex();
        // Stored so that afterTextChanged can tell when the input is full; for example, with maxPw
        // 6, onFinish fires on the sixth character.
        encryptLength = maxPw;
        passGuardEdit.setMatchRegex(matchRegex);
        passGuardEdit.setMaxLength(maxPw);
        passGuardEdit.setClip(isClip);
        passGuardEdit.setButtonPress(isButtonPress);
        passGuardEdit.useNumberPad(isNumBroad);
        passGuardEdit.setReorder(reorder);
        // inputRegex is applied only when non-empty, while matchRegex is passed on as given.
        if (!TextUtils.isEmpty(inputRegex)) {
            passGuardEdit.setInputRegex(inputRegex);
        }
        // Runs after all the settings above have been applied.
        passGuardEdit.initPassGuardKeyBoard();
    }

    public void setEncryptType(int encryptType) {
        this.encryptType = encryptType;
    }

    /**
     * 设置加密随机数
     *
     * @param randomNum 随机数
     */
    public void setRandomNum(String randomNum) {
        // Null or empty values are ignored, as are calls made before init.
        if (!TextUtils.isEmpty(randomNum) && passGuardEdit != null) {
            passGuardEdit.setCipherKey(randomNum);
        }
    }

    public String getEncrypt() {
        if (passGuardEdit == null) {
            return "";
        }
        String encryptString = "";
        // A value matching no constant leaves the empty string; the field starts at
        // ENCRYPT_TYPE_MD5.
        switch (encryptType) {
            case ENCRYPT_TYPE_SM4:
                encryptString = passGuardEdit.getSM4Ciphertext();
                break;
            case ENCRYPT_TYPE_AES_256:
                encryptString = passGuardEdit.getAESCiphertext();
                break;
            case ENCRYPT_TYPE_MD5:
                encryptString = passGuardEdit.getMD5();
                break;
            case ENCRYPT_TYPE_SM3:
                encryptString = passGuardEdit.getSM3Ciphertext();
                break;
            case ENCRYPT_TYPE_RSA_AES:
                encryptString = passGuardEdit.getRSAAESCiphertext();
                break;
            case ENCRYPT_TYPE_SM2:
                encryptString = passGuardEdit.getSM2Ciphertext();
                break;
        }
        return encryptString;
    }

    @Override
    public void refresh() {
        if (passGuardEdit != null) {
            passGuardEdit.clear();
        }
    }

    @Override
    public void setListener(KeyBoradListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isShow() {
        return passGuardEdit.isKeyBoardShowing();
    }

    @Override
    public void hide() {
        passGuardEdit.StopPassGuardKeyBoard();
    }

    @Override
    public void show() {
        if (!passGuardEdit.isKeyBoardShowing()) {
            passGuardEdit.StartPassGuardKeyBoard();
        }
    }

    @Override
    public void clear() {
        // post queues the clear on the view's message queue, so it runs after the touch that
        // called it has been handled.
        passGuardEdit.post(new Runnable() {
            @Override
            public void run() {
                if (passGuardEdit instanceof PassGuardEdit) {
                    passGuardEdit.clear();
                }
            }
        });
    }

    @Override
    public String getMd5() {
        return passGuardEdit.getMD5();
    }

    public int getKeyboardHeight() {
        return passGuardEdit.getKeyboardHeight();
    }

    /**
     * Empty hook called on every keyboard show or hide; subclasses override it to react.
     */
    public void onShowCallBack(boolean isShow) {

    }
}
