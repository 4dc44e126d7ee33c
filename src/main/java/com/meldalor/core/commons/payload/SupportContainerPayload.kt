/*
 * Navigation payload for the contact center screen, carrying one flag for whether tickets show by
 * default, stored as a single int.
 */
package com.meldalor.core.commons.payload

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class SupportContainerPayload(
    val showTicketsByDefault: Boolean = false
) : BaseScreenPayload(ScreenKind.CONTACT_CENTER) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The default false is written as 0.
        dest.writeInt(if (showTicketsByDefault) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportContainerPayload> =
            object : Parcelable.Creator<SupportContainerPayload> {
                override fun createFromParcel(source: Parcel): SupportContainerPayload? {
                    // Any non-zero int maps to true, so 1 restores true and 0 restores false.
                    return SupportContainerPayload(source.readInt() != 0)
                }

                override fun newArray(size: Int): Array<SupportContainerPayload?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
