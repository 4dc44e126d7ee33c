/*
 * Builds a card-list adapter that diffs list updates in the background and sends each item to one
 * of two delegates. The caller supplies both click callbacks, and card removal goes only to the
 * first delegate.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

internal fun createCardsAdapter(
    onCardClicked: (CardListItem) -> Unit,
    onRemoveCardClicked: (CardListItem.Card) -> Unit,
): AsyncListDifferDelegationAdapter<CardListItem> {
    val differCallback = object : DiffUtil.ItemCallback<CardListItem>() {
        override fun areContentsTheSame(oldItem: CardListItem, newItem: CardListItem) =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: CardListItem, newItem: CardListItem) =
            newItem.isSameItem(oldItem)

        // The new item is handed to the bind call as its payload, so a delegate can update a
        // visible row from it.
        override fun getChangePayload(oldItem: CardListItem, newItem: CardListItem) = newItem
    }

    val adapter = AsyncListDifferDelegationAdapter(
        differCallback,
        pocketListDelegate(onCardClicked, onRemoveCardClicked),
        actionItemDelegate { onCardClicked.invoke(it) },
    )

    return adapter
}
