/*
 * Screen payload that carries a Form and its name across a Parcel.
 */
package com.meldalor.tickets.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.sdk.form.model.Form

class TicketFormPayload(
    val form: Form,
    val name: String
) : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The form is stored as a Parcelable, so it is read back with this class's class loader to
        // resolve its type.
        parcel.writeParcelable(form, flags)
        parcel.writeString(name)
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<TicketFormPayload> {

            // Both reads are asserted non-null, so a parcel missing either value throws while
            // restoring instead of yielding a half-filled payload.
            override fun createFromParcel(source: Parcel) = TicketFormPayload(
                source.readParcelable<Form>(TicketFormPayload::class.java.classLoader)!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<TicketFormPayload?> = Array(size, { null })
        }
    }
}
