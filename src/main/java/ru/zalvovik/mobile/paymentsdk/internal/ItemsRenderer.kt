/*
 * Draws a payment info item: the view inside the holder's binding renders the holder's current
 * item.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ItemsRenderer(
    private val holder: AdapterDelegateViewBindingViewHolder<PaymentInfoViewState, PaymentInfoBinding>,
) : (List<Any>) -> Unit {

    /**
     * The payload list is ignored, so every call redraws the whole item.
     */
    override fun invoke(item: List<Any>) {
        holder.binding.paymentInfoView.render(holder.item)
    }
}
