/*
 * Models the verification-limits states: picking the next level, showing the current level, or
 * verification complete with a client id and loyalty text. Each variant parcels its optional
 * description as a presence flag, 0 with nothing after it for null or 1 followed by the
 * description's fields. Those fields are written inline with writeToParcel, not writeParcelable,
 * so readers must call VerificationStatusDescription.createFromParcel directly.
 * VerificationComplete then appends clientId and loyaltyText, and its reader follows that same
 * order.
 */
package com.meldalor.ident.commons.rubettery.domain

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.ident.api.domain.ContentVerificationCompleteLoyaltyText

sealed class VerificationStatusLimitationsState: Parcelable {

    class PickNextStatus(val description: VerificationStatusDescription?): VerificationStatusLimitationsState(), Parcelable {


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The presence flag tells the reader whether description fields follow.
            if(description == null){
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Writing inline records no class name, which keeps the payload in step with the
                // direct createFromParcel call on read.
                description.writeToParcel(parcel, flags)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PickNextStatus> {
            override fun createFromParcel(parcel: Parcel): PickNextStatus {
                // Any nonzero flag counts as present, matching the 1 written above.
                val isDescriptionPresent = parcel.readInt() != 0
                return PickNextStatus(
                    if(isDescriptionPresent) VerificationStatusDescription.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<PickNextStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The layout is identical to PickNextStatus, so these bytes alone do not tell the two apart;
     * the creator the reader picks decides the type.
     */
    class CurrentStatus(val description: VerificationStatusDescription?): VerificationStatusLimitationsState(){

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(description == null){
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                description.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CurrentStatus> {
            override fun createFromParcel(parcel: Parcel): CurrentStatus {
                val isDescriptionPresent = parcel.readInt() != 0
                return CurrentStatus(
                    if(isDescriptionPresent) VerificationStatusDescription.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<CurrentStatus?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * All three fields are nullable, and each one is encoded so that null survives a round trip.
     */
    class VerificationComplete(
        val level: VerificationStatusDescription?,
        val clientId: String?,
        val loyaltyText: ContentVerificationCompleteLoyaltyText?,
    ): VerificationStatusLimitationsState(){

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(level == null){
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                level.writeToParcel(parcel, flags)
            }
            // writeString accepts null, and readString returns null for it on the other side.
            parcel.writeString(clientId)
            // writeParcelable records the class name and handles null, so loyaltyText needs no
            // separate presence flag.
            parcel.writeParcelable(loyaltyText, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VerificationComplete> {
            override fun createFromParcel(parcel: Parcel): VerificationComplete {
                val isDescriptionPresent = parcel.readInt() != 0
                // Despite its name, levelName holds the full description, read before clientId to
                // match the write order.
                val levelName = if(isDescriptionPresent) VerificationStatusDescription.createFromParcel(parcel) else null
                val clientId = parcel.readString()
                // The loyalty text class is resolved with this class's class loader.
                val loyaltyText = parcel.readParcelable<ContentVerificationCompleteLoyaltyText>(VerificationComplete::class.java.classLoader)
                return VerificationComplete(
                    levelName,
                    clientId,
                    loyaltyText
                )
            }

            override fun newArray(size: Int): Array<VerificationComplete?> {
                return arrayOfNulls(size)
            }
        }
    }

}
