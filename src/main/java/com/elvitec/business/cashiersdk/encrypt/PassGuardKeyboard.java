/*
 * Wraps a native secure-keyboard edit field so that callers get a length callback on each change
 * and a ciphertext once input reaches the configured length. The base constructor calls init,
 * which blocks long press and the copy/paste menu, then wires the text watcher, the touch handler
 * and the show/hide actions. applyConfig must come next: it sets maxLength and builds the
 * keyboard. cipherType decides which getter produces the text that is handed to onFinish. A static
 * block loads the native library when the class first initialises.
 */
package com.elvitec.business.cashiersdk.encrypt;

import android.app.Activity;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import cn.dornezo.passguard.PassGuardEdit;
import cn.dornezo.passguard.doAction;

import com.elvitec.business.cashiersdk.encrypt.keyconfig.BaseKeyboardConfig;
import com.elvitec.business.cashiersdk.encrypt.keyconfig.KeyboardConfig;

public final class PassGuardKeyboard extends EncryptKeybroad {

    /**
     * 输入框
     */
    private PassGuardEdit passGuardEdit;

    /**
     * 安全键盘回调
     */
    private KeyBoradListener listener;

    /**
     * 输入最大限制长度
     */
    private int maxLength;

    /**
     * 算法类型，默认为MD5(6)
     */
    private int cipherType = 6;

    /**
     * 构造方法
     *
     * @param passGuardEdit 输入框
     * @param activity      上下文持有
     */
    public PassGuardKeyboard(PassGuardEdit passGuardEdit, Activity activity) {
        // init runs inside this super call, before this class's field initialisers. cipherType is
        // then reset to 6 after init returns. passGuardEdit has no initialiser, so the value init
        // assigns to it survives.
        super(passGuardEdit, activity);
    }

    /**
     * 初始化配置
     */
    @Override
    public void init() {
        //获取键盘输入框
        passGuardEdit = (PassGuardEdit) super.editText;

        //设置安全键盘类型
        passGuardEdit.setEncrypt(true);

        //禁止长按
        passGuardEdit.setLongClickable(false);

        //禁用复制/粘贴等操作菜单
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Returning false from onCreateActionMode stops the selection action mode from
            // starting, so no cut, copy or paste menu appears.
            passGuardEdit.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                public boolean onCreateActionMode(ActionMode mode,
                                                  Menu menu) {
                    return false;
                }

                public boolean onPrepareActionMode(ActionMode mode,
                                                   Menu menu) {
                    return false;
                }

                public boolean onActionItemClicked(ActionMode mode,
                                                   MenuItem item) {
                    return false;
                }

                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        }

