/*
 * Callback that takes a ReceiptsPreferredChannel and forwards it to the fragment's
 * onReceiptChannelClickListener, so the chosen value reaches the fragment unchanged.
 */
package com.meldalor.paymentsettings.ui.view.depositsettings

import com.meldalor.core.profile.api.domain.data.ReceiptsPreferredChannel
import com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings.DepositSettingsFragment

internal class DepositSettingsFragmentDisplayReceiptItemsClosure1x1x3(private val fragment: DepositSettingsFragment) : Function1<ReceiptsPreferredChannel, Unit> { override fun invoke(p1: ReceiptsPreferredChannel) { fragment.onReceiptChannelClickListener(p1) } }
