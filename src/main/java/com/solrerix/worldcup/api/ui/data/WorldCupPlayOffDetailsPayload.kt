/*
 * Opens the play-off details screen with no data, yet still writes and reads one int so that the
 * Parcel constructor and writeToParcel stay paired.
 */
package com.solrerix.worldcup.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class WorldCupPlayOffDetailsPayload(
) : BaseScreenPayload(ScreenKind.WORLD_CUP_PLAY_OFF_DETAILS) {

	// Consumes the marker int written by writeToParcel
	constructor(parcel: Parcel) : this() {
		parcel.readInt()
	}

	companion object CREATOR : Parcelable.Creator<WorldCupPlayOffDetailsPayload> {
		override fun createFromParcel(parcel: Parcel): WorldCupPlayOffDetailsPayload {
			return WorldCupPlayOffDetailsPayload(parcel)
		}

		override fun newArray(size: Int): Array<WorldCupPlayOffDetailsPayload?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The value is never checked when read back; only the count of ints written and read must
		// match.
		parcel.writeInt(1)
	}
}
