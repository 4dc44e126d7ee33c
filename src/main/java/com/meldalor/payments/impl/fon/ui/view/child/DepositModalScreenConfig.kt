/*
 * Shared transform that returns the given screen config's copy made with a new modal role as its
 * first argument.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.ScreenRole

internal object DepositModalScreenConfig : Function1<ScreenConfig, ScreenConfig> {
    override fun invoke(p1: ScreenConfig): ScreenConfig =
        p1.copy(ScreenRole.Modal())
}
