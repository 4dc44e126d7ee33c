/*
 * Rewrites a screen configuration based on the owning fragment's role: a modal owner gets a fresh
 * modal config, and any other owner keeps its own.
 */
package com.solrerix.bets.impl.ui.view

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.ScreenRole

private class BettingHistoryModalConfigTransform(private val owner: BettingHistoryFragment) : (ScreenConfig) -> ScreenConfig {
    override fun invoke(config: ScreenConfig): ScreenConfig {
        return if (owner.role is ScreenRole.Modal) {
            ScreenConfig.modal.copy(ScreenRole.Modal(ScreenRole.Modal.Spec.InContainer(1)))
        } else {
            // Non-modal roles get back the same config object they passed in.
            config
        }
    }
}
