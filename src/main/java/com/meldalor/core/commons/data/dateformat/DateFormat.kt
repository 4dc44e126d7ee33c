/*
 * Turns epoch-millisecond timestamps into display text, with all calendar fields read in one
 * display time zone held by the sealed base. The base's two helpers build a Calendar or a
 * java.text formatter in that zone, and both subclasses use them. Pattern applies one fixed
 * SimpleDateFormat pattern and can parse text back into milliseconds. Verbal compares the
 * timestamp's date with the clock's current date and returns a today, tomorrow or yesterday label,
 * optionally with the time, or else a full pattern. Formatters are built fresh on each property
 * read, so no formatter object is shared between calls.
 */
package com.meldalor.core.commons.data.dateformat

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.StringRes
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.dateformat.IDateFormat
import com.meldalor.core.clock.api.IClock
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

sealed class DateFormat(
    private val displayTimeZone: TimeZone
) : IDateFormat {

    /**
     * Six string resource ids for the verbal labels. Each "At" variant gets the formatted time as
     * its single format argument, and each plain variant is used when no time pattern is set.
     */
    class DateFormatStringRes(
        @StringRes val today: Int,
        @StringRes val todayAt: Int,
        @StringRes val tomorrow: Int,
        @StringRes val tomorrowAt: Int,
        @StringRes val yesterday: Int,
        @StringRes val yesterdayAt: Int
    )

    class Pattern(
        private val locale: Locale,
        private val pattern: String,
        displayTimeZone: TimeZone
    ) : DateFormat(displayTimeZone) {

        /**
         * Rebuilt on every access and switched to the display zone, so no SimpleDateFormat
         * instance is shared between calls or threads.
         */
        private val dateFormat
            get() = SimpleDateFormat(pattern, locale).useDisplayTimeZone()

        override fun format(timestampMillis: Long): String {
            return dateFormat.format(getDisplayCalendar(timestampMillis).time)
        }

        override fun formatToVO(timestampMillis: Long): IStringVO {
            return IStringVO.Plain(dateFormat.format(getDisplayCalendar(timestampMillis).time))
        }

        /**
         * Parses in the display zone and returns epoch milliseconds. A ParseException is logged
         * and turned into -1 instead of being rethrown.
         */
        override fun parse(source: String): Long {
            return try {
                dateFormat.parse(source).time
            } catch (e: ParseException) {
                Timber.e(e)
                -1
            }
        }

    }

    class Verbal(
        private val context: Context,
        private val locale: Locale,
        private val patternTime: String?,
        private val patternFull: String,
        private val clock: IClock,
        displayTimeZone: TimeZone,
        private val dateFormatStringRes: DateFormatStringRes
    ) : DateFormat(displayTimeZone) {
        /**
         * Copies the context's configuration with the given locale, so getString resolves labels
         * in that locale rather than the context's own. This is built once per instance.
         */
        private val resources: Resources =
            run {
                val configuration = Configuration(context.resources.configuration)
                configuration.setLocale(locale)
                val localizedContext = context.createConfigurationContext(configuration)
                localizedContext.resources
            }

        /**
         * Null when patternTime is null, which makes both format methods pick the labels without a
         * time.
         */
        private val dateTimeFormat: SimpleDateFormat?
            get() = patternTime?.let { SimpleDateFormat(it, locale).useDisplayTimeZone() }

        private val dateFullFormat
            get() = SimpleDateFormat(patternFull, locale).useDisplayTimeZone()

        /**
         * Tests today, then tomorrow, then yesterday by shifting nowCalendar by 0, +1 or -1 day
         * from now in the display zone; any other date falls through to patternFull. Example: with
         * now at 31 Dec 2023 22:00, a timestamp of 1 Jan 2024 09:30 and patternTime "HH:mm", the
         * +1 shift rolls over to 1 Jan 2024, so the result is the tomorrowAt string filled with
         * "09:30".
         */
        override fun format(timestampMillis: Long): String {
            val now = clock.currentTimeMillis
            val nowCalendar = getDisplayCalendar(now)
            val cal = getDisplayCalendar(timestampMillis)

            if (cal.sameDate(nowCalendar)) {
                return dateTimeFormat
                    ?.let {
                        resources.getString(
                            dateFormatStringRes.todayAt,
                            it.format(timestampMillis)
                        )
                    }
                    ?: resources.getString(dateFormatStringRes.today)
            } else {
                // The calendar is reset to now before each shift, so every offset is counted from
                // now and not from an earlier shift.
                nowCalendar.timeInMillis = now
                nowCalendar.add(Calendar.DAY_OF_MONTH, 1)

                if (cal.sameDate(nowCalendar)) {
                    return dateTimeFormat
                        ?.let {
                            resources.getString(dateFormatStringRes.tomorrowAt, it.format(timestampMillis))
                        }
                        ?: resources.getString(dateFormatStringRes.tomorrow)
                } else {
                    // Without this reset, the -1 would only undo the +1 above and test today
                    // again.
                    nowCalendar.timeInMillis = now
                    nowCalendar.add(Calendar.DAY_OF_MONTH, -1)

                    if (cal.sameDate(nowCalendar)) {
                        return dateTimeFormat
                            ?.let {
                                resources.getString(dateFormatStringRes.yesterdayAt, it.format(timestampMillis))
                            }
                            ?: resources.getString(dateFormatStringRes.yesterday)
                    } else {
                        // Formats the Date of the display-zone calendar, and since the formatter
                        // is also set to the display zone, patternFull shows display-zone fields.
                        return dateFullFormat.format(cal.time)
                    }
                }
            }
        }

        /**
         * Makes the same day choice as format, but returns resource ids with the formatted time as
         * an argument instead of strings resolved through the localized resources. Only the
         * fallback is a finished Plain string.
         */
        override fun formatToVO(timestampMillis: Long): IStringVO {
            val now = clock.currentTimeMillis
            val nowCalendar = getDisplayCalendar(now)
            val cal = getDisplayCalendar(timestampMillis)

            if (cal.sameDate(nowCalendar)) {
                return dateTimeFormat
                    ?.let {
                        IStringVO.Resource(
                            dateFormatStringRes.todayAt,
                            it.format(timestampMillis)
                        )
                    }
                    ?: IStringVO.Resource(dateFormatStringRes.today)
            } else {
                nowCalendar.timeInMillis = now
                nowCalendar.add(Calendar.DAY_OF_MONTH, 1)

                if (cal.sameDate(nowCalendar)) {
                    return dateTimeFormat
                        ?.let {
                            IStringVO.Resource(dateFormatStringRes.tomorrowAt, it.format(timestampMillis))
                        }
                        ?: IStringVO.Resource(dateFormatStringRes.tomorrow)
                } else {
                    nowCalendar.timeInMillis = now
                    nowCalendar.add(Calendar.DAY_OF_MONTH, -1)

                    if (cal.sameDate(nowCalendar)) {
                        return dateTimeFormat
                            ?.let {
                                IStringVO.Resource(dateFormatStringRes.yesterdayAt, it.format(timestampMillis))
                            }
                            ?: IStringVO.Resource(dateFormatStringRes.yesterday)
                    } else {
                        return IStringVO.Plain(dateFullFormat.format(cal.time))
                    }
                }
            }
        }

        /**
         * Verbal labels carry no full date, so this variant always throws instead of parsing.
         */
        override fun parse(source: String): Long {
            throw UnsupportedOperationException("Cannot parse with verbal date format")
        }

        /**
         * Compares year and day of year as read in each calendar's own zone. Day of year alone
         * would match the same day number in a different year.
         */
        private fun Calendar.sameDate(other: Calendar): Boolean {
            return get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
                get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
        }

    }

    /**
     * The calendar's zone decides how year, day and hour fields are read, while its time still
     * refers to the same instant.
     */
    protected fun getDisplayCalendar(timestampMillis: Long): Calendar {
        return Calendar.getInstance(displayTimeZone).apply { timeInMillis = timestampMillis }
    }

    /**
     * Generic so that a SimpleDateFormat comes back typed as SimpleDateFormat for chaining.
     * Without this call the formatter would use the JVM default zone.
     */
    protected fun <T : java.text.DateFormat> T.useDisplayTimeZone(): T {
        this.timeZone = displayTimeZone
        return this
    }

}
