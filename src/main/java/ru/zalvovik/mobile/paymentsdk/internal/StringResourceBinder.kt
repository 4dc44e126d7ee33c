/*
 * View-holder bind callback that puts the header item's text resource into the bottom header view;
 * payloads are ignored, so every bind redraws the text fully.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class StringResourceBinder(private val holder: AdapterDelegateViewBindingViewHolder<HeaderItem, HeaderViewBinding>) :
    Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>) {
        with(holder.binding) {
            headerBottom.setStringResource(holder.item.headerText)
        }
    }
}
