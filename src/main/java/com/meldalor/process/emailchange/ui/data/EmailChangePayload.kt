/*
 * Parcelable payload with no data of its own: writeToParcel stores only a marker int, and Creator
 * reads that int back.
 */
package com.meldalor.process.emailchange.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class EmailChangePayload : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<EmailChangePayload?> {

        /**
         * Any non-zero int, such as the 1 written above, yields a fresh payload; zero yields null
         * instead.
         */
        override fun createFromParcel(`in`: Parcel): EmailChangePayload? = `in`.readInt().takeIf { it != 0 }?.let { EmailChangePayload() }

        override fun newArray(size: Int): Array<EmailChangePayload?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
