/*
 * Base password-entry screen for payments. initView wires the title bar close button to
 * OnTitleLeftClick, shows the forgot-password link only when both a user id and pwd_conf_url are
 * set, creates the PassGuard keyboard and lifts the button container by the keyboard's height.
 * When the keyboard reports completion, inputFinish runs 500 ms later on the main thread, sets a
 * cipher key derived from the current time, encodes the resulting cipher text and passes it with
 * that timestamp to onFinish. Subclasses override onFinish to use the result; refresh clears the
 * keyboard for another attempt.
 */
package com.elvitec.business.cashiersdk.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dornezo.passguard.PassGuardEdit;

import com.selvara.gome.ghttp.network2.util.SignUtil;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.constants.ZConstants;
import com.elvitec.business.cashiersdk.encrypt.EncryptKeybroad;
import com.elvitec.business.cashiersdk.encrypt.keyconfig.KeyboardConfig;
import com.elvitec.business.cashiersdk.encrypt.PassGuardKeyboard;
import com.elvitec.business.cashiersdk.util.WapJumpUtil;
import com.elvitec.business.cashiersdk.view.TitleBar;

public class BasePassInputFragment extends ZBaseLazyFragment {
    /**
     * Bound to the main looper, so the delayed inputFinish call runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private LinearLayout linearLayout_container;
    protected TextView tv_forget_pass;
    protected TextView tvPayMoney;//支付总金额
    private EditText piv_password;//密码键盘
    private PassGuardKeyboard encryptKeybroad;
    private boolean hasInputFinish;

    @Override
    protected void initView(View view) {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, tapping close does nothing.
                if (onTitleLeftClick != null) {
                    onTitleLeftClick.onTitleLeftClick(view);
                }
            }
        }).setTitle("请输入支付密码").setLeftImageResource(R.drawable.z_icon_close);
        tv_forget_pass = (TextView) findViewById(R.id.tv_forget_ss);
        if (!TextUtils.isEmpty(ZConstants.currentUserId)
                && !TextUtils.isEmpty(ZConstants.pwd_conf_url)) {
            tv_forget_pass.setVisibility(View.VISIBLE);
            tv_forget_pass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url;
                    // Example: a base ending in "?" gets "userid=U1" appended directly; any other
                    // base gets "?userid=U1".
                    if(ZConstants.pwd_conf_url.endsWith("?")){
                        url = ZConstants.pwd_conf_url+"userid="+ZConstants.currentUserId;
                    }else {
                        url = ZConstants.pwd_conf_url+"?userid="+ZConstants.currentUserId;
                    }
                    Intent intent = WapJumpUtil.getWebIntent(tv_forget_pass.getContext(), url, "设置/忘记支付密码");
                    startActivity(intent);
                }
            });
        } else {
            tv_forget_pass.setVisibility(View.GONE);
        }
        tvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        piv_password = (EditText) findViewById(R.id.piv_password);
        linearLayout_container = (LinearLayout) findViewById(R.id.ll_keyboard_container);

        // Must follow the lookup of piv_password, which it wraps, and precede the
        // getKeyboardHeight call below.
        initEncryptKeybroad();

        // 根据密码键盘的大小动态调整确定按钮的位置
        int keyboardHeight = encryptKeybroad.getKeyboardHeight();
        // The cast requires ll_keyboard_container to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)linearLayout_container.getLayoutParams();
        // Keeps the container above the keyboard; e.g. a keyboard height of 600 gives a bottom
        // margin of 600.
        layoutParams.bottomMargin = keyboardHeight;
        linearLayout_container.setLayoutParams(layoutParams);
    }

    private void initEncryptKeybroad() {
        // The piv_password view in the layout must be a PassGuardEdit, or this cast throws.
        encryptKeybroad = new PassGuardKeyboard((PassGuardEdit) piv_password, getActivity());
        encryptKeybroad.useSm4Cipher();
        // Only characters matching [0-9] are accepted.
        encryptKeybroad.applyConfig(new KeyboardConfig("[0-9]", PassGuardEdit.KEY_CHAOS_SWITCH_VIEW, ""));
        //设置密码键盘监听
        encryptKeybroad.setListener(new EncryptKeybroad.KeyBoradListener() {
            //输入长度改变事件
            @Override
            public void onChange(int length) {}
            //键盘完成事件
            @Override
            public void onFinish(String password) {
                // The plain password argument is not used; the value is read later from the
                // keyboard's cipher text.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        inputFinish();
                    }
                }, 500);
            }
        });
    }

    //输完密码
    private void inputFinish() {
        // One timestamp both seeds the cipher key and goes to onFinish as text, so the two stay
        // paired.
        long timeStamp = System.currentTimeMillis();
        String smkey = GMethodUtils.getKeyRandomNum(timeStamp);
        // The key must be set before getCipherText so the cipher text is produced under it.
        encryptKeybroad.setCipherKey(smkey);
        String pwd = encryptKeybroad.getCipherText();
        String encode_pwd;
        // An empty cipher text is passed on unencoded; CheckOnlinePayFragment stops when it
        // receives null.
        if (!GMethodUtils.isEmpty(pwd)) {
            encode_pwd = SignUtil.getEncode(pwd);
        } else {
            encode_pwd = pwd;
        }
        hasInputFinish = true;
        onFinish(encode_pwd, String.valueOf(timeStamp));
    }

    /**
     * Hook for subclasses; CheckOnlinePayFragment calls super first, so the keyboard is stopped
     * before the values are used.
     */
    protected void onFinish(String encode_pwd, String timeStamp) {
        if (encryptKeybroad != null) {
            // 数据获取已经完成，释放资源
            encryptKeybroad.stopKeyboard();
        }
    }

    /**
     * Clears typed input for a retry; does nothing before initView has created the keyboard.
     */
    public void refresh() {
        if (encryptKeybroad != null) {
            encryptKeybroad.clear();
            hasInputFinish = false;
        }
    }

    @Override
    public int getResource() {
        return R.layout.z_dialog_pay_input_pass;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void showKeyboard() {
        if (piv_password == null) return;
        piv_password.setFocusable(true);
        piv_password.setFocusableInTouchMode(true);
        piv_password.requestFocus();
    }

    /**
     * Receives taps on the title bar's left button; set through setOnTitleLeftClick.
     */
    OnTitleLeftClick onTitleLeftClick;

    public interface OnTitleLeftClick {
        void onTitleLeftClick(View view);
    }

    public void setOnTitleLeftClick(OnTitleLeftClick onTitleLeftClick) {
        this.onTitleLeftClick = onTitleLeftClick;
    }
}
