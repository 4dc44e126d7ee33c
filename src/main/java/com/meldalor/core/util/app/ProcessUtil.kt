/*
 * Scans the ActivityManager's running app processes for the given pid and returns that process's
 * name, or null when no entry matches.
 */
package com.meldalor.core.util.app

import android.content.Context
import org.jetbrains.anko.activityManager

object ProcessUtil {

    fun getProcessNameByPid(context: Context, pid: Int): String? {
        val runningAppProcesses = context.activityManager.runningAppProcesses
        for (i in runningAppProcesses) {
            if (i.pid == pid) {
                return i.processName
            }
        }
        return null
    }
}
