/*
 * Carries the sign-in screen's launch arguments through a Parcel: an optional redirect target to
 * open after success, and the sign-out event, if any, that led here. The redirect is a sealed
 * Parcelable with two forms, another screen payload or a URI, and each form writes one Parcelable
 * and reads it back as non-null. The outer payload writes the redirect, then an int flag, then the
 * event name, and CREATOR must read them in that same order.
 */
package com.meldalor.signin.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.session.api.domain.data.SignOutEvent
import com.meldalor.navigation.api.screen.BaseScreenPayload

class SignInPayload(
    val redirectOnSuccess: RedirectOnSuccess? = null,
    val causedBySignOutEvent: SignOutEvent? = null
) : BaseScreenPayload(ScreenKind.SIGN_IN) {

    sealed class RedirectOnSuccess : Parcelable {
        class Payload(val payload: BaseScreenPayload) : RedirectOnSuccess() {
            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeParcelable(payload, flags)
            }

            companion object CREATOR : Parcelable.Creator<Payload> {
                /**
                 * A null read here throws NullPointerException; writeToParcel never writes null
                 * because payload is non-null.
                 */
                override fun createFromParcel(parcel: Parcel) = Payload(
                    parcel.readParcelable<BaseScreenPayload>(Payload::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<Payload?> = arrayOfNulls(size)
            }
        }

        class Uri(val uri: android.net.Uri) : RedirectOnSuccess() {
            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeParcelable(uri, flags)
            }

            companion object CREATOR : Parcelable.Creator<Uri> {
                override fun createFromParcel(parcel: Parcel) = Uri(
                    parcel.readParcelable<android.net.Uri>(Uri::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<Uri?> = arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(redirectOnSuccess, flags)
        // Flag 1 followed by the enum name encodes a present event, and flag 0 alone encodes null,
        // so valueOf runs only when a name was written.
        if (causedBySignOutEvent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(causedBySignOutEvent.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<SignInPayload> {
        override fun createFromParcel(parcel: Parcel) = SignInPayload(
            parcel.readParcelable<RedirectOnSuccess>(SignInPayload::class.java.classLoader),
            if (parcel.readInt() == 0) null else SignOutEvent.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<SignInPayload?> = arrayOfNulls(size)
    }
}
