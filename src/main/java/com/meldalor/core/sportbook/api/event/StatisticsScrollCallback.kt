/*
 * Single-method interface, so a lambda can report vertical scrolling state.
 */
package com.meldalor.core.sportbook.api.event

fun interface StatisticsScrollCallback {
    fun onStatisticsScrollVertically(isScrollingVertically: Boolean)
}
