package com.meldalor.paymentsettings.ui.view.depositsettings

import com.meldalor.sdk.client.model.ReceiptsPreferredChannel

/**
 * Passes the chosen receipts channel unchanged to the fragment's onReceiptChannelClickListener.
 */
internal class DepositSettingsFragmentDisplayReceiptItemsClosure1x1x3(private val fragment: DepositSettingsFragment) : Function1<ReceiptsPreferredChannel, Unit> { override fun invoke(p1: ReceiptsPreferredChannel) { fragment.onReceiptChannelClickListener(p1) } }
