/*
 * Triggers the fragment's onNewCardWalletClickListener each time this no-argument function is
 * invoked.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

internal class NewCardWalletClickAction(
    private val fragment: DepositSettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onNewCardWalletClickListener()
    }
}
