/*
 * Carries an optional selected market and an optional subtitle for the schedule details screen
 * through a Parcel, with the market first and the subtitle second.
 */
package com.solrerix.worldcup.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.navigation.api.screen.BaseScreenPayload

class WorldCupScheduleDetailsPayload(
	val selectedMarketID: CompositeMarketID?,
	val subtitle: String?
) : BaseScreenPayload(ScreenKind.WORLD_CUP_SCHEDULE_DETAILS) {

	/**
	 * The class's loader lets readParcelable create the market instance; either field may come
	 * back null, which matches their nullable types.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readParcelable(WorldCupScheduleDetailsPayload::class.java.classLoader),
		parcel.readString()
	)

	companion object CREATOR : Parcelable.Creator<WorldCupScheduleDetailsPayload> {
		override fun createFromParcel(parcel: Parcel): WorldCupScheduleDetailsPayload {
			return WorldCupScheduleDetailsPayload(parcel)
		}

		override fun newArray(size: Int): Array<WorldCupScheduleDetailsPayload?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeParcelable accepts a null market, and readParcelable later returns it as null.
		parcel.writeParcelable(selectedMarketID, flags)
		parcel.writeString(subtitle)
	}
}
