/*
 * Passes the tapped ReceiptsPreferredChannel unchanged to the fragment's
 * onReceiptChannelClickListener, for the receipt channel rows.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

import com.meldalor.core.profile.api.domain.data.ReceiptsPreferredChannel

internal class ReceiptChannelClickCallback(private val fragment: DepositSettingsFragment) :
    (ReceiptsPreferredChannel) -> Unit {

    override fun invoke(channel: ReceiptsPreferredChannel) {
        fragment.onReceiptChannelClickListener(channel)
    }
}
