/*
 * Carries an optional starting group for the group stage screen, defaulting to null. It encodes
 * that group in a Parcel as a presence flag, followed by the value only when one is set.
 */
package com.solrerix.worldcup.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

data class WorldCupGroupStagePayload(
	val initialGroup: Int? = null,
) : BaseScreenPayload(ScreenKind.WORLD_CUP_GROUP_STAGE) {

	/**
	 * Reads the flag first; zero means null and no value follows, while any other flag means the
	 * next int is the group, so 1 then 3 gives group 3.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag first, then the value itself when present
		if (initialGroup == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(initialGroup)
		}
	}

	companion object CREATOR : Parcelable.Creator<WorldCupGroupStagePayload> {
		override fun createFromParcel(parcel: Parcel): WorldCupGroupStagePayload {
			return WorldCupGroupStagePayload(parcel)
		}

		override fun newArray(size: Int): Array<WorldCupGroupStagePayload?> {
			return arrayOfNulls(size)
		}
	}
}
