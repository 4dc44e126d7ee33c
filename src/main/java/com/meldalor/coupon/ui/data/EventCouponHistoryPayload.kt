/*
 * Passes an event title and a set of event ids to a screen through a Parcel, and Creator must read
 * the fields in the same order writeToParcel writes them: title, id count, then each id.
 */
package com.meldalor.coupon.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class EventCouponHistoryPayload(
    val eventTitle: String,
    val eventIdsFilter: Set<Int>
) : BaseScreenPayload() {

    companion object {
        /**
         * Android reads this static CREATOR field to rebuild the payload from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventCouponHistoryPayload> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventTitle)
        with(eventIdsFilter) {
            // Writing the size first tells the reader how many ints follow.
            parcel.writeInt(size)
            forEach(parcel::writeInt)
        }
    }

    class Creator : Parcelable.Creator<EventCouponHistoryPayload> {
        override fun createFromParcel(parcel: Parcel): EventCouponHistoryPayload {
            return EventCouponHistoryPayload(
                parcel.readString()!!,
                parcel.readInt()
                    .let { size ->
                        val eventIdsFilter = LinkedHashSet<Int>(size)
                        // The LinkedHashSet is sized to the count and keeps the ids in written
                        // order.
                        for (ignore in 0 until size) {
                            eventIdsFilter.add(parcel.readInt())
                        }
                        eventIdsFilter
                    }
            )
        }

        override fun newArray(size: Int): Array<EventCouponHistoryPayload?> {
            return arrayOfNulls(size)
        }
    }
}
