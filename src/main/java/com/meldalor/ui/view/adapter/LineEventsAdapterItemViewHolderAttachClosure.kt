/*
 * Wraps the item holder's timerString as an RxJava Function that maps a Long to timer text.
 */
package com.meldalor.ui.view.adapter

import io.reactivex.functions.Function

internal class LineEventsAdapterItemViewHolderAttachClosure(private val holder: LineEventsAdapter.ItemViewHolder): Function<Long, String> {

    override fun apply(t: Long): String {
        return holder.timerString(t)
    }
}
