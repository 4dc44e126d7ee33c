/*
 * Checks card input: number length, Luhn checksum, CVV and expiry. isLuhnValid calls
 * isCardNumberLength first, so a number outside 16 to 19 characters fails before any digit is
 * read. isExpiryValid compares against the current date in Moscow time.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.text.TextUtils

import java.util.Calendar
import java.util.TimeZone

internal class CardValidator {

    /**
     * Each thread keeps and reuses its own Calendar, because one Calendar shared across threads
     * would have its fields overwritten mid-call.
     */
    private val calendarHolder = ThreadLocal<Calendar>()

    fun isCardNumberLength(number: String): Boolean {
        val cardLength = number.length
        return cardLength in 16..19
    }

    fun isLuhnValid(number: String): Boolean {
        if (number.isEmpty() || !isCardNumberLength(number)) {
            return false
        }
        var sum = 0
        var alternate = false
        // Walks from the rightmost digit and doubles every second one; a doubled value above 9
        // becomes n % 10 + 1, e.g. 7 gives 14, then 5.
        for (i in number.length - 1 downTo 0) {
            // toInt throws NumberFormatException if this character is not a digit.
            var n = number.substring(i, i + 1).toInt()
            if (alternate) {
                n *= 2
                if (n > 9) {
                    n = n % 10 + 1
                }
            }
            sum += n
            alternate = !alternate
        }
        return sum % 10 == 0
    }

    fun isCvvValid(cvv: String): Boolean {
        val length = cvv.length
        return length in 3..4 && TextUtils.isDigitsOnly(cvv)
    }

    fun isExpiryValid(
        monthString: String,
        yearString: String,
        validateDate: Boolean,
    ): Boolean {
        if (monthString.isEmpty() || yearString.isEmpty()) {
            return false
        }
        val monthNum = monthString.toInt()
        if (monthNum > 12) {
            return false
        }
        if (!validateDate) {
            return true
        }
        val yearNum = yearString.toInt()
        var calendar = calendarHolder.get()
        if (calendar == null) {
            calendar = Calendar.getInstance()
            calendarHolder.set(calendar)
        }
        calendar.clear()
        calendar.timeZone = TimeZone.getTimeZone("Europe/Moscow")
        calendar.timeInMillis = System.currentTimeMillis()
        val currentYear = calendar[Calendar.YEAR] % 100
        val currentMonth = calendar[Calendar.MONTH] + 1
        // Year is compared as two digits, e.g. 2025 gives 25; with year "25" and month "03" the
        // card passes through March and fails from April.
        return currentYear < yearNum || currentYear == yearNum && currentMonth <= monthNum
    }
}
