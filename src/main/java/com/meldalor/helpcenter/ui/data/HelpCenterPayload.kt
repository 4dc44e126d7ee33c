/*
 * Carries an optional route, anchor id and toolbar title hint between screens through a Parcel.
 * Any of the three may be null, and writeToParcel and createFromParcel must keep them in the same
 * order.
 */
package com.meldalor.helpcenter.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.vo.StringVO
import com.meldalor.navigation.android.screen.BaseScreenPayload

class HelpCenterPayload(
    val targetRoute: List<String>? = null,
    val targetAnchorId: String? = null,
    val toolbarTitleHint: StringVO? = null,
) : BaseScreenPayload() {
    companion object CREATOR : Parcelable.Creator<HelpCenterPayload> {
        /**
         * Reads follow the write order below: string list, then string, then serializable. Any
         * change to one side must be mirrored on the other, or fields are misread.
         */
        override fun createFromParcel(parcel: Parcel): HelpCenterPayload? {
            return HelpCenterPayload(
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readSerializable() as StringVO?
            )
        }

        override fun newArray(size: Int): Array<HelpCenterPayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(targetRoute)
        parcel.writeString(targetAnchorId)
        parcel.writeSerializable(toolbarTitleHint)
    }
}
