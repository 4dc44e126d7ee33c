/*
 * No-argument function that calls the fragment's cancelCardEditing, the same call that several
 * sibling closures also make.
 */
package com.meldalor.paymentsettings.ui.view.depositsettings

import com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings.DepositSettingsFragment

internal class DepositSettingsFragmentDisplayCardWalletItemsClosure1x1x5(private val fragment: DepositSettingsFragment) : Function0<Unit> { override fun invoke() { fragment.cancelCardEditing() } }
