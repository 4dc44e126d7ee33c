/*
 * Room type converters for coupon columns: a line type is stored as its enum ordinal, a score pair
 * as text such as "2:1", and two parcelable objects as marshalled Parcel bytes. Each writer has a
 * matching reader that reverses it. A null object is written as an empty byte array, and both byte
 * readers turn null or empty input back into null.
 */
package com.meldalor.coupon.domain.db

import android.os.Parcel
import androidx.room.TypeConverter
import com.meldalor.betting2.domain.data.BetAnalyticsInfo
import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.sdk.line.model.LineType

class CouponDbConverters {
    @TypeConverter
    fun fromLineType(lineType: LineType?): Int = lineType?.ordinal ?: -1

    @TypeConverter
    fun intToLineType(ordinal: Int?): LineType? =
        ordinal?.takeIf { it >= 0 }?.let { LineType.values()[ordinal] }

    /**
     * Examples: (3, 1) gives "3:1", (3, null) gives "3", and (null, 2) gives "null:2".
     * stringToScore reads the last one back as (null, 2) because "null" fails toIntOrNull.
     */
    @TypeConverter
    fun fromScore(score: Pair<Int?, Int?>): String =
        if (score.first == null && score.second == null) {
            ""
        } else if (score.second == null) {
            "${score.first}"
        } else {
            "${score.first}:${score.second}"
        }

    @TypeConverter
    fun stringToScore(score: String): Pair<Int?, Int?> =
        if (score.isBlank()) {
            null to null
        } else if (':' in score) {
            // "3:1" splits into ["3", "1"], giving (3, 1). Either half that is not a number
            // becomes null.
            val list = score.split(":")
            list[0].toIntOrNull() to list[1].toIntOrNull()
        } else {
            score.toIntOrNull() to null
        }

    @TypeConverter
    fun fromLiveTimer(liveTimer: LiveTimer?): ByteArray =
        if (liveTimer == null) {
            ByteArray(0)
        } else {
            Parcel.obtain().let { parcel ->
                try {
                    liveTimer.writeToParcel(parcel, 0)
                    // The Parcel's raw bytes become the column value. The finally block recycles
                    // the pooled Parcel even if writing throws.
                    parcel.marshall()
                } finally {
                    parcel.recycle()
                }
            }
        }

    @TypeConverter
    fun byteArrayToLiveTimer(byteArray: ByteArray?): LiveTimer? {
        if (null == byteArray || byteArray.isEmpty()) {
            return null
        }

        Parcel.obtain().let { parcel ->
            try {
                parcel.unmarshall(byteArray, 0, byteArray.size)
                // unmarshall leaves the read position at the end of the data, so it is reset
                // before reading.
                parcel.setDataPosition(0)
                // Unlike the BetAnalyticsInfo reader, a read failure here is not caught.
                return LiveTimer.CREATOR.createFromParcel(parcel)
            } finally {
                parcel.recycle()
            }
        }
    }

    @TypeConverter
    fun fromBetSource(betAnalyticsInfo: BetAnalyticsInfo?): ByteArray =
        if (betAnalyticsInfo == null) {
            ByteArray(0)
        } else {
            Parcel.obtain().let { parcel ->
                try {
                    betAnalyticsInfo.writeToParcel(parcel, 0)
                    parcel.marshall()
                } finally {
                    parcel.recycle()
                }
            }
        }

    @TypeConverter
    fun byteArrayToBetSource(byteArray: ByteArray?): BetAnalyticsInfo? {
        if (null == byteArray || byteArray.isEmpty()) {
            return null
        }

        Parcel.obtain().let { parcel ->
            try {
                parcel.unmarshall(byteArray, 0, byteArray.size)
                parcel.setDataPosition(0)
                return BetAnalyticsInfo.CREATOR.createFromParcel(parcel)
            } catch (e: Exception) {
                // Any read failure yields null, so a row with unreadable bytes loads without
                // analytics instead of failing the query.
                return null
            } finally {
                parcel.recycle()
            }
        }
    }
}
