package com.meldalor.navigation.api.screen.config

import com.meldalor.navigation.api.screen.properties.OpenScreenBehavior
import com.meldalor.navigation.api.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.api.screen.properties.ScreenRole

data class ScreenConfig(
    val role: ScreenRole,
    val behavior: OpenScreenBehavior,
    val overrideSameScreenPolicy: OverrideSameScreenPolicy
) {

    companion object {

        /**
         * Only this preset opens with Root behaviour, and all five presets use the DoNothing
         * policy.
         */
        val PrimaryRoot = ScreenConfig(
            role = ScreenRole.Primary(),
            behavior = OpenScreenBehavior.Root,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing
        )

        /**
         * Uses the default Primary spec, while PrimaryForward uses the Details spec with the same
         * behaviour and policy.
         */
        val PrimaryForwardMain = ScreenConfig(
            role = ScreenRole.Primary(),
            behavior = OpenScreenBehavior.Forward,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing
        )

        /**
         * Differs from PrimaryForwardMain only in its Details spec, so the screen goes to the
         * details frame.
         */
        val PrimaryForward = ScreenConfig(
            role = ScreenRole.Primary(ScreenRole.Primary.Spec.Details),
            behavior = OpenScreenBehavior.Forward,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing
        )

        val Modal = ScreenConfig(
            role = ScreenRole.Modal(),
            behavior = OpenScreenBehavior.Forward,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing
        )

        /**
         * Differs from Modal only in its Dialog spec.
         */
        val ModalDialog = ScreenConfig(
            role = ScreenRole.Modal(ScreenRole.Modal.Spec.Dialog),
            behavior = OpenScreenBehavior.Forward,
            overrideSameScreenPolicy = OverrideSameScreenPolicy.DoNothing
        )
    }
}
