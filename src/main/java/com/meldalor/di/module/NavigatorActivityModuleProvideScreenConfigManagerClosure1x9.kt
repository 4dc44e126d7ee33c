/*
 * Gives every payment payload the Modal screen configuration; being internal, this mapping is
 * visible only within its own Kotlin module.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.payments.ui.data.PaymentPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x9 : (PaymentPayload) -> ScreenConfig {
    override fun invoke(payload: PaymentPayload): ScreenConfig {
        return ScreenConfig.Modal
    }
}
