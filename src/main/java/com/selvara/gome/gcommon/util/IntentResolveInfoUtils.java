package com.selvara.gome.gcommon.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class IntentResolveInfoUtils {

    /**
     * Resolves an implicit intent to an activity of this app (same package and process) and
     * returns an explicit copy of it, or null when none of the app's activities answers it.
     */
    public static Intent fixedIntentByProcessName(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        if (infos == null) {
            return null;
        }
        String processName = context.getApplicationInfo().processName;
        for (ResolveInfo info : infos) {
            if (info.activityInfo == null
                    || !context.getPackageName().equals(info.activityInfo.packageName)) {
                continue;
            }
            if (processName == null || processName.equals(info.activityInfo.processName)
                    || info.activityInfo.processName == null) {
                Intent fixed = new Intent(intent);
                fixed.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                return fixed;
            }
        }
        return null;
    }
}
