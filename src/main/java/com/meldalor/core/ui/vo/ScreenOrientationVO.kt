/*
 * Maps each of two orientations to its ActivityInfo request constant and its Configuration
 * constant, so callers can translate between the two Android encodings from either side.
 */
package com.meldalor.core.ui.vo

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT

enum class ScreenOrientationVO(
        val activityInfoOrientation: Int,
        val configOrientation: Int
) {
    PORTRAIT(SCREEN_ORIENTATION_PORTRAIT, ORIENTATION_PORTRAIT),
    LANDSCAPE(SCREEN_ORIENTATION_LANDSCAPE, ORIENTATION_LANDSCAPE);

    companion object {
        /**
         * Gives null for any value not held by PORTRAIT or LANDSCAPE, such as unspecified or
         * sensor orientations.
         */
        fun fromActivityInfoOrientation(orientation: Int) =
                values().find { it.activityInfoOrientation == orientation }

        fun fromConfigOrientation(orientation: Int) =
                values().find { it.configOrientation == orientation }
    }
}
