/*
 * Sets up the list row that offers adding a new card. Each holder gets a click handler that
 * reports its item, and a binder that shows the new-card caption and a check mark.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.zalvovik.mobile.paymentsdk.R

/**
 * [AdapterDelegate] для создания элемента нового способа оплаты
 */
internal class CardItemDelegate(
    private val itemClickedListener: (CardListItem) -> Unit,
) :
    (AdapterDelegateViewBindingViewHolder<CardListItem.AddCard, AddPocketItemBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<CardListItem.AddCard, AddPocketItemBinding>) {
        // The handler reads holder.item when the click happens, so it reports the item bound at
        // that moment.
        holder.binding.root.setOnClickListener {
            itemClickedListener(holder.item)
        }
        holder.bind(CardItemBinder(holder))
    }

    class CardItemBinder(
        private val holder: AdapterDelegateViewBindingViewHolder<CardListItem.AddCard, AddPocketItemBinding>
    ) : (List<Any>) -> Unit {

        override fun invoke(payloads: List<Any>) {
            holder.binding.apply {
                caption.apply {
                    text = holder.getString(
                        R.string.cp_new_card
                    )
                }
                // When the item is unchecked, setting isVisible to false hides the check mark with
                // GONE.
                check.isVisible = holder.item.checked
            }
        }
    }
}
