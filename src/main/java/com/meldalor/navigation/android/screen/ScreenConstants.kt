/*
 * Intent or argument key strings for a screen's key, role and frame spec.
 */
package com.meldalor.navigation.android.screen

object ScreenConstants {
    val KEY = "screen_key"
    val ROLE = "screen_role"
    val FRAME_SPEC = "screen_frame_spec"
}
