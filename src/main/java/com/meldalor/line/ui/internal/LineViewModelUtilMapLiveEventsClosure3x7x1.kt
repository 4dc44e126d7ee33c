/*
 * Formats a sub-event's score as text once a Context is given, by filling R.string.general_score
 * with both scores.
 */
package com.meldalor.line.ui.internal

import android.content.Context

import com.meldalor.R
import com.meldalor.line.domain.data.LineEventData

internal class LineViewModelUtilMapLiveEventsClosure3x7x1(private val subEvent: LineEventData) : (Context) -> String {
    /**
     * Both score1 and score2 must be non-null at call time, since !! throws NullPointerException;
     * each goes through toInt().
     */
    override operator fun invoke(context: Context) =
        context.getString(
            R.string.general_score,
            subEvent.score1!!.toInt(),
            subEvent.score2!!.toInt()
        )
}
