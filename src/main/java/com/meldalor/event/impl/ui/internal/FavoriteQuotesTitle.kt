/*
 * Formats the event's two scores into the general score string; invoking it throws
 * NullPointerException if either score1 or score2 is null.
 */
package com.meldalor.event.impl.ui.internal

import android.content.Context
import com.solrerix.domain.event.model.EventData
import com.meldalor.event.impl.R

internal class FavoriteQuotesTitle(private val event: EventData) : (Context) -> String {
    override fun invoke(context: Context) = context.getString(
        R.string.general_score,
        event.scoreInfo.score1!!,
        event.scoreInfo.score2!!
    )
}
