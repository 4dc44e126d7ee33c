package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The saved card rows of the cards list (createCardsAdapter): a click selects the card, the delete
 * icon removes it.
 */
internal fun pocketListDelegate(
    onItemClicked: (CardListItem) -> Unit,
    onRemoveClicked: (CardListItem.Card) -> Unit,
) = adapterDelegateViewBinding<CardListItem.Card, CardListItem, ProductRowBinding>(
    viewBinding = PocketItemViewHolderFactory,
    on = ItemTypeFilter(),
    block = CardAdapterDelegate(onItemClicked, onRemoveClicked),
)

/**
 * The "new card" row of the cards list (createCardsAdapter).
 */
internal fun actionItemDelegate(onItemClicked: (CardListItem) -> Unit) =
    adapterDelegateViewBinding<CardListItem.AddCard, CardListItem, AddPocketItemBinding>(
        viewBinding = ViewBindingInflater2,
        block = CardItemDelegate(onItemClicked),
    )
