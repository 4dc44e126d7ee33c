/*
 * Produces the special-table header text when given a Context. It formats the earliest start time
 * as a verbal date without year and as a time, then fills both into a string resource.
 */
package com.meldalor.event.impl.ui.catalog

import android.content.Context
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.event.impl.R

internal class MainHeaderFormatter(
    private val dateFormatFactory: IDateFormatFactory,
    private val minSpecialTableEventStartTime: Long?,
) : (Context) -> String {
    override operator fun invoke(context: Context): String {
        // Throws if no start time was supplied; the smart cast then lets the next line use it as
        // non-null.
        val date = dateFormatFactory.dateWithoutYearVerbal.format(minSpecialTableEventStartTime!!)
        val time = dateFormatFactory.timeOnly.format(minSpecialTableEventStartTime)
        return context.getString(R.string.event_special_table_header_title_bet_before_end_time_format, date, time)
    }
}
