/*
 * Formats the event's two scores into the localized general-score string, using the given
 * Context's resources.
 */
package com.meldalor.event.impl.domain.internal

import android.content.Context
import com.meldalor.event.impl.R

internal class GeneralScoreFormatter(
    private val generalInfo: EventHeaderGeneralInfo
) : (Context) -> String {
    override fun invoke(context: Context): String {
        return context.getString(R.string.general_score, generalInfo.score1, generalInfo.score2)
    }
}
