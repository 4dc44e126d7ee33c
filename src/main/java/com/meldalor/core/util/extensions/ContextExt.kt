/*
 * Display size helpers that read the status and navigation bar heights from the platform's android
 * dimen resources. getDisplayDimensions combines these heights with the display's regular and real
 * metrics to estimate the usable height.
 */
package com.meldalor.core.util.extensions

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager

fun Context.getDisplayDimensions() = DisplayMetrics().let {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay

    display.getMetrics(it)
    val width = it.widthPixels
    val height = it.heightPixels

    display.getRealMetrics(it)
    val realHeight = it.heightPixels

    val statusHeight = getStatusBarHeight()
    val navHeight = getNavigationBarHeight()
    val diff = realHeight - height

    // Example: height 2000, real height 2130, navigation bar 130 and status bar 60 give diff =
    // 130, so the result is 2000 - 60 + 130 = 2070. A diff of 0 gives 1940, and any other diff
    // keeps 2000.
    val correctedHeight = if (diff == 0 || diff == navHeight) height - statusHeight + (if (diff == navHeight) navHeight else 0) else height
    Point(width, correctedHeight)
}

fun Context.getStatusBarHeight(): Int {
    val statusBarHeightResId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (statusBarHeightResId > 0) resources.getDimensionPixelSize(statusBarHeightResId) else 0
}

fun Context.getNavigationBarHeight(): Int {
    val statusBarHeightResId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (statusBarHeightResId > 0) resources.getDimensionPixelSize(statusBarHeightResId) else 0
}
