/*
 * Passes the given string unchanged to the fragment's openScreenByLink on each invocation.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

internal class OpenScreenByLinkAction(
    private val fragment: DepositSettingsFragment
) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.openScreenByLink(p1)
    }
}
