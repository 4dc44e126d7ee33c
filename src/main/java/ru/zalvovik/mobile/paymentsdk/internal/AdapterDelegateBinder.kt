/*
 * Binds a transfer-phone list item holder by passing bind a ChooseBankTextUpdater built around
 * that same holder.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object AdapterDelegateBinder : (AdapterDelegateViewBindingViewHolder<TransferPhoneItem, FrameLayoutBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<TransferPhoneItem, FrameLayoutBinding>) {
        holder.bind(ChooseBankTextUpdater(holder))
    }
}
