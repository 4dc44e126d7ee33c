/*
 * Contract for starting the splash screen from a given activity.
 */
package com.meldalor.splash.api

import android.app.Activity

interface ISplashLauncher {

    fun launch(activity: Activity)
}
