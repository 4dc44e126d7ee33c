/*
 * Navigation payload for the feedback screen that carries no data. Parceling writes one int and
 * reads one int back, so the two sides stay in step.
 */
package com.meldalor.feature.feedback.api.ui

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class FeedbackPayload : BaseScreenPayload(ScreenKind.FEEDBACK) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<FeedbackPayload> {

        override fun createFromParcel(parcel: Parcel): FeedbackPayload {
            // The value read here is discarded; reading it matches the single int that
            // writeToParcel writes.
            parcel.readInt()
            return FeedbackPayload()
        }

        override fun newArray(size: Int): Array<FeedbackPayload?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackPayload> = Creator()
    }
}
