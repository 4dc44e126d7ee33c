package com.meldalor.ui.view.adapter

import io.reactivex.functions.Function

/**
 * Turns a current time in milliseconds into timer text: "-:-" for a stale item that has a timer,
 * the formatted timer otherwise, or empty when there is no timer.
 */
internal class BetSlipAdapterQuotesViewHolderOnAttachClosure(private val holder: BetSlipAdapter.QuotesViewHolder) : Function<Long, String> {

    override fun apply(currentTimeMillis: Long): String {
        val vo = holder.data
        return when {
            vo.timerVO != null && vo.isStale -> "-:-"
            else -> vo.timerVO?.formattedCurrentTimer(currentTimeMillis).orEmpty()
        }
    }
}
