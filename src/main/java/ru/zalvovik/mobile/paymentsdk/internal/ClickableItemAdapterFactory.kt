/*
 * Builds a list adapter for pocket items that diffs list updates in the background and renders
 * every item through one view-binding delegate, passing each tap to the caller's callback.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal object ClickableItemAdapterFactory {
    @JvmStatic
    fun createAdapter(
        onItemClicked: (QiwiItem) -> Unit
    ): AsyncListDifferDelegationAdapter<QiwiItem> =
        AsyncListDifferDelegationAdapter(
            object : DiffUtil.ItemCallback<QiwiItem>() {
                // Items are matched by pocket code, so a changed pocket with the same code is updated
                // in place rather than removed and reinserted.
                override fun areItemsTheSame(
                    oldItem: QiwiItem,
                    newItem: QiwiItem
                ) = oldItem.pocket.pocketCode == newItem.pocket.pocketCode

                // Content equality relies on the item's equals, so a change in any compared field
                // causes a rebind.
                override fun areContentsTheSame(
                    oldItem: QiwiItem,
                    newItem: QiwiItem
                ): Boolean = oldItem == newItem

                // Returning the new item as the payload means it arrives in the bind payloads when
                // contents differ, instead of a full rebind with no payload.
                override fun getChangePayload(oldItem: QiwiItem, newItem: QiwiItem): Any =
                    newItem
            },
            adapterDelegateViewBinding<QiwiItem, QiwiItem, ProductRowBinding>(
                PocketItemViewHolderFactory,
                QiwiItemInstancePredicate(),
                InflaterFactory,
                QiwiItemDelegate { onItemClicked(it) }
            )
        )
}
