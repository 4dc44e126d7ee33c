/*
 * Wraps the auth token returned by sign-in as a value that works with kotlinx serialization and
 * Android parcels. Equality and the hash depend only on that token.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.signin.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal class SignInResponse(
    val authToken: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(Other: Any?): Boolean {
        if (this === Other) return true
        if (Other !is SignInResponse) return false
        if (authToken != Other.authToken) return false
        return true
    }

    override fun hashCode(): Int {
        return authToken.hashCode()
    }

    override fun toString(): String {
        return "SignInResponse(authToken=$authToken)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(authToken)
    }

    companion object {

        /**
         * Exposed as a static field so Android's parcel machinery can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SignInResponse> = SignInResponseCreator()

        private class SignInResponseCreator : Parcelable.Creator<SignInResponse> {
            // The token is required, so a parcel holding a null string makes !! throw a
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel) = SignInResponse(
                authToken = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<SignInResponse?> = arrayOfNulls(size)
        }
    }
}
