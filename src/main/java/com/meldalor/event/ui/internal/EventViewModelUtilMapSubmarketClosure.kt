/*
 * Builds the general score string from the event's two scores, converted to Int. Either score
 * being null throws.
 */
package com.meldalor.event.ui.internal

import android.content.Context

import com.meldalor.R
import com.meldalor.event.domain.model.EventData

internal class EventViewModelUtilMapSubmarketClosure(private val event: EventData) : (Context) -> String {
    override fun invoke(context: Context): String =
        context.getString(R.string.general_score, event.score1!!.toInt(), event.score2!!.toInt())
}
