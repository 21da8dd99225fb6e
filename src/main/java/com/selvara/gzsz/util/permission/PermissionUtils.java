package com.selvara.gzsz.util.permission;

import com.selvara.gome.gcommon.util.GPermissionUtils;

/**
 * The app's name for gcommon's GPermissionUtils: the same requests, callbacks and
 * PermissionActivity.
 */
public final class PermissionUtils extends GPermissionUtils {
    private PermissionUtils() {
    }
}
