/*
 * Parcelable screen payload that carries a post id to the HELP_CENTER_ARTICLE screen.
 * writeToParcel stores only the id, and the nested Creator, exposed as CREATOR, reads it back, so
 * both sides must keep the same fields in the same order.
 */
package com.meldalor.feature.helpcenter.impl.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class HelpCenterArticleFeedbackPayload(
    val postId: String
) : BaseScreenPayload(ScreenKind.HELP_CENTER_ARTICLE) {
    class Creator : Parcelable.Creator<HelpCenterArticleFeedbackPayload> {
        override fun createFromParcel(parcel: Parcel): HelpCenterArticleFeedbackPayload {
            return HelpCenterArticleFeedbackPayload(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HelpCenterArticleFeedbackPayload?> =
            arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postId)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HelpCenterArticleFeedbackPayload> = Creator()
    }
}
