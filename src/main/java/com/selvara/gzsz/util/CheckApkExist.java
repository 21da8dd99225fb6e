/*
 * Reports whether a given Android package is installed by asking the PackageManager for its
 * application info. A successful lookup counts as installed. Each checkXxxExist helper passes one
 * of the fixed package names below to checkApkExist.
 */
package com.selvara.gzsz.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class CheckApkExist {

    private static String zhenKuaiLePkgName = "com.gome.eshopnew";
    private static String weiPinHuiPkgName = "com.achievo.vipshop";
    private static String taoBaoPkgName = "com.taobao.taobao";
    private static String jingDongPkgName = "com.jingdong.app.mall";
    private static String imeiTuanPkgName = "com.sankuai.meituan";
    private static String pddPkgName = "com.xunmeng.pinduoduo";

    /**
     * A null or empty name returns false at once, without calling the PackageManager.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages removed while keeping their data, so
            // such a package still counts as present here.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断是否安裝某个app
     */
    public static boolean checkZhenKuaiLeExist(Context context) {
        return checkApkExist(context, zhenKuaiLePkgName);

    }

    /**
     * 判断是否安装唯品会
     */
    public static boolean checkPinHuiWeiExist(Context context) {
        // Note that the method name checkPinHuiWeiExist reads the field weiPinHuiPkgName.
        return checkApkExist(context, weiPinHuiPkgName);
    }

    /**
     * 判断是否安装淘宝
     */
    public static boolean checkTaoBaoExist(Context context) {
        return checkApkExist(context, taoBaoPkgName);

    }

    /**
     * 判断是否安装京东
     */
    public static boolean checkJingDongExist(Context context) {
        return checkApkExist(context, jingDongPkgName);

    }

    /**
     * 判断是否安装pdd
     */
    public static boolean checkPddExist(Context context) {
        return checkApkExist(context, pddPkgName);
    }

    /**
     * 判断是否安装meituan
     */
    public static boolean checkmTExist(Context context) {
        return checkApkExist(context, imeiTuanPkgName);
    }
}
