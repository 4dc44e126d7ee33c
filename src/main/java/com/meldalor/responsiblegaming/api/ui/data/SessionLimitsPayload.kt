/*
 * Hands the session-limits screen kind to the navigation base payload and carries no data of its
 * own; it parcels as one int, which the Creator reads and drops before building a fresh instance.
 */
package com.meldalor.responsiblegaming.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class SessionLimitsPayload() : BaseScreenPayload(ScreenKind.RESPONSIBLE_GAMING_SESSION_LIMITS) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The fixed int keeps reads aligned with writes, so both sides must stay one int.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<SessionLimitsPayload> {
        override fun createFromParcel(parcel: Parcel): SessionLimitsPayload {
            parcel.readInt()
            return SessionLimitsPayload()
        }
        override fun newArray(size: Int) = arrayOfNulls<SessionLimitsPayload?>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SessionLimitsPayload> = Creator()
    }
}
