/*
 * Reads the platform's status_bar_height dimension and returns 0 when the platform defines none.
 */
package com.meldalor.android.extension

import android.content.res.Resources

/** Gets status bar height. */
fun Resources.getStatusBarHeight(): Int {
    val resourceId = getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) getDimensionPixelSize(resourceId) else 0
}

val Resources.statusBarHeight: Int
    /**
     * JvmName keeps this getter from clashing with getStatusBarHeight() on the JVM.
     */
    @JvmName("statusBarHeightValue") get() = getStatusBarHeight()
