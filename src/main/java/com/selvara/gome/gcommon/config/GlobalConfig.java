/*
 * Holds process-wide login, user and location state in static fields, next to the key names used
 * for stored values and Bundle extras. getInstance lazily creates one shared instance, but that
 * instance has no fields of its own. Its clearUserInfo method resets static fields that every
 * caller reads, whether or not it went through getInstance. Any code in the process can read or
 * write these fields directly.
 */
package com.selvara.gome.gcommon.config;

public class GlobalConfig {
    private static GlobalConfig config;

    public final static String USER_INFO_KEY = "user_info";                                                     // 用户信息
    public final static String APP_VERSION_CONTROL_KEY = "version_control";                                     // app版本控制
    public static final String IS_FIRST_USE = "is_need_guide";                                                  // 是否是第一次进入应用
    public static final String H5_LINKS_KEY = "h5_links";                                                        //h5链接集合
    public static final String SEARCH_TAG_LIST = "search_tag_list";
    public static final String WEB_ACTIVITY = "web_activity";                                                   // Bundle  WebActivity初始化时携带的内容
    public static final String TAG_HISTORY_LIST = "tag_history_list";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";                                                //  微信appId
    public static final String IS_NEED_SHOW_AUTH_DIALOG = "is_need_show_auth_dialog";
    public static final String HOMEACT_IS_OPEN = "is_open";

    /**
     * The three share fields start as empty strings, while the user and location strings start as
     * null.
     */
    public static String share_type_no = ""; //分享类型编码
    public static String share_log_id = ""; //分享记录id
    public static String share_channel_no = ""; //分享渠道编码


    /**
     * Starts false and is set back to false by clearUserInfo.
     */
    public static boolean isLogin;

    public static String uid;
    public static String login_name;
    public static String real_name;
    public static String id_no;
    public static String token;
    public static String city;

    public static String province;


    /**
     * These doubles start at 0.0, so an unset value cannot be told apart from a real zero.
     */
    public static double la;
    public static double lo;
    public static String poiName;
    public static String dis;

    public static String cityCode;



    public static GlobalConfig getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (config == null) {
            synchronized (GlobalConfig.class) {
                if (config == null) {
                    config = new GlobalConfig();
                }
            }
        }
        return config;
    }

    /**
     * 清除用户信息
     */
    public void clearUserInfo() {
        // Resets only token, uid, isLogin and login_name. real_name, id_no, city, province and the
        // location fields keep their values (UserProfileUpdateUtil.clearUserData resets real_name
        // and id_no too).
        token = null;
        uid = null;
        isLogin = false;
        login_name = null;
    }
}
