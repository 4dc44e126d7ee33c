/*
 * Turns a distance in meters into a string resource: whole meters below 1000, otherwise kilometres
 * with at most one decimal.
 */
package com.meldalor.feature.club.commons.ui.util

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.feature.club.commons.R
import java.math.BigDecimal
import java.math.RoundingMode

object DistanceFormatter {
    fun format(distanceInMeters: Float): IStringVO =
        if (distanceInMeters < 1000) {
            IStringVO.Resource(R.string.clubs_distance_meters, distanceInMeters.toInt())
        } else {
            IStringVO.Resource(R.string.clubs_distance_kilometers, toKilometresString(distanceInMeters))
        }

    /**
     * For example, 1250 m gives 1.25, which rounds half-even to 1.2. 2000 m gives 2.0, which is
     * stripped to "2".
     */
    private fun toKilometresString(distanceInMeters: Float): String =
        BigDecimal((distanceInMeters / 1000).toDouble())
            .setScale(1, RoundingMode.HALF_EVEN)
            .stripTrailingZeros()
            .toPlainString()
}
