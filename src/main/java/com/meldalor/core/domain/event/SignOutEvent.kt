/*
 * Defines three singleton sign-out reasons and makes each Parcelable so it can travel as an Intent
 * extra. Each object writes one nonzero int as a marker. Its CREATOR reads that int back and
 * returns the same singleton when the int is nonzero, or null when it is zero. Because the
 * singleton itself comes back, identity checks on the event still hold after a Parcel round trip.
 */
package com.meldalor.core.domain.event

import android.os.Parcel
import android.os.Parcelable

sealed class SignOutEvent: Parcelable {

    /**
     * The suppression is needed because each CREATOR sits on its own object rather than on the
     * sealed parent class.
     */
    @Suppress("CREATOR_MISSING_ON_PARCELABLE")
    object Normal: SignOutEvent() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The written 1 is the only payload, and createFromParcel treats any nonzero int as
            // this object.
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField val CREATOR: Parcelable.Creator<Normal> = object: Parcelable.Creator<Normal> {
            override fun createFromParcel(parcel: Parcel): Normal? {
                // For example, reading 1 yields Normal and reading 0 yields null.
                return if (parcel.readInt() != 0) {
                    Normal
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<Normal?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same one-int marker scheme as Normal.
     */
    @Suppress("CREATOR_MISSING_ON_PARCELABLE")
    object SessionExpired: SignOutEvent() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField val CREATOR: Parcelable.Creator<SessionExpired> = object: Parcelable.Creator<SessionExpired> {
            override fun createFromParcel(parcel: Parcel): SessionExpired? {
                return if (parcel.readInt() != 0) {
                    SessionExpired
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<SessionExpired?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same one-int marker scheme as Normal.
     */
    @Suppress("CREATOR_MISSING_ON_PARCELABLE")
    object UserInactivity: SignOutEvent() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField val CREATOR: Parcelable.Creator<UserInactivity> = object: Parcelable.Creator<UserInactivity> {
            override fun createFromParcel(parcel: Parcel): UserInactivity? {
                return if (parcel.readInt() != 0) {
                    UserInactivity
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<UserInactivity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
