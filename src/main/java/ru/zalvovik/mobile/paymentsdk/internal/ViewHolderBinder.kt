package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ViewHolderBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<PaymentInfoItem, DualTextBinding>,
) : Function1<List<PaymentInfoItem>, Unit> {
    /**
     * The list argument is ignored; both texts come from the bound holder item.
     */
    override fun invoke(it: List<PaymentInfoItem>) = with(holder.binding) {
        // The value goes in the first field and the key in the second.
        firstText.setText(holder.item.value)
        secondText.setText(holder.item.key)
    }
}
