/*
 * Points the SDK at one of four environments by copying the matching gateway and H5 addresses into
 * GCommonApi's mutable fields. A system property can then replace the gateway address.
 */
package com.elvitec.business.cashiersdk.util;

import com.elvitec.business.cashiersdk.gapi.GCommonApi;

public class EnvUtil {

    //线上版
    public static final String cashierSdkVersion = "1.0.7";

    //环境
    // 0 生产正式 1 本地dev 2 uat测试 3 test
    public static void switchUrl(int env ) {

        int TEST_PROJECT_RUNNING_ENV =env;

        // ENV_TYPE is stored before the checks, so an unknown value such as 7 is recorded while
        // both URLs keep their previous values.
        GCommonApi.ENV_TYPE = TEST_PROJECT_RUNNING_ENV;

        if (TEST_PROJECT_RUNNING_ENV == 0) {
            GCommonApi.BASE_URL = GCommonApi.url_release;
            GCommonApi.H5_BASE_URL = GCommonApi.H5_URL_RELEASE;
        } else if (TEST_PROJECT_RUNNING_ENV == 1) {
            GCommonApi.BASE_URL = GCommonApi.url_test;
            GCommonApi.H5_BASE_URL = GCommonApi.H5_URL_TEST;
        } else if (TEST_PROJECT_RUNNING_ENV == 2) {
            GCommonApi.BASE_URL = GCommonApi.url_pre_release;
            GCommonApi.H5_BASE_URL = GCommonApi.web_pre_release;
        } else if (TEST_PROJECT_RUNNING_ENV == 3) {
            GCommonApi.BASE_URL = GCommonApi.tencent_url_release;
            GCommonApi.H5_BASE_URL = GCommonApi.tencent_h5_release;
        }
        // The system property gateway.url, when set, names the gateway in place of the above.
        if (System.getProperty("gateway.url") != null) {
            // Only BASE_URL is replaced; H5_BASE_URL keeps the address chosen above.
            GCommonApi.BASE_URL = System.getProperty("gateway.url");
        }
    }
}
