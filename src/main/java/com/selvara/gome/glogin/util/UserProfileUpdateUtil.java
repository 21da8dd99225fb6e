/*
 * Keeps the saved profile under "user_info" and the user fields of GlobalConfig in step.
 * saveUserInfo writes both, convertLoginData restores the fields from preferences and sets isLogin
 * from whether a profile was found, and clearUserData wipes the stored data and the fields.
 */
package com.selvara.gome.glogin.util;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.sensors.AnalysisManager;
import com.selvara.gome.gcommon.util.AppUtil;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.glogin.entity.response.UserProfileBean;

public class UserProfileUpdateUtil {

    /**
     * 更新用户数据
     */
    public static void updateUserProfile(UserProfileBean userProfileBean, boolean isSave) {
        if (isSave) {
            // Each static PreferenceUtil call in this class comes after a getInstance call with
            // the application.
            PreferenceUtil.getInstance(AppUtil.getApp());
            PreferenceUtil.put("user_info", userProfileBean);
        }
        // userProfileBean must not be null, because uid is read from it right away.
        AnalysisManager.getInstance().addUserId(userProfileBean.uid);
        GlobalConfig.uid = userProfileBean.uid;
        GlobalConfig.token = userProfileBean.token;
        GlobalConfig.login_name = userProfileBean.login_name;
        GlobalConfig.real_name = userProfileBean.real_name;
        GlobalConfig.id_no = userProfileBean.id_no;
    }

    /**
     * 用户登录数据转换
     */
    public static void convertLoginData() {
        PreferenceUtil.getInstance(AppUtil.getApp());
        // A null result, meaning nothing is saved, leaves the user logged out and leaves the other
        // user fields unchanged.
        UserProfileBean userProfileBean = (UserProfileBean) PreferenceUtil.get("user_info");
        if (userProfileBean != null) {
            GlobalConfig.isLogin = true;
            updateUserProfile(userProfileBean, false);
        } else {
            GlobalConfig.isLogin = false;
        }
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserProfileBean userProfileBean) {
        updateUserProfile(userProfileBean, true);
    }

    /**
     * 退出登录时清除保持的数据
     */
    public static void clearUserData() {
        // The user's GlobalConfig fields, isLogin included, are reset here; city and location stay.
        PreferenceUtil.getInstance(AppUtil.getApp());
        PreferenceUtil.clearData();
        AnalysisManager.getInstance().logout();
        GlobalConfig.getInstance().clearUserInfo();
        // updateUserProfile sets real_name and id_no, and they are set to null here as well.
        GlobalConfig.real_name = null;
        GlobalConfig.id_no = null;
    }
}
