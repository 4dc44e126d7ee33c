/*
 * Bundles a screen role, an open behavior and a same-screen policy into one value, with preset
 * combinations kept in the companion.
 */
package com.meldalor.navigation.api.screen.config

import com.meldalor.navigation.api.screen.properties.OpenScreenBehavior
import com.meldalor.navigation.api.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.api.screen.properties.ScreenRole

/**
 * As a data class, equality and copy work over these three fields, so a variant can be derived
 * from a preset.
 */
data class ScreenConfig(
    val role: ScreenRole,
    val openScreenBehavior: OpenScreenBehavior,
    val overrideSameScreenPolicy: OverrideSameScreenPolicy
) {

    /**
     * Every preset uses OverrideSameScreenPolicy.DoNothing; the presets differ only in role, role
     * spec and open behavior.
     */
    companion object {

        /**
         * The only preset using OpenScreenBehavior.Root; the others open Forward.
         */
        val primaryRoot = ScreenConfig(
            role = ScreenRole.Primary(),
            openScreenBehavior = OpenScreenBehavior.Root,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing
        )

        val primaryForwardMain = ScreenConfig(
            role = ScreenRole.Primary(),
            openScreenBehavior = OpenScreenBehavior.Forward,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing
        )

        /**
         * Differs from primaryForwardMain only in passing the Details spec to ScreenRole.Primary.
         */
        val primaryForward = ScreenConfig(
            role = ScreenRole.Primary(ScreenRole.Primary.Spec.Details),
            openScreenBehavior = OpenScreenBehavior.Forward,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing
        )

        val modal = ScreenConfig(
            role = ScreenRole.Modal(),
            openScreenBehavior = OpenScreenBehavior.Forward,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing
        )

        /**
         * Same as modal except for the Dialog spec.
         */
        val modalDialog = ScreenConfig(
            role = ScreenRole.Modal(ScreenRole.Modal.Spec.Dialog),
            openScreenBehavior = OpenScreenBehavior.Forward,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing
        )
    }
}
