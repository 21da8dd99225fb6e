package com.selvara.gome.gcommon.util;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events go through the default EventBus.
 */
public class EventBusUtil {

    /**
     * The code of the login-invalid event that the home screen answers by logging out.
     */
    public static final int CODE_LOGIN_INVALID = 7829367;

    public static void register(Object subscriber, boolean needEventBus) {
        if (needEventBus && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber, boolean needEventBus) {
        if (needEventBus) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postStickyEvent(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Called by reflection from ghttp's GJsonCallBack when the server answers sub_code 900004.
     */
    public static void senLoginInvalid() {
        post(new EventMessage<String>(CODE_LOGIN_INVALID, "登录失效"));
    }
}
