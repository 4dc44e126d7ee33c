/*
 * Reads the system status bar height and the primary configuration locale.
 */
package com.solrerix.ui.core.common.ext

import android.content.res.Resources
import android.os.Build
import java.util.Locale

internal inline val Resources.statusBarHeight
    get() = getIdentifier("status_bar_height", "dimen", "android").run {
        // getIdentifier returns 0 when the platform dimen is not found, so the height falls back
        // to 0.
        if (this > 0) getDimensionPixelSize(this) else 0
    }

val Resources.locale: Locale
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        configuration.locales[0]
    } else {
        configuration.locale
    }
