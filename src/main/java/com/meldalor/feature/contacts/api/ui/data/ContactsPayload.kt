/*
 * Payload with no fields for the CONTACT_CENTER_CONTACTS screen kind; it parcels as a single int
 * that is read back and discarded, so each unparcelled instance is freshly constructed.
 */
package com.meldalor.feature.contacts.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class ContactsPayload : BaseScreenPayload(ScreenKind.CONTACT_CENTER_CONTACTS) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ContactsPayload> {
        override fun createFromParcel(parcel: Parcel): ContactsPayload {
            // Reads the one int from writeToParcel so the parcel position stays aligned for
            // whatever follows.
            parcel.readInt()
            return ContactsPayload()
        }

        override fun newArray(size: Int): Array<out ContactsPayload?> {
            return arrayOfNulls(size)
        }

    }
}
