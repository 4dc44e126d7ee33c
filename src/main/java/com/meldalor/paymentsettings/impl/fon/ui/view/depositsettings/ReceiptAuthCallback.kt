/*
 * Callback that forwards a receipt auth click to DepositSettingsFragment.onAuthClickListener.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

internal class ReceiptAuthCallback(private val fragment: DepositSettingsFragment) : () -> Unit {

    override fun invoke() {
        fragment.onAuthClickListener()
    }
}
