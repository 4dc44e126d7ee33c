/*
 * Formats a distance in meters as a string resource. Distances under 1000 use whole meters, and
 * longer ones use kilometres with at most one decimal.
 */
package com.meldalor.club.ui.util

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import java.math.BigDecimal
import java.math.RoundingMode

object DistanceFormatter {

    fun format(distanceInMeters: Float): StringVO =
        if (distanceInMeters < 1_000)
            /**
             * toInt truncates, so 999.9 shows as 999.
             */
            StringVO.Resource(R.string.clubs_distance_meters, distanceInMeters.toInt())
        else
            StringVO.Resource(R.string.clubs_distance_kilometers, toKilometresString(distanceInMeters))


    /**
     * Rounds half-even to one decimal and drops a trailing zero: 1250 gives "1.2" and 2000 gives
     * "2".
     */
    private fun toKilometresString(distanceInMeters: Float): String =
        BigDecimal((distanceInMeters / 1_000).toDouble())
            .setScale(1, RoundingMode.HALF_EVEN)
            .stripTrailingZeros().toPlainString()
}
