/*
 * Verifies a login by uid and token against the server. The class is a lazily created singleton
 * whose Application is kept in a static field and used for every request. AuthLogin reports to the
 * listener a profile and a success flag, and after a success response it posts a sticky event so
 * that other parts of the app refresh the user info.
 */
package com.selvara.gome.glogin.util.authlogin;

import android.app.Application;

import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.glogin.api.GLoginRequest;
import com.selvara.gome.glogin.entity.requestbean.UserInfoRequest;
import com.selvara.gome.glogin.entity.response.UserProfileBean;

public class LoginManagerUtil {
    private static LoginManagerUtil instance;
    private static Application mcontext;

    /**
     * 获取单列对象
     */
    public static LoginManagerUtil getInstance(Application context) {
        if (instance == null) {
            synchronized (LoginManagerUtil.class) {
                // Once the instance exists, the context passed to later calls is ignored.
                instance = new LoginManagerUtil(context);
            }
        }
        return instance;
    }


    public LoginManagerUtil(Application context) {
        // The field is static, so building another instance through this public constructor
        // replaces the context the singleton uses.
        mcontext = context;
    }

    public void AuthLogin(String uid, String token, AuthLoginListener loginListener) {
        UserInfoRequest userInfoRequest = new UserInfoRequest();
        userInfoRequest.uid = uid;
        userInfoRequest.token = token;
        GLoginRequest.requestGetUserInfo(mcontext, userInfoRequest, new GJsonCallBack<UserProfileBean>(mcontext) {
            @Override
            public void onSuccess(String s, UserProfileBean userProfileBean) {
                if (loginListener != null) {
                    boolean loginSuccess = true;
                    // A success response that parses to no profile is reported as a failed login,
                    // for example (null, false).
                    if (null == userProfileBean) {
                        loginSuccess = false;
                    }
                    loginListener.onLoginResult(userProfileBean, loginSuccess);
                    // The event is posted only when a listener was given, and it is posted after
                    // the listener has run, even for a null profile.
                    EventBusUtil.postStickyEvent(new EventMessage(1118481, "更新用户信息"));
                }
            }

            @Override
            public void onFailure(String s, String s1, String s2, Exception e) {
                // On failure the listener gets (null, false) and no event is posted.
                if (loginListener != null) {
                    loginListener.onLoginResult(null, false);
                }
            }
        });
    }

    // 鉴权登录回调方法
    public interface AuthLoginListener {
        void onLoginResult(UserProfileBean userProfileBean, boolean isLoginSuccess);
    }
}
