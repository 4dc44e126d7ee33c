/*
 * Routes the string it is invoked with to the fragment's showScreenByType method.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

internal class ShowScreenByTypeAction(
    private val fragment: DepositSettingsFragment
) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.showScreenByType(p1)
    }
}
