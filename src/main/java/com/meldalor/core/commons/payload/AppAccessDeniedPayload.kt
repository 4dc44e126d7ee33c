/*
 * Navigation payload for the access-denied screen that carries no data. It writes a single marker
 * int, and its creator reads that int and drops it, so both sides stay in step.
 */
package com.meldalor.core.commons.payload

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class AppAccessDeniedPayload() : BaseScreenPayload(ScreenKind.APP_ACESS_DENIED) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This must match the one readInt in createFromParcel, or every later read from the same
        // parcel would start four bytes off.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppAccessDeniedPayload> =
            object : Parcelable.Creator<AppAccessDeniedPayload> {
                override fun createFromParcel(source: Parcel): AppAccessDeniedPayload? {
                    // The value is not checked; any stored int yields the same empty payload.
                    source.readInt()
                    return AppAccessDeniedPayload()
                }

                override fun newArray(size: Int): Array<AppAccessDeniedPayload?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
