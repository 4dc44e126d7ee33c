/*
 * Wraps a payment payload as a navigable fragment screen, and the fragment is built from that
 * payload.
 */
package com.meldalor.payments.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.payments.ui.view.PaymentFragment

class PaymentScreen(payload: PaymentPayload) : AppScreen.FragmentScreen<PaymentFragment, PaymentPayload>(payload) {

    override fun getFragment(payload: PaymentPayload): PaymentFragment {
        return PaymentFragment.instantiate(payload)
    }

    override fun getScreenKey(): String {
        // Prefixes the inherited key by payload kind, checking deposit before withdrawal. For
        // example, a payload with both set gets "deposit_" plus the base key, and one with neither
        // keeps the base key unchanged.
        return when {
            payload.depositPayload != null -> "deposit_" + super.getScreenKey()
            payload.withdrawalPayload != null -> "withdrawal_" + super.getScreenKey()
            else -> super.getScreenKey()
        }
    }
}
