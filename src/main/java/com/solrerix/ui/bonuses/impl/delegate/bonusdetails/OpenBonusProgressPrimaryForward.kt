/*
 * Navigation transform that, like the activation one, replaces any input config with
 * ScreenConfig.primaryForward.
 */
package com.solrerix.ui.bonuses.impl.delegate.bonusdetails

import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object OpenBonusProgressPrimaryForward : Function1<ScreenConfig, ScreenConfig?> {
    override fun invoke(it: ScreenConfig): ScreenConfig = ScreenConfig.primaryForward
}
