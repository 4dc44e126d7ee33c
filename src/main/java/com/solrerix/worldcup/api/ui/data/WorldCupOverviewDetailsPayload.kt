/*
 * Carries the overview type for the overview details screen, passing it through a Parcel by its
 * enum constant name.
 */
package com.solrerix.worldcup.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.solrerix.worldcup.api.domain.model.WorldCupOverviewType
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

data class WorldCupOverviewDetailsPayload(
	val type: WorldCupOverviewType,
) : BaseScreenPayload(ScreenKind.WORLD_CUP_OVERVIEW_DETAILS) {

	/**
	 * Restores the type from its written name. A null string fails the non-null assertion and an
	 * unknown name makes valueOf throw, so renaming a constant breaks parcels written under the
	 * old name.
	 */
	constructor(parcel: Parcel) : this(
		WorldCupOverviewType.valueOf(parcel.readString()!!)
	)

	companion object CREATOR : Parcelable.Creator<WorldCupOverviewDetailsPayload> {
		override fun createFromParcel(parcel: Parcel): WorldCupOverviewDetailsPayload {
			return WorldCupOverviewDetailsPayload(parcel)
		}

		override fun newArray(size: Int): Array<WorldCupOverviewDetailsPayload?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(this.type.name)
	}
}
