package com.selvara.gome.gcommon.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.CheckUpdateResponse;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.ghttp.util.GMethodUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Common helpers of the app's modules; logging, toasts and the network check go through ghttp's
 * GMethodUtils.
 */
public class MethodUtils {

    public static boolean isEmpty(Object obj) {
        return obj == null || (obj instanceof CharSequence && ((CharSequence) obj).length() == 0)
                || (obj instanceof Collection && ((Collection) obj).isEmpty())
                || (obj instanceof Map && ((Map) obj).isEmpty())
                || (obj.getClass().isArray() && Array.getLength(obj) == 0);
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static boolean isListEmpty(List list) {
        return GMethodUtils.isListEmpty(list);
    }

    public static boolean isListNoEmpty(List list) {
        return GMethodUtils.isListNoEmpty(list);
    }

    public static String toJsonStr(Object object) {
        return GMethodUtils.toJsonStr(object);
    }

    public static boolean isNetworkConnect(Context context) {
        return GMethodUtils.isNetworkConnect(context);
    }

    public static void myToast(Context context, String text) {
        GMethodUtils.myToast(context, text);
    }

    public static void d(String tag, String message) {
        GMethodUtils.d(tag, message);
    }

    public static void d(String message) {
        GMethodUtils.d(message);
    }

    public static void e(String tag, String message) {
        GMethodUtils.e(tag, message);
    }

    public static void e(String message) {
        GMethodUtils.e(message);
    }

    public static void i(String tag, String message) {
        GMethodUtils.i(tag, message);
    }

    public static void i(String message) {
        GMethodUtils.i(message);
    }

    /**
     * The H5 links bundled in assets/h5_links.json, an array of {code, name, url_link}; empty when
     * the file can't be read.
     */
    public static ArrayList<CheckUpdateResponse.H5ListItem> getLocalH5Links(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("h5_links.json"), "UTF-8")) {
            ArrayList<CheckUpdateResponse.H5ListItem> links = new Gson().fromJson(reader,
                    new TypeToken<ArrayList<CheckUpdateResponse.H5ListItem>>() {
                    }.getType());
            return links == null ? new ArrayList<CheckUpdateResponse.H5ListItem>() : links;
        } catch (Exception e) {
            e("MethodUtils", "h5_links.json: " + e);
            return new ArrayList<>();
        }
    }

    /**
     * Stores the bundled links as the H5 links and refreshes the constants read from them.
     */
    public static void getLocalH5LinksData(ArrayList<CheckUpdateResponse.H5ListItem> localData) {
        PreferenceUtil.getInstance(AppUtil.getApp());
        PreferenceUtil.put(GlobalConfig.H5_LINKS_KEY, localData);
        GCommonApi.upDataConstant();
    }

    /**
     * Stores the version check's H5 links (the bundled ones when it has none) and its version
     * control, then refreshes the constants.
     */
    public static void saveVersionCheckData(CheckUpdateResponse response, ArrayList<CheckUpdateResponse.H5ListItem> localData) {
        PreferenceUtil.getInstance(AppUtil.getApp());
        if (isNotEmpty(response.h5_config_info_d_t_os) && response.h5_config_info_d_t_os.size() > 0) {
            PreferenceUtil.put(GlobalConfig.H5_LINKS_KEY, response.h5_config_info_d_t_os);
        } else {
            PreferenceUtil.put(GlobalConfig.H5_LINKS_KEY, localData);
        }
        if (isNotEmpty(response.app_android_config_info_d_t_o)) {
            PreferenceUtil.put(GlobalConfig.APP_VERSION_CONTROL_KEY, response.app_android_config_info_d_t_o);
        }
        GCommonApi.upDataConstant();
    }

    /**
     * The text of the clipboard's first item, or "".
     */
    public static String getClipboardContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip() == null || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    /**
     * The first http(s) address in str, or "" when it holds none.
     */
    public static String findUrlByStr(String str) {
        if (isEmpty(str)) {
            return "";
        }
        Matcher matcher = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+").matcher(str);
        return matcher.find() ? matcher.group() : "";
    }

    public static void clearClipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }

    /**
     * A price without its trailing zeros, e.g. "29.90" gives "29.9" and "0.00" gives "0"; text
     * that is no number comes back as it is.
     */
    public static String priceTransformation(String price) {
        try {
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return price;
        }
    }

    /**
     * A discount rate as 折, e.g. "0.85" gives "8.5" and "0.80" gives "8".
     */
    public static String discountTransformation(String discount) {
        try {
            return new BigDecimal(discount.trim()).multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return discount;
        }
    }

    /**
     * The search request field a condition group's sch_cate sets: 1 category, 2 distance, 3 sort
     * order, 4 goods type, 5 coupon type, 6 member price range.
     */
    public static String selectSchcate(int schCate) {
        switch (schCate) {
            case 1:
                return "cat1st_id";
            case 2:
                return "pos_limit";
            case 3:
                return "sorts";
            case 4:
                return "goods_type";
            case 5:
                return "coupon_type";
            case 6:
                return "vip_price_interval";
            default:
                return "";
        }
    }

    /**
     * The value a condition sends: its max_val for the tabs' fields (sch_cate 1 to 4), for the
     * others "min-max" when it is a range (as the filter window joins them).
     */
    public static String selectSchcateVar(int schCate, String minVal, String maxVal) {
        if (TextUtils.isEmpty(minVal) || minVal.equals(maxVal) || schCate <= 4) {
            return maxVal;
        }
        return minVal + "-" + maxVal;
    }

    /**
     * The picture at url, or null when it can't be loaded (call off the main thread).
     */
    public static Drawable loadImageFromNetwork(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return Drawable.createFromStream(in, url);
        } catch (Exception e) {
            e("loadImageFromNetwork", url + ": " + e);
            return null;
        }
    }

    private static long lastClickTime;

    /**
     * True when this click may go ahead: at least 500 ms since the last click that went ahead
     * (which this one then becomes); false for a click that comes sooner.
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < 500) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * Puts text on the clipboard and tells the user it is copied.
     */
    public static void setClipboardContent(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
            myToast(context, "复制成功");
        }
    }
}
