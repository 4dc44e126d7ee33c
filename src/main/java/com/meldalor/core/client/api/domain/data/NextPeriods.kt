/*
 * Pairs a list of available periods with an apply time in milliseconds.
 */
package com.meldalor.core.client.api.domain.data

data class NextPeriods(
    val periods: List<AvailablePeriod>,
    val applyTimeMillis: Long
)
