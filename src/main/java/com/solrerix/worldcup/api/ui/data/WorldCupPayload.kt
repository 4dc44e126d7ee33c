/*
 * Carries a redirect target for the main cup screen, defaulting to NO_REDIRECT, and parcels it as
 * the constant's name.
 */
package com.solrerix.worldcup.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class WorldCupPayload(
	val redirectTo: WorldCupRedirect = WorldCupRedirect.NO_REDIRECT
) : BaseScreenPayload(ScreenKind.WORLD_CUP) {

	/**
	 * Reads the name back; a null string or an unknown constant name throws, so the redirect names
	 * must stay stable.
	 */
	constructor(parcel: Parcel) : this(
		redirectTo = WorldCupRedirect.valueOf(parcel.readString()!!)
	)

	companion object CREATOR : Parcelable.Creator<WorldCupPayload> {
		override fun createFromParcel(parcel: Parcel): WorldCupPayload {
			return WorldCupPayload(parcel)
		}

		override fun newArray(size: Int): Array<WorldCupPayload?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(redirectTo.name)
	}

	enum class WorldCupRedirect {
		NO_REDIRECT,
		RESULTS,
		GROUP_STAGE,
		PLAY_OFF,
	}
}
