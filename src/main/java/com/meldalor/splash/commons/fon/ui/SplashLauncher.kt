/*
 * Starts SplashActivity from the given activity, and restarts the task when that activity carries
 * an intent.
 */
package com.meldalor.splash.commons.fon.ui

import android.app.Activity
import android.content.Intent
import com.meldalor.splash.api.ISplashLauncher
import com.meldalor.splash.commons.fon.ui.view.SplashActivity
import javax.inject.Inject

class SplashLauncher @Inject constructor() : ISplashLauncher {
    override fun launch(activity: Activity) {
        val intent = Intent(activity, SplashActivity::class.java)

        // With a non-null intent, CLEAR_TASK together with NEW_TASK clears the existing task, so
        // the splash becomes its new root.
        activity.intent?.let {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("flag_exit", true)
        }

        activity.startActivity(intent)
    }
}
