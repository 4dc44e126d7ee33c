/*
 * A Parcelable that carries a coupon id and its autobets, plus the key string it is passed under.
 * writeToParcel writes the id, the list size, then each bet as a Serializable, and
 * createFromParcel reads them back in that same order, so both sides must stay in step.
 */
package com.meldalor.superexpress.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.sdk.superexpress.model.SuperexpressAutobet

data class SuperexpressInterchangePayload(
        val couponId: String,
        val bets: List<SuperexpressAutobet>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuperexpressInterchangePayload> {
            override fun createFromParcel(source: Parcel): SuperexpressInterchangePayload {
                // A null string read here throws, so the writer must always put a non-null id
                // first.
                val couponId = source.readString()!!
                // The size written first tells how many Serializable entries follow; a size of 2
                // means two readSerializable calls.
                val betsSize = source.readInt()
                val bets = mutableListOf<SuperexpressAutobet>()
                repeat(betsSize) {
                    bets.add(source.readSerializable() as SuperexpressAutobet)
                }
                return SuperexpressInterchangePayload(couponId, bets)
            }

            override fun newArray(size: Int): Array<out SuperexpressInterchangePayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            writeString(couponId)
            writeInt(bets.size)
            bets.forEach {
                writeSerializable(it)
            }
        }
    }
}

const val KEY_SUPEREXPRESS_INTERCHANGE_PAYLOAD =
        "KEY_SUPEREXPRESS_INTERCHANGE_PAYLOAD"
