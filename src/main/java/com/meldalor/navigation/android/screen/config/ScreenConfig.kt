/*
 * Bundles a screen's role, opening behavior and same-screen override policy into one immutable
 * value, with ready presets in the companion; as a data class, its equality and copy follow these
 * three fields.
 */
package com.meldalor.navigation.android.screen.config

import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.android.screen.properties.ScreenRole

data class ScreenConfig(
    val role: ScreenRole,
    val behavior: OpenScreenBehavior,
    val overrideSameScreenPolicy: OverrideSameScreenPolicy
) {
    /**
     * All presets use the DoNothing override policy and differ only in role and behavior.
     */
    companion object {
        /**
         * ScreenConfigManager returns this preset when a payload class has no registered config.
         */
        val PrimaryRoot = ScreenConfig(
            role = ScreenRole.Primary(),
            behavior = OpenScreenBehavior.Root,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing
        )

        val PrimaryForward = ScreenConfig(
            role = ScreenRole.Primary(),
            behavior = OpenScreenBehavior.Forward,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing
        )

        val Modal = ScreenConfig(
            role = ScreenRole.Modal(),
            behavior = OpenScreenBehavior.Forward,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing
        )

        /**
         * Same as Modal except that its role carries the Dialog spec.
         */
        val ModalDialog = ScreenConfig(
            role = ScreenRole.Modal(ScreenRole.Modal.Spec.Dialog),
            behavior = OpenScreenBehavior.Forward,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing
        )
    }
}
