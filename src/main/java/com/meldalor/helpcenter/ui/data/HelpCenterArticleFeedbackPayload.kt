/*
 * Carries a post identifier between screens by writing it to an Android Parcel and rebuilding it
 * from one, as a single string field.
 */
package com.meldalor.helpcenter.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class HelpCenterArticleFeedbackPayload(val postId: String) : BaseScreenPayload() {
    companion object CREATOR :
        Parcelable.Creator<HelpCenterArticleFeedbackPayload> {
        override fun createFromParcel(parcel: Parcel): HelpCenterArticleFeedbackPayload? {
            // A null string in the parcel makes this throw instead of returning null.
            return HelpCenterArticleFeedbackPayload(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HelpCenterArticleFeedbackPayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postId)
    }
}
