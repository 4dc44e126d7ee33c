/*
 * Runs once for each created holder and registers a ViewHolderBinder over that holder as its bind
 * callback.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal val HolderBinder: AdapterDelegateViewBindingViewHolder<PaymentInfoItem, CpItemInfoBinding>.() -> Unit = {
    bind(ViewHolderBinder(holder = this))
}
