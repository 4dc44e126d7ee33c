/*
 * Builds a list adapter for YmItem rows with one view-binding delegate. Diffing runs through
 * AsyncListDiffer, which computes changes off the main thread; clicks reach the caller's callback
 * through the delegate.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.recyclerview.widget.DiffUtil

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal object SummaryAdapterFactory {

    fun createAdapter(
        onItemClicked: (YmItem) -> Unit
    ): AsyncListDifferDelegationAdapter<YmItem> {

        val diffUtil = object : DiffUtil.ItemCallback<YmItem>() {
            // Identity comes from the pocket code, so changed content with the same code animates
            // as an update.
            override fun areItemsTheSame(
                oldItem: YmItem,
                newItem: YmItem
            ): Boolean = newItem.pocket.pocketCode == oldItem.pocket.pocketCode

            // Relies on YmItem's equals; if it reports a difference, the row is rebound.
            override fun areContentsTheSame(
                oldItem: YmItem,
                newItem: YmItem
            ): Boolean = oldItem == newItem

            // The whole new item is the payload, so a bind with payloads can read it directly
            // instead of doing a full rebind.
            override fun getChangePayload(oldItem: YmItem, newItem: YmItem): Any? = newItem
        }

        // Clicks in bound rows go to onItemClicked through WalletItemDelegate.
        val adapterDelegate = adapterDelegateViewBinding<YmItem, YmItem, ProductRowBinding>(
            PocketItemInflater,
            ShowFilterPredicate(),
            ParentInflaterProvider,
            WalletItemDelegate { onItemClicked(it) }
        )

        return AsyncListDifferDelegationAdapter(
            diffUtil,
            adapterDelegate
        )
    }
}
