/*
 * Navigation payload for the responsible gaming screen with no fields. One marker int is written
 * and skipped on read, so the parcel layout matches on both sides.
 */
package com.meldalor.core.commons.payload

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class ResponsibleGamingPayload() : BaseScreenPayload(ScreenKind.RESPONSIBLE_GAMING) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponsibleGamingPayload> =
            object : Parcelable.Creator<ResponsibleGamingPayload> {
                override fun createFromParcel(source: Parcel): ResponsibleGamingPayload? {
                    // The result is ignored; any stored value yields the same empty payload.
                    source.readInt()
                    return ResponsibleGamingPayload()
                }

                override fun newArray(size: Int): Array<ResponsibleGamingPayload?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
