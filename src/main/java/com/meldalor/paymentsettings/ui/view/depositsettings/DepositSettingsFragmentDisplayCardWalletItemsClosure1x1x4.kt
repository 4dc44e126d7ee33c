/*
 * One-string callback that passes its argument unchanged to the fragment's showScreenByType and
 * returns nothing to the caller.
 */
package com.meldalor.paymentsettings.ui.view.depositsettings

import com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings.DepositSettingsFragment

internal class DepositSettingsFragmentDisplayCardWalletItemsClosure1x1x4(private val fragment: DepositSettingsFragment) : Function1<String, Unit> { override fun invoke(p1: String) { fragment.showScreenByType(p1) } }
