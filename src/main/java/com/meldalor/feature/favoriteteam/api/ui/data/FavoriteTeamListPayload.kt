/*
 * Carries one launch flag for the FAVORITE_TEAMS screen and parcels it as a single int.
 */
package com.meldalor.feature.favoriteteam.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class FavoriteTeamListPayload(val isLaunchedFromOnBoarding: Boolean) : BaseScreenPayload(ScreenKind.FAVORITE_TEAMS) {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavoriteTeamListPayload> {
            // Reads back the int written by writeToParcel, and any nonzero value maps to true, so
            // 1 gives true and 0 gives false.
            override fun createFromParcel(parcel: Parcel): FavoriteTeamListPayload = FavoriteTeamListPayload(
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<FavoriteTeamListPayload>(size)
        }
    }

    /**
     * Encodes the flag as 1 or 0, and the count and order of values written must match
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLaunchedFromOnBoarding) 1 else 0)
    }
}
