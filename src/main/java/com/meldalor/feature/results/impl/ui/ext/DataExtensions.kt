/*
 * Extension helpers: two compare an epoch-millisecond timestamp with the current time using the
 * default calendar and time zone, and one checks a string for any of several substrings.
 */
package com.meldalor.feature.results.impl.ui.ext

import java.util.Calendar

fun Long.isThisMonth(): Boolean {
    val currentCal = Calendar.getInstance()
    val thisCal = Calendar.getInstance().apply { timeInMillis = this@isThisMonth }
    // The year is compared as well, so the same month in an earlier year is not this month.
    return currentCal.get(Calendar.YEAR) == thisCal.get(Calendar.YEAR) &&
            currentCal.get(Calendar.MONTH) == thisCal.get(Calendar.MONTH)
}

fun Long.isThisYear(): Boolean {
    val currentCal = Calendar.getInstance()
    val thisCal = Calendar.getInstance().apply { timeInMillis = this@isThisYear }
    return currentCal.get(Calendar.YEAR) == thisCal.get(Calendar.YEAR)
}

/**
 * Returns at the first match, and an empty list gives false.
 */
fun String.containsAny(data: List<String>): Boolean {
    data.forEach { if (this.contains(it)) return true }
    return false
}
