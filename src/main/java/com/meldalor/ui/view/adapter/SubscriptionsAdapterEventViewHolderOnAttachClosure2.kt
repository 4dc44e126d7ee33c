/*
 * Consumer that applies each emitted TimerData to the holder's current item through updateTimer,
 * and skips it while no item is bound.
 */
package com.meldalor.ui.view.adapter

import io.reactivex.functions.Consumer

internal class SubscriptionsAdapterEventViewHolderOnAttachClosure2(
    private val holder: SubscriptionsAdapter.EventViewHolder
) : Consumer<SubscriptionsAdapter.TimerData> {
    override fun accept(data: SubscriptionsAdapter.TimerData) {
        holder.item?.let {
            holder.updateTimer(it, data)
        }
    }
}
