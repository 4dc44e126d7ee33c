/*
 * Screen payload for sign-in that carries an optional redirect to follow after success and an
 * optional sign-out event that caused the screen, both written to and read from a Parcel. The
 * redirect is a sealed choice between a URI and another screen payload, and each variant has its
 * own CREATOR. Reading must follow the writing order exactly: redirect first, then the sign-out
 * event.
 */
package com.meldalor.signin.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.domain.event.SignOutEvent
import com.meldalor.navigation.android.screen.BaseScreenPayload

class SignInPayload(
    val redirectOnSuccess : RedirectOnSuccess? = null,
    val causedBySignOutEvent : SignOutEvent? = null
) : BaseScreenPayload() {

    companion object CREATOR : Parcelable.Creator<SignInPayload> {
        override fun newArray(size: Int): Array<SignInPayload?> = arrayOfNulls(size)

        /**
         * Arguments are read in the order writeToParcel writes them; swapping either side would
         * put the redirect into the sign-out slot.
         */
        override fun createFromParcel(parcel: Parcel): SignInPayload = SignInPayload(
            parcel.readParcelable(SignInPayload::class.java.classLoader),
            parcel.readParcelable(SignInPayload::class.java.classLoader)
        )
    }

    /**
     * A null field is written as a null parcelable and read back as null, so both defaults survive
     * the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.let {
        it.writeParcelable(redirectOnSuccess, flags)
        it.writeParcelable(causedBySignOutEvent, flags)
    }

    sealed class RedirectOnSuccess : Parcelable {
        class Uri(val uri: android.net.Uri) : RedirectOnSuccess() {

            companion object CREATOR : Parcelable.Creator<Uri> {
                override fun newArray(size: Int): Array<Uri?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): Uri = Uri(
                    parcel.readParcelable(this::class.java.classLoader)
                )
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(uri, flags)
        }

        class Payload(val payload: BaseScreenPayload) : RedirectOnSuccess() {

            companion object CREATOR : Parcelable.Creator<Payload> {
                override fun newArray(size: Int): Array<Payload?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): Payload = Payload(
                    parcel.readParcelable(this::class.java.classLoader)
                )
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(payload, flags)
        }
    }
}
