package com.meldalor.passwordchange.commons.ui.view.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Payload of the first page (current password).
 */
class PasswordChangeCreateProcessPayload : BaseScreenPayload(ScreenKind.PASSWORD_CHANGE) {

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordChangeCreateProcessPayload> =
            object : Parcelable.Creator<PasswordChangeCreateProcessPayload> {
                override fun createFromParcel(source: Parcel) = PasswordChangeCreateProcessPayload()
                override fun newArray(size: Int): Array<PasswordChangeCreateProcessPayload?> = arrayOfNulls(size)
            }
    }
}
