/*
 * Hands out IDateFormat instances for a fixed set of patterns and builds each Pattern or Verbal
 * format on first request from the current locale, the clock, the display zone and the label
 * resources. Every property getter goes through getPatternFormat or getVerbalFormat, and both go
 * through get, so later reads return the cached instance while it stays in the map. The source
 * zone is used only by getCalendar and never by a format.
 */
package com.meldalor.core.commons.data.dateformat

import android.content.Context
import com.meldalor.core.api.data.dateformat.IDateFormat
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.clock.api.IClock
import java.util.Calendar
import java.util.TimeZone
import java.util.WeakHashMap

class DateFormatFactory(
    private val context: Context,
    private val localeManager: ILocaleManager,
    private val clock: IClock,
    private val sourceTimeZone: TimeZone,
    private val displayTimeZone: TimeZone,
    private val dateFormatStringRes: DateFormat.DateFormatStringRes
) : IDateFormatFactory {

    /**
     * Pattern formats are keyed by the raw pattern and Verbal ones by a key starting with "V", so
     * dateMonth ("dd.MM") and dateWithoutYearShort ("Vnulldd.MM") are cached apart. As a
     * WeakHashMap, it can drop an entry once its key string is no longer strongly reachable.
     */
    private val map = WeakHashMap<String, DateFormat>()

    override val dateTimeWithYear: DateFormat
        get() = getPatternFormat(PATTERN_DATE_TIME_WITH_YEAR)

    override val dateTimeWithoutYear: DateFormat
        get() = getPatternFormat(PATTERN_DATE_TIME_WITHOUT_YEAR)

    override val dateWithYear: DateFormat
        get() = getPatternFormat(PATTERN_DATE_WITH_YEAR)

    override val dateOnly: DateFormat
        get() = getPatternFormat(PATTERN_DATE)

    override val dateMonth: DateFormat
        get() = getPatternFormat(PATTERN_DATE_MONTH)

    override val dateWithStringMonth: DateFormat
        get() = getPatternFormat(PATTERN_DATE_MONTH_STRING)

    override val dateWithFullStringMonth: DateFormat
        get() = getPatternFormat(PATTERN_DATE_MONTH_FULL_STRING)

    override val dateWithFullStringMonthWithoutYear: DateFormat
        get() = getPatternFormat(PATTERN_DATE_MONTH_FULL_STRING_WITHOUT_YEAR)

    /**
     * Uses the bare HH:mm pattern, which is also the time part of the verbal formats.
     */
    override val timeOnly: DateFormat
        get() = getPatternFormat(PATTERN_DATE_TIME_WITHOUT_YEAR_VERBAL_TIME)

    override val dateTimeFullTimeOnly: DateFormat
        get() = getPatternFormat(PATTERN_DATE_TIME_FULL_TIME)

    /**
     * With no time pattern, today, tomorrow and yesterday get their plain labels, and any other
     * day uses d MMMM, for example "5 March" in an English locale.
     */
    override val dateWithoutYearVerbal: DateFormat
        get() = getVerbalFormat(null, PATTERN_DATE_WITHOUT_YEAR_VERBAL_FULL)

    override val dateWithoutYearShort: DateFormat
        get() = getVerbalFormat(null, PATTERN_DATE_MONTH)

    /**
     * Today, tomorrow and yesterday show their label with HH:mm, for example the todayAt string
     * with "14:05". Other days fall back to dd.MM HH:mm.
     */
    override val dateTimeWithoutYearVerbal: DateFormat
        get() = getVerbalFormat(PATTERN_DATE_TIME_WITHOUT_YEAR_VERBAL_TIME, PATTERN_DATE_TIME_WITHOUT_YEAR_VERBAL_FULL)

    override val dateTimeFullStringMonthWithoutYearVerbal: IDateFormat
        get() = getVerbalFormat(PATTERN_DATE_TIME_WITHOUT_YEAR_VERBAL_TIME, PATTERN_DATE_TIME_MONTH_FULL_STRING_WITHOUT_YEAR)

    override val dayName: DateFormat
        get() = getPatternFormat(PATTERN_DAY_NAME)

    override val dateTimeWithSecondsWithoutYear: DateFormat
        get() = getPatternFormat(PATTERN_DATE_TIME_WITH_SECONDS_WITHOUT_YEAR)

    override val weekdayWithDate: DateFormat
        get() = getPatternFormat(PATTERN_WEEKDAY_WITH_DATE)

    /**
     * Reads fields in sourceTimeZone, unlike every format built here, which uses displayTimeZone.
     */
    fun getCalendar(timestampMillis: Long): Calendar {
        return Calendar.getInstance(sourceTimeZone).apply { timeInMillis = timestampMillis }
    }

    private fun getPatternFormat(pattern: String): DateFormat {
        return get(pattern) {
            DateFormat.Pattern(
                localeManager.locale,
                pattern,
                displayTimeZone
            )
        }
    }

    /**
     * A null patternTime is rendered as "null" inside the key, which gives "Vnulldd.MM" for
     * dateWithoutYearShort.
     */
    private fun getVerbalFormat(patternTime: String?, patternFull: String): DateFormat {
        return get("V$patternTime$patternFull") {
            DateFormat.Verbal(
                context,
                localeManager.locale,
                patternTime,
                patternFull,
                clock,
                displayTimeZone,
                dateFormatStringRes
            )
        }
    }

    /**
     * The lock covers only the lookup and the store, not initializer. Two threads that miss at the
     * same time may each build a format; the later store replaces the earlier entry, and each
     * caller keeps the instance it built.
     */
    private fun get(key: String, initializer: () -> DateFormat): DateFormat {
        return synchronized(map) { map[key] } ?: initializer().also { synchronized(map) { map[key] = it } }
    }

    companion object {
        const val PATTERN_DATE_TIME_WITH_YEAR = "dd.MM.yyyy\u00A0HH:mm"
        const val PATTERN_DATE_TIME_WITHOUT_YEAR = "dd.MM\u00A0HH:mm"
        const val PATTERN_DATE_TIME_WITHOUT_YEAR_VERBAL_FULL = "dd.MM\u00A0HH:mm"
        const val PATTERN_DATE_TIME_WITH_SECONDS_WITHOUT_YEAR = "dd.MM\u00A0HH:mm:ss"
        const val PATTERN_DATE_WITH_YEAR = "dd.MM.yyyy"
        const val PATTERN_DATE = "dd"
        const val PATTERN_DATE_MONTH = "dd.MM"
        /**
         * LLL is the stand-alone abbreviated month form, while MMMM is the full month name as used
         * inside a date.
         */
        const val PATTERN_DATE_MONTH_STRING = "dd\u00A0LLL\u00A0yyyy"
        const val PATTERN_DATE_MONTH_FULL_STRING = "d\u00A0MMMM\u00A0yyyy"
        const val PATTERN_DATE_MONTH_FULL_STRING_WITHOUT_YEAR = "d\u00A0MMMM"
        const val PATTERN_DATE_WITHOUT_YEAR_VERBAL_FULL = PATTERN_DATE_MONTH_FULL_STRING_WITHOUT_YEAR
        const val PATTERN_DAY_NAME = "E"
        const val PATTERN_DATE_TIME_WITHOUT_YEAR_VERBAL_TIME = "HH:mm"
        const val PATTERN_DATE_TIME_MONTH_FULL_STRING_WITHOUT_YEAR = "d\u00A0MMMM\u00A0HH:mm"
        const val PATTERN_WEEKDAY_WITH_DATE = "d MMMM,\u00A0EEEE"
        const val PATTERN_DATE_TIME_FULL_TIME = "HH:mm:ss"
    }

}
