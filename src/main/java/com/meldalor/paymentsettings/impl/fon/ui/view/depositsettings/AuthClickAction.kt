/*
 * Wraps the fragment's auth click handler as a no-argument function object.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

internal class AuthClickAction(
    private val fragment: DepositSettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onAuthClickListener()
    }
}
