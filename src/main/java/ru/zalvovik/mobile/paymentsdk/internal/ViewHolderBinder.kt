/*
 * Binds a payment info item to its view binding, showing the value as primary text and the key as
 * secondary text; the payload list passed in is ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ViewHolderBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<PaymentInfoItem, CpItemInfoBinding>,
) : Function1<List<Any>, Unit> {
    override fun invoke(it: List<Any>) = with(holder.binding) {
        primaryText.setText(holder.item.value)
        secondaryText.setText(holder.item.key)
    }
}
