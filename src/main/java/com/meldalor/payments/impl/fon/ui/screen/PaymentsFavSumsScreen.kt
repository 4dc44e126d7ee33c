/*
 * Dialog screen for the favourite-sums settings dialog, created by
 * PaymentsFavSumsSettingsDialogFragment.instantiate from its payload.
 */
package com.meldalor.payments.impl.fon.ui.screen

import com.meldalor.navigation.api.screen.BaseDialogScreen
import com.meldalor.payments.api.ui.data.PaymentsFavSumsPayload
import com.meldalor.payments.impl.fon.ui.view.PaymentsFavSumsSettingsDialogFragment

class PaymentsFavSumsScreen(payload: PaymentsFavSumsPayload)
    : BaseDialogScreen<PaymentsFavSumsSettingsDialogFragment,
        PaymentsFavSumsPayload>(payload) {

    override fun getFragment(payload: PaymentsFavSumsPayload) =
        PaymentsFavSumsSettingsDialogFragment.instantiate(payload)

}
