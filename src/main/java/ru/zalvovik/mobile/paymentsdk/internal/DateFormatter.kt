/*
 * Gives the current date as text in the device's default locale.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object DateFormatter {

    /**
     * @return текущая дата в формате yyyy-MM-dd
     */
    fun formatToday(): String = getFormat("yyyy-MM-dd").format(Date())

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * calls.
     */
    private fun getFormat(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault())
}
