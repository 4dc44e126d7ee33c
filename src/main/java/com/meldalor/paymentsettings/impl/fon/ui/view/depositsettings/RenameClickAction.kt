/*
 * Forwards the single string argument to the fragment's onRenameClickListener, returning Unit.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

internal class RenameClickAction(
    private val fragment: DepositSettingsFragment
) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.onRenameClickListener(p1)
    }
}
