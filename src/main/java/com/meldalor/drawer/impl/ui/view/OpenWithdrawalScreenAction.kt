/*
 * Opens the payment screen in withdrawal mode through the fragment's shared screen opening call.
 */
package com.meldalor.drawer.impl.ui.view

import com.meldalor.payments.api.ui.data.PaymentPayload

internal class OpenWithdrawalScreenAction(private val fragment: DrawerFragment) : () -> Unit {

    override fun invoke() {
        fragment.openScreen(PaymentPayload.withdrawal())
    }
}
