/*
 * Navigation screen for the payment fragment; it prefixes the screen key with the flow, so deposit
 * and withdrawal screens get distinct keys.
 */
package com.meldalor.payments.impl.fon.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.payments.impl.fon.ui.view.PaymentFragment

class PaymentScreen(
        payload: PaymentPayload
) : AppScreen.FragmentScreen<PaymentFragment, PaymentPayload>(payload) {

    override fun getFragment(payload: PaymentPayload) = PaymentFragment.instantiate(payload)

    /**
     * Deposit is checked first, so a payload with both wins deposit; e.g. key K becomes deposit_K.
     */
    override fun getScreenKey(): String = when {
        payload.depositPayload != null -> "deposit_${super.getScreenKey()}"
        payload.withdrawalPayload != null -> "withdrawal_${super.getScreenKey()}"
        else -> super.getScreenKey()
    }

}
