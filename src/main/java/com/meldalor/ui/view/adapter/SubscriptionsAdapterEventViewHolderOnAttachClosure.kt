/*
 * Maps a millisecond time to TimerData through holder.timerData, passing the bound item's timer,
 * or null when no item is bound.
 */
package com.meldalor.ui.view.adapter

import io.reactivex.functions.Function

internal class SubscriptionsAdapterEventViewHolderOnAttachClosure(
    private val holder: SubscriptionsAdapter.EventViewHolder
) : Function<Long, SubscriptionsAdapter.TimerData> {
    override fun apply(currentTimeMillis: Long) = holder.item?.timer
        .let {
            holder.timerData(it, currentTimeMillis)
        }
}
