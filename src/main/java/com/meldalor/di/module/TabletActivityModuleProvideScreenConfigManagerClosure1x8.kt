/*
 * Maps every DepositLimitsPayload to ScreenConfig.Modal, ignoring the payload's contents, so all
 * such screens share one configuration.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x8 : (DepositLimitsPayload) -> ScreenConfig {
	override fun invoke(payload: DepositLimitsPayload) = ScreenConfig.Modal
}
