/*
 * Fills a DualTextBinding row from its PrimaryTextItem by setting the item's string resource on
 * the secondary text; payloads are ignored, so each call rebinds in full.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class PrimaryTextItemBinder<T : List<*>>(
    private val holder: AdapterDelegateViewBindingViewHolder<PrimaryTextItem, DualTextBinding>,
) : (T) -> Unit {

    override fun invoke(payloads: T) {
        with(holder.binding) {
            val item = holder.item

            secondaryText.setStringResource(item.text)
        }
    }
}
