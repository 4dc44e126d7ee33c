/*
 * Carries the toolbar title and event id for the event details screen and moves them through a
 * Parcel. The Parcel constructor and writeToParcel must keep the same order: the title as a
 * Serializable first, then the id as an int.
 */
package com.solrerix.worldcup.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload
import java.io.Serializable

data class WorldCupEventDetailsPayload(
	val toolbarTitle: IStringVO,
	val eventId: Int,
) : BaseScreenPayload(ScreenKind.WORLD_CUP_EVENT_DETAILS) {

	constructor(parcel: Parcel) : this(
		(parcel.readSerializable() as IStringVO),
		(parcel.readInt())
	)

	companion object CREATOR : Parcelable.Creator<WorldCupEventDetailsPayload> {
		override fun createFromParcel(parcel: Parcel): WorldCupEventDetailsPayload {
			return WorldCupEventDetailsPayload(parcel)
		}

		override fun newArray(size: Int): Array<WorldCupEventDetailsPayload?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The cast throws if the title's implementation is not Serializable.
		parcel.writeSerializable(toolbarTitle as Serializable)
		parcel.writeInt(eventId)
	}
}
