/*
 * Opens the deposit screen with profil as its source, the same request OpenDepositScreenAction
 * sends.
 */
package com.meldalor.drawer.impl.ui.view

import com.meldalor.payments.api.ui.data.PaymentPayload

internal class OpenProfileDepositAction(private val fragment: DrawerFragment) : () -> Unit {

    override fun invoke() {
        fragment.openScreen(PaymentPayload.deposit(fromScreen = PaymentPayload.DepositFromScreen.profil))
    }
}
