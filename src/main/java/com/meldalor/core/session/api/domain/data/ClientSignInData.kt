/*
 * Carries a client's sign-in credentials and session details, and flattens them into a Parcel
 * field by field so they can pass between Android components or processes.
 */
package com.meldalor.core.session.api.domain.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class ClientSignInData(val clientId: Long,
                       val password: CharArray,
                       val fsid: String,
                       val sessionInfo: SessionInfo,
                       val isCleanSignIn: Boolean
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(clientId)
        writeCharArray(password)
        writeString(fsid)
        sessionInfo.writeToParcel(parcel, flags)
        writeInt(if (isCleanSignIn) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClientSignInData> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Reads must follow writeToParcel's exact order: long, char array, string, nested
                // SessionInfo, then the flag as an int where any nonzero value means true.
                ClientSignInData(readLong(), createCharArray()!!, readString()!!, SessionInfo.CREATOR.createFromParcel(parcel), readInt() != 0)
            }

            override fun newArray(size: Int): Array<ClientSignInData?> = arrayOfNulls(size)
        }
    }
}
