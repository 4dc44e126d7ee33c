/*
 * Calls the fragment's cancelCardEditing when invoked, taking no arguments and returning Unit.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

internal class CancelCardEditingAction13(
    private val fragment: DepositSettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.cancelCardEditing()
    }
}
