/*
 * Exposes seventeen read-only IDateFormat properties, one per named format. A caller picks a
 * formatter by property, then uses its format, formatToVO or parse methods, so the same instance
 * serves both output and parsing for that format.
 */
package com.meldalor.core.api.data.dateformat

interface IDateFormatFactory {

    val dateOnly: IDateFormat

    val timeOnly: IDateFormat

    val dateMonth: IDateFormat

    val dateWithFullStringMonth: IDateFormat

    val dateWithFullStringMonthWithoutYear: IDateFormat

    val dateWithoutYearVerbal: IDateFormat

    val dateTimeWithoutYearVerbal: IDateFormat

    val dateWithStringMonth: IDateFormat

    val dateTimeWithYear: IDateFormat

    val dateTimeWithoutYear: IDateFormat

    val dateTimeFullTimeOnly: IDateFormat

    val dateTimeFullStringMonthWithoutYearVerbal: IDateFormat

    val dateWithYear: IDateFormat

    val weekdayWithDate: IDateFormat

    val dayName: IDateFormat

    val dateTimeWithSecondsWithoutYear: IDateFormat

    val dateWithoutYearShort: IDateFormat
}
