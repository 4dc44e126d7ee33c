/*
 * Turns ISO 8601 timestamps into display strings in the Russian locale. formatIso8601 parses
 * first, then formats. On API 24 and later the ICU parser reads the XXX offset directly, while
 * older devices first strip the offset colon so the plain parser's Z pattern accepts it.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class IsoDateFormatter {

    /**
     * Throws ParseException when the text does not match the pattern, and formatIso8601 passes it
     * on to its caller.
     */
    private fun parseIso8601(iso8601Date: String): Date {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val dateParser = android.icu.text.SimpleDateFormat(ISO8601_PATTERN, Locale.US)
            dateParser.parse(iso8601Date)
        } else {
            val iso8601RfcDate = toRfc822Date(iso8601Date)
            val dateParser = SimpleDateFormat(RFC822_PATTERN, Locale.US)
            dateParser.parse(iso8601RfcDate)
        }
    }

    private fun toRfc822Date(iso8601Date: String): String {
        // Only a colon followed by two digits at the very end is removed, so +03:00 becomes +0300.
        val regex = Regex(":(\\d\\d)$")
        return iso8601Date.replace(regex) { it.groupValues[1] }
    }

    fun formatDate(date: Date): String {
        val dateFormatter = SimpleDateFormat(DISPLAY_DATE_PATTERN, Locale(DEFAULT_LOCALE))
        return dateFormatter.format(date)
    }

    fun formatIso8601(iso86001Date: String): String = formatDate(parseIso8601(iso86001Date))

    companion object {
        private const val DISPLAY_DATE_PATTERN = "d MMMM yyyy HH:mm:ss"
        private const val ISO8601_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
        private const val RFC822_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"

        private const val DEFAULT_LOCALE: String = "ru"
    }
}
