/*
 * Binds a logo list item to its view holder by setting the item's image resource and bottom
 * padding; payloads are ignored, so each bind redraws both.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class LogoBinder(private val holder: AdapterDelegateViewBindingViewHolder<LogoItem, FrameImageBinding>) :
    (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        holder.binding.apply {
            logoItem.setImageResource(holder.item.imageResId)
            logoItem.setPaddings(bottom = holder.item.bottomPaddingPx)
        }
    }
}
