/*
 * Produces a short date-and-time label for an event, formatted only when a Context is passed in,
 * and left in the case the resource gives it.
 */
package com.meldalor.search.impl.fon.ui.viewmodel.internal

import android.content.Context
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.sportbook.commons.network.linemobile.dto.line.LineEventDTO
import com.meldalor.search.impl.R

internal class EventStartDateTime(
    private val event: LineEventDTO,
    private val dateFormatFactory: IDateFormatFactory
) : (Context) -> String {

    override fun invoke(context: Context): String {
        // A null start timestamp yields an empty string rather than a half-filled template;
        // otherwise the short date and the time of day fill line_date_time.
        return event.startTimestampMillis?.let {
            context.getString(
                R.string.line_date_time,
                dateFormatFactory.dateWithoutYearShort.format(it),
                dateFormatFactory.timeOnly.format(it)
            )
        }
            ?: ""
    }
}
