/*
 * Reads the screen size and the platform's status bar and navigation bar heights.
 * getDisplayDimensions combines them to estimate the height available below the status bar.
 */
@file:JvmName("ContextExtKt")

package com.meldalor.core.util.extensions

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import org.jetbrains.anko.windowManager

fun Context.getDisplayDimensions(): Point {
    val displayMetrics = DisplayMetrics()
    val defaultDisplay = windowManager.defaultDisplay
    defaultDisplay.getMetrics(displayMetrics)
    val width = displayMetrics.widthPixels
    val realHeight = displayMetrics.heightPixels
    defaultDisplay.getRealMetrics(displayMetrics)
    // The height from getMetrics is compared with the one from getRealMetrics. When they differ by
    // 0 or by exactly the navigation bar height, the status bar is subtracted and the navigation
    // bar added back. For example, 2274 versus 2400 with nav 126 and status 63 gives 2337. Any
    // other difference leaves the height unchanged.
    var height = realHeight
    val heightWithSystemUI = displayMetrics.heightPixels
    val statusBarHeight = getStatusBarHeight()
    val navigationBarHeight = getNavigationBarHeight()
    val diff = heightWithSystemUI - height
    if (diff == 0 || diff == navigationBarHeight) {
        height -= statusBarHeight
        if (diff == navigationBarHeight) {
            height += navigationBarHeight
        }
    }
    return Point(width, height)
}

fun Context.getStatusBarHeight(): Int {
    // Returns 0 when the platform defines no such dimen, as does getNavigationBarHeight.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

fun Context.getNavigationBarHeight(): Int {
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}
