/*
 * Renders epoch-millisecond timestamps as text in one display time zone, and the pattern variant
 * can also parse text back to milliseconds. Both subclasses create a new SimpleDateFormat on each
 * call and set the display zone on it through useDisplayTimeZone, so no formatter instance is
 * shared between calls. Pattern applies one fixed pattern. Verbal compares the timestamp's
 * calendar day with the clock's current day and picks a today, tomorrow or yesterday phrase, or
 * else a full pattern.
 */
package com.meldalor.data.util

import android.content.Context
import com.meldalor.R
import com.meldalor.data.controller.contract.IClock
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

sealed class DateFormat(private val displayTimeZone: TimeZone) {

    /**
     * The calendar holds the given instant in the display zone, so its day fields are display-zone
     * dates.
     */
    protected fun getDisplayCalendar(timestampMillis: Long): Calendar {
        val calendar = Calendar.getInstance(displayTimeZone)
        calendar.timeInMillis = timestampMillis
        return calendar
    }

    protected fun <T: java.text.DateFormat> useDisplayTimeZone(dateFormat: T): T {
        dateFormat.timeZone = displayTimeZone
        return dateFormat
    }

    abstract fun format(timestampMillis: Long): String

    abstract fun parse(source: String): Long

    class Pattern(
        private val locale: Locale,
        private val pattern: String,
        displayTimeZone: TimeZone
    ) : DateFormat(displayTimeZone) {
        private fun dateFormat() = useDisplayTimeZone(SimpleDateFormat(pattern, locale))

        override fun format(timestampMillis: Long): String {
            val calendar = getDisplayCalendar(timestampMillis)
            return dateFormat().format(calendar.time)
        }

        override fun parse(source: String): Long {
            return try {
                // The text is read in the display zone and the parsed instant is returned in
                // milliseconds. A ParseException is logged and turned into -1.
                dateFormat().parse(source).time
            } catch (e: ParseException) {
                Timber.e(e)
                -1L
            }
        }
    }

    class Verbal(
        context: Context,
        private val locale: Locale,
        private val patternTime: String?,
        private val patternFull: String,
        private val clock: IClock,
        displayTimeZone: TimeZone
    ) : DateFormat(displayTimeZone) {
        private val resources = context.resources

        private fun dateTimeFormat() = patternTime?.let { useDisplayTimeZone(SimpleDateFormat(it, locale)) }

        private fun dateFullFormat() = useDisplayTimeZone(SimpleDateFormat(patternFull, locale))

        /**
         * The checks run in the order today, tomorrow, yesterday. Example: the clock reads 23:30
         * on 10 March in the display zone and the timestamp is 08:00 on 11 March. This matches the
         * tomorrow branch and gives the tomorrow-at template filled with 08:00, or the plain
         * tomorrow string when patternTime is null.
         */
        override fun format(timestampMillis: Long): String {
            val time = clock.currentTimeMillis
            val calendar = getDisplayCalendar(timestampMillis)
            return when {
                sameDate(calendar, getDisplayCalendar(time)) -> dateTimeFormat()
                    ?.let { resources.getString(R.string.general_datetime_today_at, it.format(timestampMillis)) }
                    ?: resources.getString(R.string.general_datetime_today)

                sameDate(calendar, getDisplayCalendar(time).apply { add(Calendar.DAY_OF_MONTH, 1) }) -> dateTimeFormat()
                    ?.let { resources.getString(R.string.general_datetime_tomorrow_at, it.format(timestampMillis)) }
                    ?: resources.getString(R.string.general_datetime_tomorrow)

                sameDate(calendar, getDisplayCalendar(time).apply { add(Calendar.DAY_OF_MONTH, -1) }) -> dateTimeFormat()
                    ?.let { resources.getString(R.string.general_datetime_yesterday_at, it.format(timestampMillis)) }
                    ?: resources.getString(R.string.general_datetime_yesterday)

                else -> dateFullFormat().format(calendar.time)
            }
        }

        override fun parse(source: String): Long {
            // The verbal phrases cannot be turned back into a timestamp, so this method always
            // throws.
            throw UnsupportedOperationException("Cannot parse with verbal date format")
        }

        /**
         * YEAR and DAY_OF_YEAR are compared together so that the same day number in different
         * years does not match. Because add rolls 31 December over to 1 January of the next year,
         * the tomorrow and yesterday checks also work across New Year.
         */
        private fun sameDate(calendarA: Calendar, calendarB: Calendar): Boolean {
            return calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR)
                    && calendarA.get(Calendar.DAY_OF_YEAR) == calendarB.get(Calendar.DAY_OF_YEAR)
        }
    }

}
