/*
 * Opens the payment screen in deposit mode, tagging the request as coming from the profil screen.
 */
package com.meldalor.drawer.impl.ui.view

import com.meldalor.payments.api.ui.data.PaymentPayload

internal class OpenDepositScreenAction(private val fragment: DrawerFragment) : () -> Unit {

    override fun invoke() {
        fragment.openScreen(
            PaymentPayload.deposit(fromScreen = PaymentPayload.DepositFromScreen.profil)
        )
    }
}
