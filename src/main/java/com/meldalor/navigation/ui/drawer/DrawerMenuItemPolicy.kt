/*
 * Parcelable choice of what to do with the drawer's selected menu item: pick a given
 * DrawerMenuItem, reset, or retain. PickNew parcels its item. The two singleton objects write only
 * a marker int, and their creators hand back the same object, so identity checks still hold after
 * unparcelling.
 */
package com.meldalor.navigation.ui.drawer

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.drawer.api.DrawerMenuItem

sealed class DrawerMenuItemPolicy : Parcelable {

	class PickNew(val item: DrawerMenuItem) : DrawerMenuItemPolicy() {

		override fun describeContents(): Int = 0

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeParcelable(item, flags)
		}

		companion object {

			@JvmField
			val CREATOR = Creator()
		}

		class Creator : Parcelable.Creator<PickNew> {
			override fun createFromParcel(parcel: Parcel): PickNew =
				PickNew(parcel.readParcelable<DrawerMenuItem>(PickNew::class.java.classLoader)!!)

			override fun newArray(size: Int): Array<out PickNew?> = arrayOfNulls(size)

		}

	}

	object Reset : DrawerMenuItemPolicy() {

		override fun describeContents(): Int = 0

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(1)
		}

		@JvmField
		val CREATOR = Creator()

		class Creator : Parcelable.Creator<Reset> {
			override fun createFromParcel(parcel: Parcel): Reset? =
				if (parcel.readInt() != 0) Reset
				else null


			override fun newArray(size: Int): Array<out Reset?> = arrayOfNulls(size)

		}

	}

	object Retain : DrawerMenuItemPolicy() {

		override fun describeContents(): Int = 0

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(1)
		}

		@JvmField
		val CREATOR = Creator()

		class Creator : Parcelable.Creator<Retain> {
			override fun createFromParcel(parcel: Parcel): Retain? =
				if (parcel.readInt() != 0) Retain
				else null

			override fun newArray(size: Int): Array<out Retain?> = arrayOfNulls(size)

		}

	}

}
