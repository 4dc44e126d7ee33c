/*
 * An RxJava Consumer that hands each timer string to the holder's updateTimer, together with the
 * holder's current eventVO.
 */
package com.meldalor.ui.view.adapter

import io.reactivex.functions.Consumer

internal class LineEventsAdapterItemViewHolderAttachClosure2(private val holder: LineEventsAdapter.ItemViewHolder): Consumer<String> {

    override fun accept(t: String) {
        holder.updateTimer(holder.eventVO, t)
    }
}
