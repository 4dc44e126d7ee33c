/*
 * Turns a parcelable filter description (Data) into an ILineFilter. Data survives Android
 * parcelling, and create maps each subtype to a concrete filter: a live filter built from the JSON
 * value, a period filter bound to the injected clock, or the shared EmptyFilter. Each Data
 * subclass writes its fields to a Parcel and reads them back in the same order through its
 * CREATOR.
 */
package com.meldalor.line.commons.ui.filter

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.api.EventLiveFilterInfo
import javax.inject.Inject

class LineFilterFactory @Inject constructor(private val clock: IClock) {
    /**
     * Exhaustive over the sealed Data, so a new subtype will not compile until it is mapped here.
     * Upcoming filters get the injected clock and the PERIOD type; live filters receive only
     * jsonValue.
     */
    fun create(data: Data): ILineFilter = when (data) {
        is Data.Live -> LiveFilter(
            jsonValue = data.jsonValue,
        )
        is Data.Upcoming -> UpcomingFilter(
            hoursUntilStart = data.hoursUntilStart,
            clock = clock,
            type = LineFilterType.PERIOD,
        )
        is Data.NoFilter -> EmptyFilter
    }

    /**
     * Parcelable so the chosen filter can travel in a Bundle or Intent.
     */
    sealed class Data(open val nameResId: Int) : Parcelable {
        class NoFilter(override val nameResId: Int) : Data(nameResId) {
            override fun describeContents(): Int = 0
            /**
             * Writes only nameResId, which createFromParcel reads back as the sole field.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(nameResId)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<NoFilter?> =
                    object : Parcelable.Creator<NoFilter?> {
                        override fun createFromParcel(parcel: Parcel): NoFilter = NoFilter(
                            nameResId = parcel.readInt(),
                        )
                        // Required by Parcelable.Creator to build typed arrays of this class.
                        override fun newArray(size: Int) = arrayOfNulls<NoFilter?>(size)
                    }
            }
        }
        class Live(
            override val nameResId: Int,
            val filterInfo: EventLiveFilterInfo,
            internal val jsonValue: String?,
        ) : Data(nameResId) {
            /**
             * Equality depends only on jsonValue; two Live values with the same JSON but different
             * nameResId or filterInfo compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Live

                if (jsonValue != other.jsonValue) return false

                return true
            }

            override fun hashCode(): Int {
                // Matches equals: a null jsonValue hashes to 0.
                return jsonValue?.hashCode() ?: 0
            }

            override fun describeContents(): Int = 0
            /**
             * The order nameResId, filterInfo, jsonValue must match the reads in createFromParcel,
             * or fields would be decoded into the wrong slots.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(nameResId)
                parcel.writeParcelable(filterInfo, flags)
                parcel.writeString(jsonValue)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Live?> =
                    object : Parcelable.Creator<Live?> {
                        override fun createFromParcel(parcel: Parcel): Live = Live(
                            nameResId = parcel.readInt(),
                            filterInfo = parcel.readParcelable(Live::class.java.classLoader)!!,
                            jsonValue = parcel.readString(),
                        )
                        override fun newArray(size: Int) = arrayOfNulls<Live?>(size)
                    }
            }
        }
        class Upcoming(
            override val nameResId: Int,
            val hoursUntilStart: Int,
        ) : Data(nameResId) {
            /**
             * Equality depends only on hoursUntilStart, so nameResId does not affect it.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Upcoming

                if (hoursUntilStart != other.hoursUntilStart) return false

                return true
            }

            override fun hashCode(): Int {
                // The hours value itself is the hash, e.g. 24 hours gives 24, which is consistent
                // with equals.
                return hoursUntilStart
            }

            override fun describeContents(): Int = 0
            /**
             * Two ints, written in the order createFromParcel reads them: name first, then hours.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(nameResId)
                parcel.writeInt(hoursUntilStart)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Upcoming?> =
                    object : Parcelable.Creator<Upcoming?> {
                        override fun createFromParcel(parcel: Parcel): Upcoming = Upcoming(
                            nameResId = parcel.readInt(),
                            hoursUntilStart = parcel.readInt(),
                        )
                        override fun newArray(size: Int) = arrayOfNulls<Upcoming?>(size)
                    }
            }
        }
    }
}
