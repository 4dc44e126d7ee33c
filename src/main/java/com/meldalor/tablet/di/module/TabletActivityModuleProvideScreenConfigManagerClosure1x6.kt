/*
 * Maps every payment payload to the modal screen configuration, returning the same value whatever
 * it holds.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.payments.ui.data.PaymentPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x6 : (PaymentPayload) -> ScreenConfig {
    override fun invoke(payload: PaymentPayload) = ScreenConfig.Modal
}
