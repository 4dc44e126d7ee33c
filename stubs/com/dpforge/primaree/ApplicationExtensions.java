// Stand-in for dpforge's primaree library (com.dpforge.primaree.ApplicationExtensions), which no
// registry serves; only the member that the Dradadex SDK's ApplicationWrapper calls.
package com.dpforge.primaree;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public final class ApplicationExtensions {
    private ApplicationExtensions() {
    }

    /** Tells whether this is the app's primary process (the one named after the package). */
    public static boolean isPrimaryProcess(Context context) {
        String name = Application.getProcessName();
        if (name == null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        name = info.processName;
                    }
                }
            }
        }
        return name == null || name.equals(context.getPackageName());
    }
}
