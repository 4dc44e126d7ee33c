/*
 * Represents the user's verification level as a sealed Parcelable set of three singleton objects
 * and one data class holding a passport flag. Each singleton writes a marker int 1, and its
 * creator returns that same instance when it reads a nonzero value. As a result, equality and
 * identity checks still hold after parceling. PartialSimple stores its Boolean as 1 or 0.
 */
package com.meldalor.restriction.domain.model

import android.os.Parcel
import android.os.Parcelable

sealed class VerificationStatus(): Parcelable  {
    companion object {
        /**
         * This is a getter, so it is evaluated on each access, and it always returns None.
         */
        val default
            get(): VerificationStatus {
                return None
            }
    }

    object None: VerificationStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None? {
                // The writer always stores 1, so a normal round trip yields the singleton. A zero
                // yields null, which the readers in VerificationProcessStatus reject through !!.
                return if (parcel.readInt() != 0) None else null
            }
            override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    data class PartialSimple(val hasPassportData: Boolean): VerificationStatus() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PartialSimple> = object : Parcelable.Creator<PartialSimple> {
                override fun createFromParcel(parcel: Parcel): PartialSimple {
                    // Any nonzero int reads back as true, not just the 1 that the writer stores.
                    return PartialSimple(parcel.readInt() != 0)
                }
                override fun newArray(size: Int): Array<PartialSimple?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (hasPassportData) 1 else 0)
        }
    }

    object MediumRemote: VerificationStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<MediumRemote> = object : Parcelable.Creator<MediumRemote> {
            override fun createFromParcel(parcel: Parcel): MediumRemote? {
                // This uses the same marker scheme as None: nonzero returns the singleton and zero
                // returns null.
                return if (parcel.readInt() != 0) MediumRemote else null
            }
            override fun newArray(size: Int): Array<MediumRemote?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object BasicFull: VerificationStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<BasicFull> = object : Parcelable.Creator<BasicFull> {
            override fun createFromParcel(parcel: Parcel): BasicFull? {
                // This uses the same marker scheme again, so the three singletons are told apart
                // only by which creator reads them, not by the stored int.
                return if (parcel.readInt() != 0) BasicFull else null
            }
            override fun newArray(size: Int): Array<BasicFull?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}
