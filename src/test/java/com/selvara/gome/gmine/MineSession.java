package com.selvara.gome.gmine;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.glogin.api.GLoginRequest;
import com.selvara.gome.glogin.entity.requestbean.UserInfoRequest;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gome.glogin.util.UserProfileUpdateUtil;
import com.selvara.gzsz.start.Host;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user of users.json, as the app keeps a login: its profile fetched from the
 * stand-in (user.view) and saved; and the app's bus events, recorded.
 */
public final class MineSession {
    public static final String UID = "10001";
    public static final String TOKEN = "tk-10001-a7c3";

    public final List<Integer> events = new ArrayList<>();

    public MineSession() {
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void on(EventMessage message) {
        events.add(message.getCode());
    }

    /**
     * The click guard (MethodUtils.isFastClick) remembers the last click's uptime across tests,
     * while each test's clock starts again: it forgets it.
     */
    public static void newClock() throws ReflectiveOperationException {
        Field last = MethodUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Logs in as the stored user and returns its profile. */
    public static UserProfileBean login() {
        GlobalConfig.uid = UID;
        GlobalConfig.token = TOKEN;
        UserProfileBean[] profile = new UserProfileBean[1];
        GLoginRequest.requestGetUserInfo(Host.app(), new UserInfoRequest(), new GJsonCallBack<UserProfileBean>(Host.app()) {
            @Override
            public void onSuccess(String code, UserProfileBean data) {
                profile[0] = data;
            }

            @Override
            public void onFailure(String code, String message, String errorMsg, Exception e) {
                throw new AssertionError(errorMsg);
            }
        });
        Host.until(() -> profile[0] != null);
        UserProfileUpdateUtil.saveUserInfo(profile[0]);
        GlobalConfig.isLogin = true;
        return profile[0];
    }
}
