/*
 * Static helpers for the HTTP layer: debug-gated logging, a network check, URL encoding and
 * decoding, reads of the code, sub_code and sub_msg members from JSON responses, a single reused
 * toast, MD5-based keys, time-based request numbers, app version lookups, and small list and
 * phone-number checks. The logging methods print only while APP_DEBUG is true, and
 * getAppVersionCode reports its failure through them. getReqNo and getTimestamp both take their
 * digits from getTime. The cached toast is the only shared state that any method here changes.
 */
package com.selvara.gome.ghttp.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selvara.gome.ghttp.R;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class GMethodUtils {
    /**
     * Created by the first myToast call and reused by every later one.
     */
    public static Toast mToast;
    public static String app_version = "";

    public static String TAG = "GPAY_GCOIN";
    /**
     * Package-private and false by default, so every logging method here is silent until code in
     * this package sets it.
     */
    static boolean APP_DEBUG;

    public static void d(String tag, String message) {
        if (APP_DEBUG) {
            Log.d(tag, message);
        }
    }

    /**
     * Checks the flag, then delegates to d(tag, message), which checks it again. The other
     * one-argument overloads follow the same pattern with TAG.
     */
    public static void d(String message) {
        if (APP_DEBUG) {
            d(TAG, message);
        }
    }

    public static void e(String tag, String message) {
        if (APP_DEBUG) {
            Log.e(tag, message);
        }
    }

    public static void e(String message) {
        if (APP_DEBUG) {
            e(TAG, message);
        }
    }

    public static void i(String tag, String message) {
        if (APP_DEBUG) {
            Log.i(tag, message);
        }
    }

    public static void i(String message) {
        if (APP_DEBUG) {
            i(TAG, message);
        }
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnect(Context context) {
        // A null context gives false, and so does the absence of an active network.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return false;
            }
            return networkInfo.isAvailable();
        }
        return false;
    }

    /**
     * Null or empty input gives "". For example, "a%2Bb+c" decodes to "a+b c". UTF-8 is always
     * supported, so the catch is not reached in practice; if it were, the input would come back
     * unchanged.
     */
    public static String getDecode(String contenet) {
        if (isEmpty(contenet)) {
            return "";
        }
        try {
            contenet = URLDecoder.decode(contenet, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return contenet;
    }

    /**
     * Base64.DEFAULT wraps long output and ends it with a newline, so the result is not a single
     * bare token.
     */
    public static String byte2Base64StringFun(byte[] b) {
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Form-encodes with UTF-8, so a space becomes "+" and "a&b" becomes "a%26b". Null or empty
     * input gives "".
     */
    public static String getEncode(String contenet) {
        if (TextUtils.isEmpty(contenet)) {
            return "";
        }
        try {
            contenet = URLEncoder.encode(contenet, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return contenet;
    }

    public static String toJsonStr(Object object) {
        return new Gson().toJson(object);
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Whether two URLs are of one site: the same scheme, host and port. A null URL is of none.
     */
    public static boolean isSameOrigin(String url, String other) {
        if (url == null || other == null) {
            return false;
        }
        Uri first = Uri.parse(url.trim());
        Uri second = Uri.parse(other.trim());
        return first.getScheme() != null && first.getScheme().equalsIgnoreCase(second.getScheme())
                && first.getAuthority() != null && first.getAuthority().equalsIgnoreCase(second.getAuthority());
    }

    /**
     * Returns the code member as text, so a numeric 0 comes back as "0". A missing member, empty
     * input, or text that is not a JSON object all give "".
     */
    public static String getReturnCode(String result) {
        if (isEmpty(result))
            return "";
        if (!isEmpty(result)) {
            try {
                String code = new JSONObject(result).optString("code");
                if (TextUtils.isEmpty(code))
                    code = "";
                return code;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Same rules as getReturnCode, applied to the sub_code member.
     */
    public static String getSubReturnCode(String result) {
        if (isEmpty(result))
            return "";
        if (!isEmpty(result)) {
            try {
                String code = new JSONObject(result).optString("sub_code");
                if (TextUtils.isEmpty(code))
                    code = "";
                return code;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Any object is accepted and parsed through its String.valueOf text. Null input and empty text
     * give null, and unparseable text gives a fixed fallback message. A missing or empty sub_msg
     * gives "" via getSubErrText, which reads the same member.
     */
    public static String getErrText(Object jsonStr) {
        if (jsonStr == null) {
            return null;
        }
        String result = String.valueOf(jsonStr);
        if (!isEmpty(result)) {
            try {
                String msg = new JSONObject(result).optString("sub_msg");
                if (TextUtils.isEmpty(msg)) {
                    msg = getSubErrText(jsonStr);
                }
                return msg;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "未知错误";
        }

        return null;
    }

    public static String getSubErrText(Object jsonStr) {
        if (jsonStr == null) {
            return null;
        }
        String result = String.valueOf(jsonStr);
        if (!isEmpty(result)) {
            try {
                String msg = new JSONObject(result).optString("sub_msg");
                if (TextUtils.isEmpty(msg)) {
                    msg = "";
                }
                return msg;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "未知错误";
        }
        return null;
    }

    /**
     * Uses the application context so the static toast never keeps the caller's Activity; c must
     * not be null.
     */
    public static void myToast(Context c, String text) {
        c = c.getApplicationContext();
        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.g_http_toast_layout, null);
        TextView text_view = (TextView) view.findViewById(R.id.message);
        // Gravity and duration are set only on the first call. Later calls keep them and only swap
        // in the freshly inflated view.
        if (mToast == null) {
            mToast = new Toast(c);
            text_view.setText(text);
            mToast.setView(view);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
        } else {
            mToast.setView(view);
            text_view.setText(text);
        }
        mToast.show();
    }

    /**
     * Hashes the decimal text of the time, then hashes that hash followed by the same text. For
     * 1000, the second input is the first hash plus "1000". A null argument is hashed as the text
     * "null".
     */
    public static String getKeyRandomNum(Long getTime) {
        String timestamp = getTime + "";
        String key = Md5Utils.MD5Encode(timestamp, "UTF-8", true);
        key = Md5Utils.MD5Encode(key + timestamp, "UTF-8", true);
        return key;
    }

    /**
     * Applies MD5 twice to the given text without mixing in the input again, and passes false
     * where the Long overload passes true.
     */
    public static String getKeyRandomNum(String trim) {
        String key = Md5Utils.MD5Encode(trim, "UTF-8", false);
        key = Md5Utils.MD5Encode(key, "UTF-8", false);
        return key;
    }

    /**
     * SS is the millisecond field with at least two digits, so 7 ms prints as "07" and 123 ms as
     * "123". The length of the result therefore varies.
     */
    public static String getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss:SS");
        String date = sdf.format(new Date());
        return date;
    }

    public static String getReqNo() {
        String reqNo = getTime().replaceAll("[[\\s-:punct:]]", "");
        int q1 = new Random().nextInt(800000) + 100000;
        // q1 falls in 100000..899999, so nextInt(q1) + 100000 lies in 100000..999998 and always
        // has six digits. With q1 = 100000 the suffix is 100000..199999.
        reqNo = reqNo + (new Random().nextInt(q1) + 100000);
        return reqNo;
    }

    public static String getTimestamp() {
        String ts = getTime().replaceAll("[[\\s-:punct:]]", "");
        return ts;
    }

    /**
     * Returns 0 when the package is not found; that failure is logged only while APP_DEBUG is
     * true.
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e(e.getMessage());
        }
        return versionCode;
    }

    /**
     * Returns "" when the package lookup fails.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * isListNoEmpty and isListEmpty always return opposite values for the same argument, and null
     * counts as empty.
     */
    public static boolean isListNoEmpty(List dataList
    ) {
        return dataList != null && dataList.size() > 0 ?
                true : false;
    }

    public static boolean isListEmpty(List dataList
    ) {
        return dataList == null || dataList.size() == 0 ?
                true : false;
    }

    public static String getMissPhone(String phone) {
        // Each run of seven or more digits keeps its first three and last four digits, and
        // everything between becomes exactly four stars. For example, "12345678901" becomes
        // "123****8901". phone must not be null.
        String newPhone = phone.replaceAll("(\\d{3})\\d*(\\d{4})", "$1****$2");
        return newPhone;
    }
}
