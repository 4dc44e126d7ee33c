/*
 * Screen config transform that returns a copy of the given ScreenConfig with the stored modal role
 * and Root open behavior, leaving every other field unchanged.
 */
package com.meldalor.core.ui.view.activity

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.OpenScreenBehavior
import com.meldalor.navigation.api.screen.properties.ScreenRole

internal class PasswordChangeScreenConfig(private val role: ScreenRole.Modal) : (ScreenConfig) -> ScreenConfig {
    override fun invoke(screenConfig: ScreenConfig): ScreenConfig {
        return screenConfig.copy(role = role, openScreenBehavior = OpenScreenBehavior.Root)
    }
}
