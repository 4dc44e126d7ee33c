/*
 * Builds the list adapter that diffs a mixed list of Any items and shows them with three
 * delegates: payment info rows, logos and empty spacers. The diff matches PaymentInfoItem rows by
 * key and all other items by equality.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun createAdapter(): AsyncListDifferDelegationAdapter<Any> {
    return AsyncListDifferDelegationAdapter<Any>(
        object : DiffUtil.ItemCallback<Any>() {
            // Matching by key means a PaymentInfoItem whose text changed but whose key stayed the
            // same counts as the same row, so it is updated in place and not removed and
            // reinserted.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
                newItem is PaymentInfoItem && oldItem is PaymentInfoItem -> newItem.key == oldItem.key
                else -> oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        },
        createDelegate(),
        LogoAdapterDelegateFactory.createAdapterDelegate(),
        createEmptySpaceDelegate()
    )
}

/**
 * Binds PaymentInfoItem rows to CpItemInfoBinding via the shared factory, inflater provider and
 * binder.
 */
internal fun createDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<PaymentInfoItem, Any, CpItemInfoBinding>(
        ItemInfoBindingFactory,
        { item, _, _ -> item is PaymentInfoItem },
        ParentInflaterProvider,
        HolderBinder
    )
