/*
 * A screen payload for ONBOARDING_FAVORITE_TEAM that has no fields of its own, yet writes one
 * constant int and reads it back without using it.
 */
package com.meldalor.feature.favoriteteam.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class FavoriteTeamPayload : BaseScreenPayload(ScreenKind.ONBOARDING_FAVORITE_TEAM) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavoriteTeamPayload> {
            // The int is consumed only to keep the parcel read position aligned with what
            // writeToParcel wrote, and its value is discarded.
            override fun createFromParcel(parcel: Parcel): FavoriteTeamPayload = FavoriteTeamPayload().apply {
                parcel.readInt()
            }

            override fun newArray(size: Int) = arrayOfNulls<FavoriteTeamPayload>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant 1, so createFromParcel must read exactly one int in return.
        parcel.writeInt(1)
    }
}
