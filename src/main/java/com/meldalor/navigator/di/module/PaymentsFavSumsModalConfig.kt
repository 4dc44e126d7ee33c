/*
 * Maps every PaymentsFavSumsPayload to the modal dialog screen config; the payload's contents are
 * never read, so all such screens open the same way.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.payments.api.ui.data.PaymentsFavSumsPayload

object PaymentsFavSumsModalConfig : (PaymentsFavSumsPayload) -> ScreenConfig {
    override fun invoke(
        registerDefaultScreenConfig: PaymentsFavSumsPayload
    ): ScreenConfig {
        return ScreenConfig.modalDialog
    }
}
