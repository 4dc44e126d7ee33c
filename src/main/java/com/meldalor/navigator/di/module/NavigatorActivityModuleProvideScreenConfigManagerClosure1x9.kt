/*
 * Maps a payment payload to the ScreenConfig.modal screen configuration, which is returned without
 * reading the payload's fields.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.payments.ui.data.PaymentPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x9 : Function1<PaymentPayload, ScreenConfig> {
    override operator fun invoke(payload: PaymentPayload) = ScreenConfig.modal
}
