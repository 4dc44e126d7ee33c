/*
 * Wraps a set of market ids as a Parcelable value: writeToParcel writes the count and then each
 * id, and Creator reads them back in that same order.
 */
package com.meldalor.core.sportbook.api.event

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashSet

data class CompositeMarketID(val marketIds: Set<Int>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with (out) {
            writeInt(marketIds.size)
            for (marketId in marketIds) {
                writeInt(marketId)
            }
        }
    }

    class Creator : Parcelable.Creator<CompositeMarketID> {

        override fun newArray(size: Int): Array<CompositeMarketID?> = arrayOfNulls<CompositeMarketID>(size)

        override fun createFromParcel(parcel: Parcel): CompositeMarketID {
            with (parcel) {
                val size = readInt()
                // A LinkedHashSet keeps the parcel's order, so the rebuilt set iterates in the
                // order the ids were written.
                val ids = LinkedHashSet<Int>(size)
                var i = 0
                while(i != size)
                {
                    ids.add(readInt())
                    i++
                }
                return CompositeMarketID(ids)
            }
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CompositeMarketID> = Creator()
    }

}
