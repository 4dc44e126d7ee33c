/*
 * Builds an uppercase date-and-time label for an event start, deferring all formatting until a
 * Context is supplied, so the object can be created without one and rendered later.
 */
package com.meldalor.search.impl.fon.ui.viewmodel.internal

import android.content.Context
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.search.impl.R

internal class EventDateTimeLabel(
    private val dateFormatFactory: IDateFormatFactory,
    private val startTimeMillis: Long
) : (Context) -> String {

    override fun invoke(context: Context): String {
        // The verbal date is resolved against the context and the time of day is formatted
        // directly, and the filled template is uppercased as a whole.
        return context.getString(
            R.string.line_date_time,
            dateFormatFactory.dateWithoutYearVerbal
                .formatToVO(startTimeMillis).get(context),
            dateFormatFactory.timeOnly.format(startTimeMillis)
        )
            .uppercase()
    }
}
