/*
 * Maps every PaymentPayload to ScreenConfig.Modal, ignoring the payload's contents, as a stateless
 * singleton function object.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.payments.ui.data.PaymentPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x6 : (PaymentPayload) -> ScreenConfig {
	override fun invoke(payload: PaymentPayload) = ScreenConfig.Modal
}
