/*
 * Models how an authorization step ended, as a parcelable sealed hierarchy that can cross activity
 * or saved-state boundaries. Only the signed-in variant carries data, its token, written as one
 * string. The other four variants are stateless: each writes a single placeholder int and, on
 * read, consumes it and returns its shared companion instance. Because those classes do not
 * override equals, returning the shared instance keeps restored values identical to the ones code
 * compares against.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable

internal sealed class AuthResult : Parcelable {

    /** Авторизация выполнена - получен токен. */
    internal data class FromSignIn(val authToken: String) : AuthResult() {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<FromSignIn> {

                // Reads back the one string written by writeToParcel; the non-null assertion holds
                // for parcels written here, since authToken is a non-null String.
                override fun createFromParcel(parcel: Parcel) =
                    FromSignIn(authToken = parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<FromSignIn>(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(authToken)
        }

        override fun describeContents() = 0
    }

    internal class AuthCancelled : AuthResult() {

        companion object {

            /**
             * Shared instance; the class has no fields and no equals override, so == against it
             * holds only for this object, which createFromParcel hands back after restoring.
             */
            internal val instance = AuthCancelled()

            @JvmField
            val CREATOR = object : Parcelable.Creator<AuthCancelled> {

                override fun createFromParcel(parcel: Parcel): AuthCancelled {
                    // Consumes the placeholder int so the parcel position ends past this object;
                    // the value itself is ignored.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<AuthCancelled>(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Placeholder so the object occupies a value in the parcel; the reader discards it, so
            // only its presence matters, not the number.
            parcel.writeInt(1)
        }

        override fun describeContents() = 0
    }

    internal class AuthSkipped : AuthResult() {

        companion object {

            internal val instance = AuthSkipped()

            @JvmField
            val CREATOR = object : Parcelable.Creator<AuthSkipped> {

                override fun createFromParcel(parcel: Parcel): AuthSkipped {
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<AuthSkipped>(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0
    }

    internal class EmptyAuthResult : AuthResult() {

        companion object {

            internal val instance = EmptyAuthResult()

            @JvmField
            val CREATOR = object : Parcelable.Creator<EmptyAuthResult> {

                override fun createFromParcel(parcel: Parcel): EmptyAuthResult {
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<EmptyAuthResult>(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0
    }

    /**
     * The splash opened again after a payment that asks to be repeated.
     */
    internal class AuthFailed : AuthResult() {

        companion object {

            internal val instance = AuthFailed()

            @JvmField
            val CREATOR = object : Parcelable.Creator<AuthFailed> {

                override fun createFromParcel(parcel: Parcel): AuthFailed {
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<AuthFailed>(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0
    }
}
