/*
 * Remembers where to go after login and goes there. The context, tag and map are kept in static
 * fields that every caller shares. startLoginAcrivity stores them and, when already logged in,
 * calls toActivity at once; otherwise it opens the SMS login screen. toActivity reads only the
 * stored values, so it can run later without arguments. Parceling writes tag and map, and
 * unparceling puts them back into the same static fields.
 */
package com.selvara.gome.glogin.util;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.glogin.R;
import com.selvara.gome.glogin.ui.activity.UserLoginActivity;

import java.lang.reflect.Method;
import java.util.HashMap;

public class LoginUtils implements Parcelable {
    private static HashMap map;
    private static Context con;
    private static String tag;

    public static final Creator<LoginUtils> CREATOR = new Creator<LoginUtils>() {
        @Override
        public LoginUtils createFromParcel(Parcel parcel) {
            return new LoginUtils(parcel);
        }

        @Override
        public LoginUtils[] newArray(int i) {
            return new LoginUtils[i];
        }
    };

    /**
     * Empty arguments leave the earlier stored values in place, but mcon is used directly on the
     * login path, so it must not be null.
     */
    public static void startLoginAcrivity(Context mcon, String mtag, HashMap mmap) {
        if (MethodUtils.isNotEmpty(mcon)) {
            con = mcon;
        }
        if (MethodUtils.isNotEmpty(mtag)) {
            tag = mtag;
        }
        if (MethodUtils.isNotEmpty(mmap)){
            map = mmap;
        }
        if (GlobalConfig.isLogin) {
            toActivity();
        } else {
            Intent intent = new Intent(mcon, UserLoginActivity.class);
            intent.putExtra("business_type_key", "smsLogin");
            mcon.startActivity(intent);
        }
    }


    /**
     * Reading a parcel replaces the shared tag and map for every caller, not just for this
     * instance.
     */
    protected LoginUtils(Parcel in) {
        tag = in.readString();
        map = in.readHashMap(HashMap.class.getClassLoader());
    }


    public static void toActivity() {
        // Nothing happens until both a context and a tag have been stored.
        if (!MethodUtils.isNotEmpty(con) || !MethodUtils.isNotEmpty(tag)) {
            return;
        }
        Intent intent;
        // The tag picks the target by substring: a tag containing car_bin_web opens the web route,
        // and the map may add url, isShow and title.
        if (tag.contains("car_bin_web")) {
            intent = JumpIntentBridgeUtil.jumpIntent(con, R.string.car_bin_web);
            if (MethodUtils.isNotEmpty(map) && MethodUtils.isNotEmpty(map.get("url"))){
                intent.putExtra("url", map.get("url").toString());
            }
            if (MethodUtils.isNotEmpty(map) && MethodUtils.isNotEmpty(map.get("isShow"))){
                // The isShow value is cast to boolean outside the try, so a non-Boolean value
                // throws here.
                intent.putExtra("isShow", (boolean) map.get("isShow"));
            }
            if (MethodUtils.isNotEmpty(map) && MethodUtils.isNotEmpty(map.get("title"))){
                intent.putExtra("title", map.get("title").toString());
            }
            if (MethodUtils.isNotEmpty(map)&& MethodUtils.isNotEmpty(map.get("name"))){
                try {
                    // For this name the intent is started from the fragment that newInstance
                    // returns, and the method returns. If that throws (a new fragment is not yet
                    // attached to an activity), the trace is printed and con starts the intent.
                    if (map.get("name").equals("MineFragmentV2Hint")) {
                        // Opened through the mine module's fragment, looked up by reflection
                        Class<?> cls = Class.forName("com.selvara.gome.gmine.ui.fragment.MineFragmentV2Hint");
                        // The class needs a no-argument constructor, because an instance is made
                        // first and newInstance is then called on it.
                        Method method = cls.getDeclaredMethod("newInstance");
                        Object instance = cls.newInstance();
                        Object object = method.invoke(instance);
                        ((Fragment)object).startActivity(intent);
                        return;
                    }
                } catch (Exception e) {
                    // After the trace is printed, control falls through to con.startActivity below
                    // with the same intent.
                    e.printStackTrace();
                }
            }
        } else if (tag.contains("app.activity.gzs_base_home")) {
            intent = JumpIntentBridgeUtil.jumpIntent(con, R.string.main_page_host);
        } else {
            // Any other tag is used as a full class name, resolved in con's package.
            intent = new Intent();
            // Both branches start the same class; a non-empty uid only adds the id extra.
            if (MethodUtils.isNotEmpty(GlobalConfig.uid)) {
                intent.putExtra("id", GlobalConfig.uid);
                intent.setClassName(con, tag) ;
                con.startActivity(intent);
                return;
            }
            intent.setClassName(con, tag) ;
        }

        con.startActivity(intent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order, tag then map, must match the read order in the Parcel constructor.
        parcel.writeString(tag);
        parcel.writeMap(map);
    }
}
