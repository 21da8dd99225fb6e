package com.selvara.gome.glogin.ui;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gome.glogin.util.UserProfileUpdateUtil;

/**
 * Base of the login screens: the title bar of the layout as mTitlebar, and the saving of a
 * logged-in user.
 */
public abstract class LoginBaseActivity extends BaseCommonActivity {
    protected TitleBar mTitlebar;

    @Override
    protected void initView() {
        mTitlebar = titleBar;
    }

    /**
     * The login screens load nothing up front; those that do override this.
     */
    @Override
    protected void initData() {
    }

    /**
     * Marks the user logged in and stores the profile; null is ignored.
     */
    public void saveUserInfo(UserProfileBean userInfo) {
        if (userInfo != null) {
            GlobalConfig.isLogin = true;
            UserProfileUpdateUtil.saveUserInfo(userInfo);
        }
    }
}
