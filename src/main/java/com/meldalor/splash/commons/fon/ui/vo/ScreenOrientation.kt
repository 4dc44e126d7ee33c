/*
 * Pairs each supported orientation with both its ActivityInfo request constant and its
 * Configuration constant, so callers can translate between the two Android representations.
 */
package com.meldalor.splash.commons.fon.ui.vo

import android.content.pm.ActivityInfo
import android.content.res.Configuration

enum class ScreenOrientation(
    val activityInfoOrientation: Int,
    val configOrientation: Int
) {
    PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, Configuration.ORIENTATION_PORTRAIT),
    LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, Configuration.ORIENTATION_LANDSCAPE);

    companion object {

        /**
         * Returns null for any value other than the two listed, such as an unspecified or sensor
         * orientation.
         */
        fun fromActivityInfoOrientation(orientation: Int): ScreenOrientation? =
            values()
                .firstOrNull { it.activityInfoOrientation == orientation }

        fun fromConfigOrientation(orientation: Int): ScreenOrientation? =
            values()
                .firstOrNull { it.configOrientation == orientation }
    }
}
