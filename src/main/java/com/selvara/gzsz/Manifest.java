/*
 * Holds the Android camera permission-group name as a string constant.
 */
package com.selvara.gzsz;

public final class Manifest {
    public static final class permission_group {
        public static final String CAMERA = "android.permission-group.CAMERA";
    }
}
