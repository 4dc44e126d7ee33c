/*
 * Carries across Android parcels whether the user already has an ident level, plus the levels on
 * offer, using hand-written serialization.
 */
package com.meldalor.process.ident.identlevel.ui.data

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.meldalor.process.ident.data.IdentLevelDescription

class IdentLevelPayload(val userHasAnyIdentLevel: Boolean, val levels: List<IdentLevelDescription>) :
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (userHasAnyIdentLevel) 1 else 0)
        dest.writeInt(levels.size)
        // Each description is written in place with flags 0 and no class name, so the reader must
        // use IdentLevelDescription's creator.
        levels.forEach { it.writeToParcel(dest, 0) }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<IdentLevelPayload> {
        override fun createFromParcel(source: Parcel): IdentLevelPayload {
            val userHasAnyIdentLevel = source.readInt() != 0
            // Reads in the order writeToParcel wrote: the flag int, then the count, then that many
            // descriptions; a count of 2 gives two createFromParcel calls.
            val levels = (0 until source.readInt()).map {
                parcelableCreator<IdentLevelDescription>().createFromParcel(source)
            }
            return IdentLevelPayload(userHasAnyIdentLevel, levels)
        }

        override fun newArray(size: Int): Array<IdentLevelPayload?> = arrayOfNulls(size)
    }
}
