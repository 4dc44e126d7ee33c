/*
 * Shared helper that picks the date-time format used for ticket fields.
 */
package com.meldalor.tickets.impl.fon.ui.util

import com.meldalor.core.api.data.dateformat.IDateFormat
import com.meldalor.core.api.data.dateformat.IDateFormatFactory

object TicketsUiUtils {

    /**
     * Returns the factory's existing format without a year; no pattern is built here.
     */
    fun createFieldDateTimePattern(factory: IDateFormatFactory): IDateFormat =
            factory.dateTimeWithoutYear

}
