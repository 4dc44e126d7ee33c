/*
 * Three-string callback that hands its arguments, in the same order, to the fragment's
 * onEditSubmitClickListener without checking or changing them.
 */
package com.meldalor.paymentsettings.ui.view.depositsettings

import com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings.DepositSettingsFragment

internal class DepositSettingsFragmentDisplayCardWalletItemsClosure1x1x11(private val fragment: DepositSettingsFragment) : Function3<String, String, String, Unit> { override fun invoke(p1: String, p2: String, p3: String) { fragment.onEditSubmitClickListener(p1, p2, p3) } }
