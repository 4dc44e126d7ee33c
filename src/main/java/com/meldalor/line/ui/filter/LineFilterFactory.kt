/*
 * Turns a parcelable filter description into an ILineFilter that screens disciplines, tournaments
 * and events. Each Data subclass carries a string resource id for its label and the parameters its
 * filter needs. create maps Live to a LiveFilter keyed by jsonValue, Upcoming to an UpcomingFilter
 * that also gets the factory's clock, and NoFilter to EmptyFilter. Because Data is sealed, the
 * when in create is exhaustive, so any new subclass must be given a branch there.
 */
package com.meldalor.line.ui.filter

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.data.controller.contract.IClock
import com.meldalor.line.ui.data.EventLiveFilterInfo

class LineFilterFactory(private val clock: IClock) {

    /**
     * Only the filter parameters reach the filter; nameResId and filterInfo are not passed on.
     */
    fun create(data: Data): ILineFilter =
            when (data) {
                is Data.Live -> LiveFilter(data.jsonValue)
                is Data.Upcoming -> UpcomingFilter(data.hoursUntilStart, clock)
                is Data.NoFilter -> EmptyFilter
            }

    sealed class Data(internal open val nameResId: Int): Parcelable {
        class Live(override val nameResId: Int,
                   val filterInfo: EventLiveFilterInfo,
                   internal val jsonValue: String?) : Data(nameResId) {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Live> = object : Parcelable.Creator<Live> {
                    override fun createFromParcel(source: Parcel): Live =
                            Live(source.readInt(), EventLiveFilterInfo.valueOf(source.readString()) ,source.readString())

                    override fun newArray(size: Int): Array<out Live?> = arrayOfNulls(size)
                }
            }

            /**
             * Two Live values are equal when their jsonValue strings match, even if nameResId or
             * filterInfo differ. hashCode follows the same rule and gives 0 for a null value.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Live

                if (jsonValue != other.jsonValue) return false

                return true
            }

            override fun hashCode(): Int {
                return jsonValue?.hashCode() ?: 0
            }

            override fun describeContents(): Int = 0

            /**
             * filterInfo is stored by enum constant name, so renaming a constant stops parcels
             * written earlier from being restored.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(nameResId)
                dest.writeString(filterInfo.name)
                dest.writeString(jsonValue)
            }
        }

        class Upcoming(override val nameResId: Int, internal val hoursUntilStart: Int) : Data(nameResId) {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Upcoming> = object : Parcelable.Creator<Upcoming> {
                    override fun createFromParcel(source: Parcel): Upcoming =
                            Upcoming(source.readInt(), source.readInt())

                    override fun newArray(size: Int): Array<out Upcoming?> = arrayOfNulls(size)
                }
            }

            /**
             * Equality and hashCode use hoursUntilStart alone, so two Upcoming entries with the
             * same window but different labels compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Upcoming

                if (hoursUntilStart != other.hoursUntilStart) return false

                return true
            }

            override fun hashCode(): Int {
                return hoursUntilStart
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(nameResId)
                dest.writeInt(hoursUntilStart)
            }
        }

        class NoFilter(override val nameResId: Int) : Data(nameResId) {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<NoFilter> = object : Parcelable.Creator<NoFilter> {
                    override fun createFromParcel(source: Parcel): NoFilter =
                            NoFilter(source.readInt())

                    override fun newArray(size: Int): Array<out NoFilter?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(nameResId)
            }
        }
    }
}
