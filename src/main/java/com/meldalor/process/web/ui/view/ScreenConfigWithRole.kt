/*
 * Returns a copy of a screen config with role set to the fragment's current role, leaving the
 * input unchanged.
 */
package com.meldalor.process.web.ui.view

import com.meldalor.navigation.api.screen.config.ScreenConfig

internal class ScreenConfigWithRole(private val fragment: ProcessWebFragment) : (ScreenConfig) -> ScreenConfig {
    override fun invoke(config: ScreenConfig): ScreenConfig {
        return config.copy(role = fragment.role)
    }
}
