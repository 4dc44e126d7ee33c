/*
 * Serializable line category converted to and from the SDK LineType, where ANNOUNCEMENT and LINE
 * both become UPCOMING.
 */
package com.meldalor.data.model

import com.meldalor.sdk.line.model.LineType
import java.io.Serializable

enum class FullLineType : Serializable {
    ANNOUNCEMENT,
    LIVE,
    LINE;

    fun toLineType(): LineType {
        return when (this) {
            ANNOUNCEMENT -> LineType.UPCOMING
            LIVE -> LineType.LIVE
            LINE -> LineType.UPCOMING
        }
    }

    companion object {
        /**
         * Null or any type other than LIVE yields LINE, so a round trip never gives ANNOUNCEMENT
         * back.
         */
        fun fromLineType(lineType: LineType?): FullLineType {
            return when (lineType) {
                LineType.UPCOMING -> LINE
                LineType.LIVE -> LIVE
                else -> LINE
            }
        }
    }
}
