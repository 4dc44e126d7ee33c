/*
 * Sets up the transfer message row. Tapping its icon calls the edit callback, and each bind shows
 * the item's message.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.zalvovik.mobile.paymentsdk.R

internal class EditMessageAdapterBinder(
    private val editMessageClickListener: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<TransferMessageItem, TextIconBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<TransferMessageItem, TextIconBinding>
    ) {
        holder.binding.icon.setOnClickListener {
            editMessageClickListener()
        }
        holder.bind(TransferMessageBinder(holder))
    }

    class TransferMessageBinder(
        private val holder: AdapterDelegateViewBindingViewHolder<TransferMessageItem, TextIconBinding>
    ) : (List<Any>) -> Unit {
        override fun invoke(payloads: List<Any>) {
            // A message that is blank or only whitespace is replaced by the
            // cp_default_transfer_message string. Payloads are ignored, so every bind redraws the
            // text.
            holder.binding.secondaryText.text = holder.item.message.takeIf { it.isNotBlank() }
                ?: holder.context.getString(R.string.cp_default_transfer_message)
        }
    }
}
