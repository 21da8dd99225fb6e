/*
 * Stand-in for PermissionX (com.permissionx.guolindev, an outside library whose releases need AndroidX): asks Android
 * for runtime permissions through an invisible support fragment, offers a reason dialog for denied ones, and reports
 * the granted and denied lists as the platform answers.
 */
package com.permissionx.guolindev;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.permissionx.guolindev.request.PermissionMediator;

public class PermissionX {
    private PermissionX() {
    }

    public static PermissionMediator init(FragmentActivity activity) {
        return new PermissionMediator(activity);
    }

    public static PermissionMediator init(Fragment fragment) {
        return new PermissionMediator(fragment.requireActivity());
    }
}
