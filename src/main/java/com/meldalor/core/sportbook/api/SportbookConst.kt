/*
 * Holds the sportsbook's shared constants and picks a refresh interval from the line type.
 */
package com.meldalor.core.sportbook.api

import com.meldalor.core.sportbook.api.event.LineType

object SportbookConst {

    /**
     * Only LIVE gets 6_000. Any other type, including null, gets the longer 30_000.
     */
    fun getUpdateInterval(lineType: LineType?) =
        if (lineType == LineType.LIVE) {
            SportbookConst.LIVE_UPDATE_INTERVAL
        } else {
            SportbookConst.LINE_UPDATE_INTERVAL
        }

    const val LIVE_UPDATE_INTERVAL = 6_000L
    const val LINE_UPDATE_INTERVAL = 30_000L

    const val COUPON_NAMES = "N"

    const val INCLUDE_QUOTE_NAMES = false

    const val SCORE_DELIMETER = ":"
}
