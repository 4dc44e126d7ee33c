/*
 * Navigation payload for the PIN settings screen. It holds a flag for whether an automatic
 * sign-out led here and optional Credentials to sign in with on success. The parcel layout is the
 * flag int, a 0/1 presence int, then clientId and password when present. CREATOR reads the same
 * sequence, so writer and reader must change together.
 */
package com.meldalor.core.commons.payload

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class PinSettingsPayload(
    val causedByAutomaticSignOut: Boolean = false,
    val signInOnSuccess: Credentials? = null
) : BaseScreenPayload(ScreenKind.PIN_SETTINGS) {
    /**
     * Credentials are parcelled as a long and then a string; reading throws if the password string
     * was stored as null.
     */
    data class Credentials(val clientId: Long, val password: String) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(clientId)
            parcel.writeString(password)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Credentials> =
                object : Parcelable.Creator<Credentials> {

                    override fun createFromParcel(parcel: Parcel): Credentials? =
                        Credentials(parcel.readLong(), parcel.readString()!!)

                    override fun newArray(size: Int): Array<Credentials?> = arrayOfNulls(size)
                }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (causedByAutomaticSignOut) 1 else 0)
        signInOnSuccess?.let { credentials ->
            parcel.writeInt(1)
            credentials.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PinSettingsPayload> =
            object : Parcelable.Creator<PinSettingsPayload> {

                override fun createFromParcel(parcel: Parcel): PinSettingsPayload? {
                    // Argument order matters here: the flag int is read before the presence int
                    // that decides whether Credentials follow.
                    return PinSettingsPayload(
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else Credentials.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<PinSettingsPayload?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
