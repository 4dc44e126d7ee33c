/*
 * Maps alias strings to a closed set of verification levels and answers capability questions from
 * the current level. getByAlias turns a string into one of four variants and falls back to None
 * for any alias it does not know. Each variant's alias is the string that getByAlias maps back to
 * it, so getByAlias(x.alias) returns a status equal to x. The capability checks are type tests
 * against the singleton objects. Every variant is Parcelable: the three singletons write one
 * placeholder int and hand back the same instance on read, while PartialSimple writes its flag.
 */
package com.meldalor.ident.commons.rubettery.domain

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.ident.api.domain.IVerificationStatus

sealed class VerificationStatus: IVerificationStatus {

    companion object {
        /**
         * Matching is exact and case sensitive, so "Basic", "" or any new alias lands in the else
         * branch and yields None.
         */
        fun getByAlias(alias: String): VerificationStatus = when(alias){
            "no-ident" -> None
            "initial" -> PartialSimple(true)
            "initialNotFullPassportData" -> PartialSimple(false)
            "medium" -> MediumRemote
            "basic" -> BasicFull
            else -> createDefault()
        }

        /**
         * This is also the fallback for unknown aliases in getByAlias.
         */
        fun createDefault(): VerificationStatus = None
    }

    /**
     * The string that getByAlias maps back to this variant, e.g. "medium" for MediumRemote.
     */
    abstract val alias: String


    /**
     * Returns false only for BasicFull; None, both PartialSimple flags and MediumRemote all return
     * true.
     */
    override fun allowsToShowIdentStatusWidget() = this !is BasicFull

    override fun allowsToLoadProcessStateInfo() = this !is BasicFull

    /**
     * Returns false only for None, so PartialSimple(false), without full passport data, still
     * returns true.
     */
    override fun allowToShowDepositSettings() = this !is None

    override val isVerificationNone get() = this is None

    override val isConsideredFullyVerified get() = this is BasicFull


    /**
     * As a singleton, this variant only needs its identity preserved when parceled.
     */
    object None : VerificationStatus(), Parcelable {


        override val alias: String = "no-ident"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The int carries no data; createFromParcel reads and discards it so that reads stay
            // aligned with writes.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                parcel.readInt()
                return None
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * As a data class, two instances with the same flag compare equal, which matches getByAlias
     * returning a new instance each call.
     */
    data class PartialSimple(val hasPassportData: Boolean) : VerificationStatus(), Parcelable {

        /**
         * For example, PartialSimple(false) yields "initialNotFullPassportData", which getByAlias
         * turns back into PartialSimple(false).
         */
        override val alias: String = if (hasPassportData) "initial" else
            "initialNotFullPassportData"


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (hasPassportData) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PartialSimple> {
            override fun createFromParcel(parcel: Parcel): PartialSimple {
                // Any nonzero int reads as true, mirroring the 1 or 0 written by writeToParcel.
                return PartialSimple(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PartialSimple?> {
                return arrayOfNulls(size)
            }
        }
    }

    object MediumRemote : VerificationStatus(), Parcelable {

        override val alias: String = "medium"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MediumRemote> {
            override fun createFromParcel(parcel: Parcel): MediumRemote {
                parcel.readInt()
                return MediumRemote
            }

            override fun newArray(size: Int): Array<MediumRemote?> {
                return arrayOfNulls(size)
            }
        }
    }

    object BasicFull : VerificationStatus(), Parcelable {

        override val alias: String = "basic"


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<BasicFull> {
            override fun createFromParcel(parcel: Parcel): BasicFull {
                parcel.readInt()
                return BasicFull
            }

            override fun newArray(size: Int): Array<BasicFull?> {
                return arrayOfNulls(size)
            }
        }
    }

}
