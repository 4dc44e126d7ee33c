/*
 * Combines the role a screen opens in, how it is opened and its same-screen override policy, and
 * offers four preset combinations. The presets are created once in the companion and shared, and
 * every preset uses DoNothing as its policy.
 */
package com.meldalor.navigation.ui.screen.config

import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.android.screen.properties.ScreenRole

data class ScreenConfig(
    val role: ScreenRole,
    val behavior: OpenScreenBehavior,
    val overrideSameScreenPolicy: OverrideSameScreenPolicy,
) {
    companion object {
        /**
         * Primary role with Root behavior.
         */
        val PrimaryRoot: ScreenConfig = ScreenConfig(
            role = ScreenRole.Primary(),
            behavior = OpenScreenBehavior.Root,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing,
        )
        /**
         * Differs from PrimaryRoot only in its Forward behavior.
         */
        val PrimaryForward: ScreenConfig = ScreenConfig(
            role = ScreenRole.Primary(),
            behavior = OpenScreenBehavior.Forward,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing,
        )
        /**
         * Forward in a Modal role built with its default spec.
         */
        val Modal: ScreenConfig = ScreenConfig(
            role = ScreenRole.Modal(),
            behavior = OpenScreenBehavior.Forward,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing,
        )
        /**
         * Same as Modal except that the role is given the Dialog spec explicitly.
         */
        val ModalDialog: ScreenConfig = ScreenConfig(
            role = ScreenRole.Modal(ScreenRole.Modal.Spec.Dialog),
            behavior = OpenScreenBehavior.Forward,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing,
        )
    }
}
