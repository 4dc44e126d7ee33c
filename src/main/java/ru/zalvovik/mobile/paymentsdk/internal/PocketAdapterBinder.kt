package ru.zalvovik.mobile.paymentsdk.internal

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class PocketAdapterBinder(
    private val lifecycleOwner: LifecycleOwner
) : (AdapterDelegateViewBindingViewHolder<WalletListItem.PocketListItem, ProductRowBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<WalletListItem.PocketListItem, ProductRowBinding>
    ) {
        // Gives the description view the host lifecycle owner before binding, so its observers
        // follow that owner.
        holder.binding.topRightProductDescription.lifecycleOwner = lifecycleOwner

        holder.bind(WalletTextDelegateHolder(holder))
    }
}
