/*
 * Delivers the string argument unchanged to the fragment's onRemoveClickListener when invoked.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

internal class RemoveClickAction(
    private val fragment: DepositSettingsFragment
) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.onRemoveClickListener(p1)
    }
}
