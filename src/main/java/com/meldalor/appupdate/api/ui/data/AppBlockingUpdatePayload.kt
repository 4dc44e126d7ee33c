/*
 * Screen payload for the blocking update screen. It holds no data, so writing puts one placeholder
 * int and reading consumes it before building a new instance.
 */
package com.meldalor.appupdate.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class AppBlockingUpdatePayload(): BaseScreenPayload(screenName = ScreenKind.APP_BLOCKING_UPDATE) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads this int back, so both sides must stay in step.
        parcel.writeInt(1)
    }

    companion object {

        /**
         * Android looks up Parcelable creators through this static field.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<AppBlockingUpdatePayload> {

            override fun createFromParcel(parcel: Parcel): AppBlockingUpdatePayload {
                parcel.readInt()
                return AppBlockingUpdatePayload()
            }

            override fun newArray(size: Int) = arrayOfNulls<AppBlockingUpdatePayload>(size)
        }
    }
}
