/*
 * Hands out DateFormat instances for a fixed set of patterns, all sharing the factory's locale,
 * clock and display time zone. Each getter maps to a pattern constant and goes through get. get
 * caches each built format in a WeakHashMap keyed by the pattern string, and keys verbal formats
 * by a V prefix plus both patterns. getCalendar works apart from the cache and uses the source
 * time zone, not the display one.
 */
package com.meldalor.data.util

import android.content.Context
import com.meldalor.data.controller.contract.IClock
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap

class DateFormatFactory(
        private val context: Context,
        private val locale: Locale,
        private val clock: IClock,
        private val sourceTimeZone: TimeZone,
        private val displayTimeZone: TimeZone
) {

    private companion object {
        // dd.MM.yyyy HH:mm
        private const val PATTERN_DATE_TIME_WITH_YEAR = "dd.MM.yyyy\u00A0" + "HH:mm"
        // dd.MM HH:mm
        private const val PATTERN_DATE_TIME_WITHOUT_YEAR = "dd.MM\u00A0" + "HH:mm"
        private const val PATTERN_DATE_TIME_WITHOUT_YEAR_VERBAL_FULL = "dd.MM\u00A0" + "HH:mm"
        private const val PATTERN_DATE_TIME_WITHOUT_YEAR_VERBAL_TIME = "HH:mm"
        // dd.MM HH:mm:ss
        private const val PATTERN_DATE_TIME_WITH_SECONDS_WITHOUT_YEAR = "dd.MM\u00A0" + "HH:mm:ss"
        // dd.MM
        private const val PATTERN_DATE_MONTH = "dd.MM"
        // dd
        private const val PATTERN_DATE = "dd"
        // E
        private const val PATTERN_DAY_NAME = "E"

        private const val PATTERN_DATE_TIME_FULL_TIME = "HH:mm:ss"

        private const val PATTERN_DATE_WITH_YEAR = "dd.MM.yyyy"

        /**
         * LLL is the stand-alone abbreviated month name, and MMMM is the full month name in format
         * form.
         */
        private const val PATTERN_DATE_MONTH_STRING = "dd\u00A0LLL\u00A0yyyy"
        private const val PATTERN_DATE_MONTH_FULL_STRING = "d\u00A0MMMM\u00A0yyyy"
        private const val PATTERN_DATE_MONTH_FULL_STRING_WITHOUT_YEAR = "d\u00A0MMMM"
        private const val PATTERN_DATE_WITHOUT_YEAR_VERBAL_FULL = "d\u00A0MMMM"

        private const val PATTERN_WEEKDAY_WITH_DATE = "d MMMM,\u00A0EEEE"
    }

    /**
     * All getters share this cache, and every read or write synchronizes on the map itself.
     */
    private val map = WeakHashMap<String, DateFormat>()

    fun getDateTimeWithoutYear() = getPatternFormat(PATTERN_DATE_TIME_WITHOUT_YEAR)
    fun getDayName() = getPatternFormat(PATTERN_DAY_NAME)
    fun getDateOnly() = getPatternFormat(PATTERN_DATE)
    fun getDateMonth() = getPatternFormat(PATTERN_DATE_MONTH)
    fun getDateTimeWithSecondsWithoutYear() = getPatternFormat(PATTERN_DATE_TIME_WITH_SECONDS_WITHOUT_YEAR)
    fun getDateTimeWithYear() = getPatternFormat(PATTERN_DATE_TIME_WITH_YEAR)
    fun getDateWithYear() = getPatternFormat(PATTERN_DATE_WITH_YEAR)
    fun getDateWithStringMonth() = getPatternFormat(PATTERN_DATE_MONTH_STRING)
    fun getDateWithFullStringMonth() = getPatternFormat(PATTERN_DATE_MONTH_FULL_STRING)
    fun getDateWithFullStringMonthWithoutYear() = getPatternFormat(PATTERN_DATE_MONTH_FULL_STRING_WITHOUT_YEAR)
    fun getDateTimeFullTimeOnly() = getPatternFormat(PATTERN_DATE_TIME_FULL_TIME)
    fun getTimeOnly() = getPatternFormat(PATTERN_DATE_TIME_WITHOUT_YEAR_VERBAL_TIME)
    fun getDateTimeWithoutYearVerbal() = getVerbalFormat(PATTERN_DATE_TIME_WITHOUT_YEAR_VERBAL_TIME,
            PATTERN_DATE_TIME_WITHOUT_YEAR_VERBAL_FULL)
    /**
     * With a null time pattern, the verbal format prints only the today, tomorrow or yesterday
     * word, with no time part.
     */
    fun getDateWithoutYearVerbal() = getVerbalFormat(null, PATTERN_DATE_WITHOUT_YEAR_VERBAL_FULL)

    fun getWeekdayWithDate() = getPatternFormat(PATTERN_WEEKDAY_WITH_DATE)


    /**
     * Uses sourceTimeZone, unlike every DateFormat from this factory, so the calendar fields
     * follow the source zone rather than the display zone.
     */
    fun getCalendar(timestampMillis: Long): Calendar {
        val calendar = Calendar.getInstance(sourceTimeZone)
        calendar.timeInMillis = timestampMillis
        return calendar
    }

    private fun getPatternFormat(pattern: String) = get(pattern) { DateFormat.Pattern(locale, pattern, displayTimeZone) }

    private fun getVerbalFormat(patternTime: String?, patternFull: String): DateFormat {
        val key = "V$patternTime$patternFull"
        return get(key) { DateFormat.Verbal(context, locale, patternTime, patternFull, clock, displayTimeZone) }
    }

    private inline fun get(key: String, initializer: () -> DateFormat): DateFormat {
        // Lookup and insertion each hold the map's lock, but the initializer runs between them
        // without the lock. Two threads that miss the same key may therefore both build a format,
        // and the later put replaces the earlier one. Both instances come from the same arguments.
        return synchronized(map) { map[key] } ?: initializer().also { synchronized(map) { map[key] = it } }
    }

}
