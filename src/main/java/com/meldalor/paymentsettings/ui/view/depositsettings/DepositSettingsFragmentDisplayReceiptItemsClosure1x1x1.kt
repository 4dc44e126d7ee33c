/*
 * Wraps the fragment's onAuthClickListener as a no-argument function, so each invoke makes one
 * call to it.
 */
package com.meldalor.paymentsettings.ui.view.depositsettings

import com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings.DepositSettingsFragment

internal class DepositSettingsFragmentDisplayReceiptItemsClosure1x1x1(private val fragment: DepositSettingsFragment) : Function0<Unit> { override fun invoke() { fragment.onAuthClickListener() } }
