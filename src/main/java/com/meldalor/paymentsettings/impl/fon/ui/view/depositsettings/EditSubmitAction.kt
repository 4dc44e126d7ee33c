/*
 * Passes its three string arguments, in the same order, to the fragment's
 * onEditSubmitClickListener.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

internal class EditSubmitAction(
    private val fragment: DepositSettingsFragment
) : (String, String, String) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String) {
        fragment.onEditSubmitClickListener(p1, p2, p3)
    }
}
