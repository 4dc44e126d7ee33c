/*
 * Turns the fragment's onNewCardWalletClickListener into a no-argument function, calling it once
 * each time it is invoked.
 */
package com.meldalor.paymentsettings.ui.view.depositsettings

import com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings.DepositSettingsFragment

internal class DepositSettingsFragmentDisplayCardWalletItemsClosure1x1x3(private val fragment: DepositSettingsFragment) : Function0<Unit> { override fun invoke() { fragment.onNewCardWalletClickListener() } }
