/*
 * Binding logic for a QIWI wallet row in an adapter-delegate list. It runs once per view holder:
 * it sets the click handler and registers a bind block that refills the row each time an item is
 * bound.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.view.isGone
import androidx.core.view.isInvisible

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

import ru.zalvovik.mobile.paymentsdk.R

/**
 * Наполнение элемента списка с QIWI-кошельком.
 *
 * @param itemClickedListener обработчик выбора элемента.
 */
internal class QiwiItemDelegate(
    private val itemClickedListener: (QiwiItem) -> Unit
) : (AdapterDelegateViewBindingViewHolder<QiwiItem, ProductRowBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<QiwiItem, ProductRowBinding>) {
        holder.bindQiwiItem(itemClickedListener)
    }

    /**
     * Вешает обработчик нажатия на элемент и заполняет его разметку.
     */
    private fun AdapterDelegateViewBindingViewHolder<QiwiItem, ProductRowBinding>.bindQiwiItem(
        listener: (QiwiItem) -> Unit
    ) {
        // The listener is set once per holder but reads item when clicked, so it reports the item
        // bound at that moment.
        binding.root.setOnClickListener {
            listener(item)
        }
        bind {
            binding.apply {
                icon.setImageResource(R.drawable.cp_ic_bank_qiwi)
                primaryText.setText(getString(R.string.cp_qiwi_wallet))
                secondaryText.setText(item.pocket.pocketName)
                // A blank name removes the secondary text from layout. The checkmark uses
                // invisible instead, so it keeps its space and the row does not shift.
                secondaryText.isGone = item.pocket.pocketName.isBlank()
                checked.isInvisible = !item.checked
            }
        }
    }
}
