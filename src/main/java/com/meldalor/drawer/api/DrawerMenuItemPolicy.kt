/*
 * Describes what the drawer should do with its highlighted menu item, as one of three parcelable
 * cases so the choice can be saved in a Bundle. PickNew carries a DrawerMenuItem. Reset and Retain
 * are singletons with no data.
 */
package com.meldalor.drawer.api

import android.os.Parcel
import android.os.Parcelable

sealed class DrawerMenuItemPolicy : Parcelable {

    class PickNew(val item: DrawerMenuItem) : DrawerMenuItemPolicy() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The item is written as a nested parcelable and read back by the creator below with
            // this class's loader.
            out.writeParcelable(item, flags)
        }

        /**
         * Naming the companion CREATOR gives PickNew the static CREATOR field that Android's
         * parcel reader looks up.
         */
        companion object CREATOR : Parcelable.Creator<PickNew> {

            override fun createFromParcel(parcel: Parcel): PickNew {
                // A null item in the parcel makes this throw rather than build a PickNew without
                // an item.
                return PickNew(parcel.readParcelable<DrawerMenuItem>(PickNew::class.java.classLoader)!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<PickNew>(size)
        }
    }

    object Reset : DrawerMenuItemPolicy() {

        override fun describeContents(): Int = 0

        /**
         * Writes a single int placeholder, which createFromParcel reads back so both sides consume
         * the same number of bytes.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Reset> {

            override fun newArray(size: Int) = arrayOfNulls<Reset>(size)

            override fun createFromParcel(parcel: Parcel): Reset {
                parcel.readInt()
                // Returning the singleton keeps identity checks on Reset true after restoring.
                return Reset
            }
        }
    }

    object Retain : DrawerMenuItemPolicy() {

        override fun describeContents(): Int = 0

        /**
         * Same placeholder scheme as Reset: one int written here, one int read below.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Retain> {

            override fun newArray(size: Int) = arrayOfNulls<Retain>(size)

            override fun createFromParcel(parcel: Parcel): Retain {
                parcel.readInt()
                return Retain
            }
        }
    }
}
