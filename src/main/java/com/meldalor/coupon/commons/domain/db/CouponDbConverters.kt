/*
 * Room type converters that turn column types into storable values. LineType becomes its ordinal
 * and score pairs become colon-joined text. LiveTimer, BetAnalyticsInfo and CouponUpdateError are
 * marshalled through a Parcel into byte arrays, and combo data becomes Gson JSON. Each writer has
 * a matching reader that inverts it. Null maps to -1, an empty string, an empty array or SQL null,
 * and these read back as null or a pair of nulls.
 */
package com.meldalor.coupon.commons.domain.db

import android.os.Parcel

import androidx.room.TypeConverter

import com.meldalor.core.api.domain.ComboParts
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.coupon.api.domain.data.BetAnalyticsInfo
import com.meldalor.coupon.api.domain.data.CouponUpdateError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CouponDbConverters {

    @TypeConverter
    fun fromLineType(lineType: LineType?): Int {
        // Null maps to -1. The stored ordinal depends on declaration order, so reordering LineType
        // changes what existing rows mean.
        return lineType?.ordinal ?: -1
    }

    @TypeConverter
    fun intToLineType(ordinal: Int?): LineType? {
        // A negative value reads back as null; an ordinal at or above values().size throws
        // ArrayIndexOutOfBoundsException.
        val ord = ordinal?.takeIf { it >= 0 };
        return ord?.let { LineType.values()[it] }
    }

    @TypeConverter
    fun fromScore(score: Pair<Int?, Int?>): String {
        // Examples: (3, null) gives "3", (null, 2) falls to the last branch as "null:2", and
        // (null, null) gives "".
        return when {
            score.first == null && score.second == null -> {
                ""
            }
            score.second == null -> {
                "${score.first}"
            }
            else -> {
                "${score.first}:${score.second}"
            }
        }
    }

    @TypeConverter
    fun fromSpecialScore(score: Pair<String?, String?>?): String? {
        // Unlike fromScore, a missing first part gives ":b" rather than "null:b", and a null pair
        // is stored as SQL null.
        return when {
            score == null -> {
                null
            }
            score.first == null && score.second == null -> {
                ""
            }
            score.second == null -> {
                score.first
            }
            score.first == null -> {
                ":${score.second}"
            }
            else -> {
                "${score.first}:${score.second}"
            }
        }
    }

    @TypeConverter
    fun stringToScore(score: String): Pair<Int?, Int?> {
        // Only the first two colon-separated parts are read, and non-numbers become null. "null:2"
        // gives (null, 2), "1:2:3" gives (1, 2) and "x" gives (null, null).
        return when {
            score.isBlank() -> {
                Pair(null, null)
            }
            score.contains(':') -> {
                val part = score.split(":")
                Pair(part[0].toIntOrNull(), part[1].toIntOrNull())
            }
            else -> {
                Pair(score.toIntOrNull(), null)
            }
        }
    }

    @TypeConverter
    fun stringToSpecialScore(score: String?): Pair<String?, String?> {
        return when {
            score.isNullOrBlank() -> {
                Pair(null, null)
            }
            // A leading colon marks a missing first part, so ":b" reads back as (null, "b"); as in
            // stringToScore, "a:b:c" keeps only ("a", "b").
            score[0] == ':' -> {
                val substr = score.substring(1, score.length)
                Pair(null, substr)
            }
            score.contains(':') -> {
                val part = score.split(":")
                Pair(part[0], part[1])
            }
            else -> {
                Pair(score, null)
            }
        }
    }

    @TypeConverter
    fun fromLiveTimer(liveTimer: LiveTimer?): ByteArray {
        if (liveTimer == null) {
            // The empty array is what the reader maps back to null.
            return byteArrayOf()
        }
        val parcel = Parcel.obtain()
        try {
            liveTimer.writeToParcel(parcel, 0)
            return parcel.marshall()
        } finally {
            // The finally returns the pooled Parcel even if writeToParcel throws.
            parcel.recycle()
        }
    }

    @TypeConverter
    fun byteArrayToLiveTimer(byteArray: ByteArray?): LiveTimer? {
        if (byteArray == null || byteArray.isEmpty()) {
            return null
        }
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(byteArray, 0, byteArray.size)
            // unmarshall leaves the position at the end of the data, so it is reset to 0 before
            // the creator reads.
            parcel.setDataPosition(0)
            // Here a read failure propagates to the Room caller.
            return LiveTimer.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @TypeConverter
    fun fromBetSource(betAnalyticsInfo: BetAnalyticsInfo?): ByteArray {
        if (betAnalyticsInfo == null) {
            return byteArrayOf()
        }
        val parcel = Parcel.obtain()
        try {
            betAnalyticsInfo.writeToParcel(parcel, 0)
            return parcel.marshall()
        } finally {
            parcel.recycle()
        }
    }

    @TypeConverter
    fun byteArrayToBetSource(byteArray: ByteArray?): BetAnalyticsInfo? {
        if (byteArray == null || byteArray.isEmpty()) {
            return null
        }
        // Unlike the LiveTimer reader, unreadable bytes yield null instead of throwing; the parcel
        // is recycled either way.
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(byteArray, 0, byteArray.size)
            parcel.setDataPosition(0)
            return BetAnalyticsInfo.CREATOR.createFromParcel(parcel)
        } catch (e: Exception) { // stored data could not be read back
            null
        } finally {
            parcel.recycle()
        }
    }

    @TypeConverter
    fun fromCouponUpdateError(couponUpdateError: CouponUpdateError?): ByteArray {
        if (couponUpdateError == null) {
            return byteArrayOf()
        }
        val parcel = Parcel.obtain()
        try {
            couponUpdateError.writeToParcel(parcel, 0)
            return parcel.marshall()
        } finally {
            parcel.recycle()
        }
    }

    @TypeConverter
    fun byteArrayToCouponUpdateError(byteArray: ByteArray?): CouponUpdateError? {
        if (byteArray == null || byteArray.isEmpty()) {
            return null
        }
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(byteArray, 0, byteArray.size)
            parcel.setDataPosition(0)
            return CouponUpdateError.CREATOR.createFromParcel(parcel)
        } catch (e: Exception) { // stored data could not be read back
            null
        } finally {
            parcel.recycle()
        }
    }

    @TypeConverter
    fun fromComboVariants(comboFactor: Map<String, Set<Int>>?): String? {
        if (comboFactor == null) return null
        // A new Gson is built on every call; a value such as {"a": [1, 2]} stores each Set as a
        // JSON array.
        return Gson().toJson(comboFactor)
    }

    @TypeConverter
    fun stringToComboVariants(json: String?): Map<String, Set<Int>>? {
        if (json.isNullOrEmpty()) return null
        // The TypeToken subclass keeps the generic type, so Gson builds a Set of Int values rather
        // than its default list of doubles; an empty string reads as null, the same as SQL null.
        return Gson().fromJson(
            json,
            object : TypeToken<Map<String, Set<Int>>>() {

            }.type
        )
    }

    @TypeConverter
    fun fromComboParts(comboParts: ComboParts?): String? {
        if (comboParts == null) return null
        return Gson().toJson(comboParts)
    }

    @TypeConverter
    fun stringToComboParts(json: String?): ComboParts? {
        if (json.isNullOrEmpty()) return null
        // ComboParts is a plain class, so Gson reads it by reflection from the class token.
        return Gson().fromJson(
            json,
            ComboParts::class.java
        )
    }

}
