/*
 * Lists where a bet came from as seven singleton `BetSource` objects, each tagged with a
 * two-letter `value` code and each made `Parcelable` by hand so it can travel through Android
 * parcels. Writing stores only a marker int, and reading hands back the matching singleton. A
 * parcel round trip therefore yields the same object instance, not a new one, so identity checks
 * and `when` matches keep working after unparcelling.
 */
package com.meldalor.betting2.domain.data

import android.os.Parcel
import android.os.Parcelable

/**
 * `value` is never written to the parcel; it comes back because unparcelling returns the object
 * that already holds it.
 */
sealed class BetSource(val value: String) : Parcelable {
    object Live : Parcelable, BetSource("lv") {
        /**
         * Zero means the object holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes one int, 1, as a presence marker. `createFromParcel` reads exactly one int back,
         * which keeps the parcel position aligned for whatever is read next.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Live> = object : Parcelable.Creator<Live> {
            // Example: the 1 written above is read, falls to the `else` branch and yields `Live`;
            // only a 0 in that slot yields null.
            override fun createFromParcel(source: Parcel): Live? = when(source.readInt()) {
                0 -> null
                else -> Live
            }

            // Returns an array of `size` nulls, as the Creator contract asks for typed arrays.
            override fun newArray(size: Int): Array<out Live?> = arrayOfNulls(size)
        }
    }
    /**
     * Uses the same one-int scheme as `Live`, read back as the `Line` singleton.
     */
    object Line : BetSource("ln"), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Line> = object : Parcelable.Creator<Line> {
            override fun createFromParcel(source: Parcel): Line? = when(source.readInt()) {
                0 -> null
                else -> Line
            }

            override fun newArray(size: Int): Array<out Line?> = arrayOfNulls(size)
        }
    }
    object Event : Parcelable, BetSource("e2") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
            override fun createFromParcel(source: Parcel): Event? = when(source.readInt()) {
                0 -> null
                else -> Event
            }

            override fun newArray(size: Int): Array<out Event?> = arrayOfNulls(size)
        }
    }
    object Referral : Parcelable, BetSource("rf") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Referral> = object : Parcelable.Creator<Referral> {
            override fun createFromParcel(source: Parcel): Referral? = when(source.readInt()) {
                0 -> null
                else -> Referral
            }

            override fun newArray(size: Int): Array<out Referral?> = arrayOfNulls(size)
        }
    }
    object Favorite : Parcelable, BetSource("fv") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Favorite> = object : Parcelable.Creator<Favorite> {
            override fun createFromParcel(source: Parcel): Favorite? = when(source.readInt()) {
                0 -> null
                else -> Favorite
            }

            override fun newArray(size: Int): Array<out Favorite?> = arrayOfNulls(size)
        }

    }
    object Top : Parcelable, BetSource("tp") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Top> = object : Parcelable.Creator<Top> {
            override fun createFromParcel(source: Parcel): Top? = when(source.readInt()) {
                0 -> null
                else -> Top
            }

            override fun newArray(size: Int): Array<out Top?> = arrayOfNulls(size)
        }
    }

    /**
     * `Unknown` follows the same scheme; its code "un" travels only with the singleton itself.
     */
    object Unknown : Parcelable, BetSource("un") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(source: Parcel): Unknown? = when(source.readInt()) {
                0 -> null
                else -> Unknown
            }

            override fun newArray(size: Int): Array<out Unknown?> = arrayOfNulls(size)
        }

    }
}
