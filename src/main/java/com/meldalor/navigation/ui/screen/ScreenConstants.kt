/*
 * Shared string keys for a screen's key, role and frame spec entries.
 */
package com.meldalor.navigation.ui.screen

object ScreenConstants {
    val KEY = "screen_key"
    val ROLE = "screen_role"
    val FRAME_SPEC = "screen_frame_spec"
}
