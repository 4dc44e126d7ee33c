/*
 * Pairs the current available periods with optional next periods.
 */
package com.meldalor.core.client.api.domain.data

data class AvailablePeriods(
        val currentPeriods: List<AvailablePeriod>,
        val nextPeriods: NextPeriods?
)
