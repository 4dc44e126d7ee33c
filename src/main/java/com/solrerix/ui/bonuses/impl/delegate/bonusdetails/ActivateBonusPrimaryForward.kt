/*
 * Screen-config transform that ignores its input config and always returns
 * ScreenConfig.primaryForward.
 */
package com.solrerix.ui.bonuses.impl.delegate.bonusdetails

import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object ActivateBonusPrimaryForward : Function1<ScreenConfig, ScreenConfig?> {
    override fun invoke(it: ScreenConfig): ScreenConfig {
        return ScreenConfig.primaryForward
    }
}
