/*
 * Finds the current process's name: from Application.getProcessName on Android P and later,
 * otherwise by matching this pid against ActivityManager's running processes, and otherwise the
 * package name.
 */
package com.mimedex.rylibrary.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public class SystemUtil {
    /** The name of the process this code runs in; the package name (main process) when unknown. */
    public static String getProcessName(Context context) {
        String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The running-process list can be null, so it is checked before the loop; only the entry
        // whose pid equals this process's sets the name.
        if (name == null && am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) name = info.processName;
            }
        }
        return name != null ? name : context.getPackageName();
    }
}
