/*
 * Builds the general score string from score1 and score2 of the event; a null score makes the call
 * throw NullPointerException.
 */
package com.meldalor.event.impl.ui.internal

import android.content.Context
import com.solrerix.domain.event.model.EventData
import com.meldalor.event.impl.R

internal class SubmarketTitle(private val event: EventData) : (Context) -> String {
    override fun invoke(context: Context) = context.getString(
        R.string.general_score,
        event.scoreInfo.score1!!,
        event.scoreInfo.score2!!
    )
}
