/*
 * Formats the event's two scores, truncated to whole numbers, into the general score string. It
 * throws NullPointerException if either score is null.
 */
package com.meldalor.event.ui.internal

import android.content.Context

import com.meldalor.R
import com.meldalor.event.domain.model.EventData

internal class EventViewModelUtilGetFavoriteQuotesPageClosure(private val event: EventData) : (Context) -> String {
    override fun invoke(context: Context): String =
        context.getString(R.string.general_score, event.score1!!.toInt(), event.score2!!.toInt())
}
