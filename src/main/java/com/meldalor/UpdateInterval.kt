/*
 * Refresh intervals for periodically updated data, kept as Long constants, with a lookup that
 * picks one by line type.
 */
package com.meldalor

import com.meldalor.sdk.line.model.LineType

object UpdateInterval {
    const val SEARCH: Long = 15000
    const val LIVE: Long = 6000
    const val FREEBET: Long = 5000
    const val BET_SLIP: Long = 6000
    const val COUPON_HISTORY: Long = 6000
    const val ANNOUNCEMENT: Long = 20000
    const val UPCOMING: Long = 20000
    const val SUPEREXPRESS: Long = 20000
    
    /**
     * Only LIVE maps to the live interval; any other type, including null, falls back to UPCOMING,
     * so null gives 20000.
     */
    fun fromLineType(lineType: LineType?): Long {
        return when (lineType) {
            LineType.LIVE -> UpdateInterval.LIVE
            else -> UpdateInterval.UPCOMING
        }
    }
}
