/*
 * Holds three shared string keys for screen key, role and frame spec.
 */
package com.meldalor.navigation.api.screen

object ScreenConstants {
    val KEY = "screen_key"

    val ROLE = "screen_role"
    val FRAME_SPEC = "screen_frame_spec"
}
