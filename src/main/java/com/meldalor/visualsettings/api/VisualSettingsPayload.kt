/*
 * Screen payload for the visual settings screen that carries one flag and passes it through a
 * Parcel as a single int.
 */
package com.meldalor.visualsettings.api

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class VisualSettingsPayload(
	val isTriggeredAutomatically: Boolean = false
) : BaseScreenPayload(ScreenKind.VISUAL_SETTINGS) {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Written as 1 or 0; createFromParcel reads any non-zero int back as true, so the read
		// must match this one write.
		dest.writeInt(if (isTriggeredAutomatically) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<VisualSettingsPayload> {
		override fun createFromParcel(parcel: Parcel): VisualSettingsPayload {
			return VisualSettingsPayload(parcel.readInt() != 0)
		}

		override fun newArray(size: Int): Array<VisualSettingsPayload?> {
			return arrayOfNulls(size)
		}
	}
}
