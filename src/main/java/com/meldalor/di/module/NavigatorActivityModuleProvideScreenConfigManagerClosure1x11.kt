/*
 * Returns ScreenConfig.Modal for any DepositLimitsPayload; the argument is unused, so each call on
 * this stateless object gives the same value.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x11 : (DepositLimitsPayload) -> ScreenConfig {

    override fun invoke(payload: DepositLimitsPayload): ScreenConfig = ScreenConfig.Modal
}
