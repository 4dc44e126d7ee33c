/*
 * Parcelable navigation payload for the feedback screen that carries no data: writing emits a
 * single presence marker, and the Creator reads it back.
 */
package com.meldalor.feedback.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class FeedbackPayload() : BaseScreenPayload() {

    companion object {
        @JvmField val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<FeedbackPayload> {
        override fun createFromParcel(input: Parcel): FeedbackPayload? {
            // A non-zero marker means a payload was written
            val isPresent = input.readInt() != 0
            return if (isPresent) {
                FeedbackPayload()
            } else {
                null
            }
        }

        override fun newArray(size: Int): Array<FeedbackPayload?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
