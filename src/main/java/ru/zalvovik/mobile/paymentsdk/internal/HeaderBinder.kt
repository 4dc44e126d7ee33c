/*
 * Binder run for each header view holder. It sets a StringResourceBinder, built from that holder,
 * as the holder's bind callback.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object HeaderBinder : (
    @JvmSuppressWildcards AdapterDelegateViewBindingViewHolder<HeaderItem, HeaderViewBinding>,
) -> Unit {

    override fun invoke(
        binding: AdapterDelegateViewBindingViewHolder<HeaderItem, HeaderViewBinding>,
    ) {
        binding.bind(StringResourceBinder(binding))
    }
}