        //监听安全键盘内容发生变化
        passGuardEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable s) {
                if (null != listener) {
                    listener.onChange(s.toString().length());
                }
                // onFinish fires only on an exact match with maxLength. For example, with
                // KeyboardConfig's 6, the sixth character sends getCipherText() to the listener.
                // Until applyConfig runs, maxLength is 0, so a change that leaves the field empty
                // matches instead.
                if (s.toString().length() == maxLength) {
                    if (null != listener) {
                        listener.onFinish(getCipherText());
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        //触摸时启动安全键盘并清空输入
        passGuardEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Shows the keyboard only if it is hidden, then queues a clear so each touch
                // restarts entry from empty. Returning false lets the view still handle the touch
                // itself.
                startKeyboard();
                clearDelayed();
                return false;
            }
        });

        //键盘显示/隐藏回调
        doAction action = new doAction() {
            @Override
            public void doActionFunction() {
                passGuardEdit.isKeyBoardShowing();
                onKeyboardShown();
            }
        };
        // The same action object is registered for both show and hide, so onKeyboardShown runs on
        // either event and cannot tell them apart.
        passGuardEdit.setKeyBoardShowAction(action);
        passGuardEdit.setKeyBoardHideAction(action);
    }

    /**
     * 应用KeyboardConfig配置
     *
     * @param config
     */
    public void applyConfig(final BaseKeyboardConfig config) {
        // Throws ClassCastException for any config that is not a KeyboardConfig.
        KeyboardConfig temp = (KeyboardConfig) config;

        //最大输入长度
        int maxLength = temp.getMaxLength();
        //数字键盘
        boolean useNumberPad = temp.isUseNumberPad();
        //震动或声响
        boolean buttonPress = temp.isButtonPress();
        //粘贴剪切
        boolean clip = temp.isClip();
        //输入内容匹配正则表达式
        String inputRegex = temp.getInputRegex();
        //键盘乱序
        int reorder = temp.getReorder();
        //匹配正则表达式
        String matchRegex = temp.getMatchRegex();

        // The field copy is what afterTextChanged compares against; the local variable of the same
        // name shadows it until here.
        this.maxLength = maxLength;
        passGuardEdit.setMatchRegex(matchRegex);
        passGuardEdit.setMaxLength(maxLength);
        passGuardEdit.setClip(clip);
        passGuardEdit.setButtonPress(buttonPress);
        passGuardEdit.useNumberPad(useNumberPad);
        passGuardEdit.setReorder(reorder);

        // A null or empty inputRegex is skipped, leaving the field's current input rule in place.
        if (!TextUtils.isEmpty(inputRegex)) {
            passGuardEdit.setInputRegex(inputRegex);
        }

        // Called after every setting above so the keyboard is built with them.
        passGuardEdit.initPassGuardKeyBoard();
    }

    /**
     * 使用SM4算法（默认为MD5）
     */
    public void useSm4Cipher() {
        // 5 selects getSM4Ciphertext in getCipherText. No setter switches back to 6.
        this.cipherType = 5;
    }

    /**
     * 设置加密密钥
     *
     * @param cipherKey
     */
    public void setCipherKey(String cipherKey) {
        // A null or empty key is ignored, as is any key given while passGuardEdit is null.
        if (!TextUtils.isEmpty(cipherKey)) {
            if (null != passGuardEdit) {
                passGuardEdit.setCipherKey(cipherKey);
            }
        }
    }

    /**
     * 获取密文
     * 1.RSA/AES 2.AES 3.SM2 4.SM3 5.SM4 6.MD5
     *
     * @return 对应算法密文
     */
    public String getCipherText() {
        if (null == passGuardEdit) {
            return "";
        }
        String cipherText = "";
        // Because cipherType is private and only ever set to 6 or 5, only those two cases are
        // reachable from this class. Any other value would return "".
        switch (cipherType) {
            case 1:
                cipherText = passGuardEdit.getRSAAESCiphertext();
                break;
            case 2:
                cipherText = passGuardEdit.getAESCiphertext();
                break;
            case 3:
                cipherText = passGuardEdit.getSM2Ciphertext();
                break;
            case 4:
                cipherText = passGuardEdit.getSM3Ciphertext();
                break;
            case 5:
                cipherText = passGuardEdit.getSM4Ciphertext();
                break;
            case 6:
                cipherText = passGuardEdit.getMD5();
                break;
            default:
                break;
        }
        return cipherText;
    }

    /**
     * 清除已输入的内容
     */
    public void clear() {
        if (null != passGuardEdit) {
            passGuardEdit.clear();
        }
    }

    /**
     * 设置输入框监听
     */
    public void setListener(final KeyBoradListener listener) {
        this.listener = listener;
    }

    /* -----------------------------键盘状态操作-------------------------------------- */

    /**
     * 停止安全键盘工作
     */
    public void stopKeyboard() {
        passGuardEdit.StopPassGuardKeyBoard();
    }

    /**
     * 启动安全键盘
     */
    public void startKeyboard() {
        if (!passGuardEdit.isKeyBoardShowing()) {
            passGuardEdit.StartPassGuardKeyBoard();
        }
    }

    /**
     * 延迟清除输入内容
     */
    public void clearDelayed() {
        // post defers the clear until after the current event has been processed, so the touch
        // finishes first. The instanceof test fails only when passGuardEdit is null.
        passGuardEdit.post(new Runnable() {
            public void run() {
                if (passGuardEdit instanceof PassGuardEdit)
                    passGuardEdit.clear();
            }
        });
    }

    /**
     * 获取键盘高度
     */
    public int getKeyboardHeight() {
        return passGuardEdit.getKeyboardHeight();
    }

    public static void onKeyboardShown() {

    }

    static {
        // Runs once on class initialisation. If the library cannot load, an UnsatisfiedLinkError
        // is thrown and the class is unusable.
        System.loadLibrary("YYTPassGuard");
    }
}
