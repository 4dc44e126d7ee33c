/*
 * Maps every deposit limits payload to the modal screen configuration; the payload is accepted but
 * none of its fields are read.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x8 : (DepositLimitsPayload) -> ScreenConfig {
    override fun invoke(payload: DepositLimitsPayload) = ScreenConfig.Modal
}
