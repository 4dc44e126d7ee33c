package com.meldalor.passwordchange.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Opens the password change flow. [isMandatoryChange] is set when the server demands a new
 * password; the flow then cannot simply be left.
 */
class PasswordChangePayload(
    val isMandatoryChange: Boolean = false
) : BaseScreenPayload(ScreenKind.PASSWORD_CHANGE) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isMandatoryChange) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordChangePayload> = object : Parcelable.Creator<PasswordChangePayload> {
            override fun createFromParcel(source: Parcel): PasswordChangePayload =
                PasswordChangePayload(isMandatoryChange = source.readInt() != 0)

            override fun newArray(size: Int): Array<PasswordChangePayload?> = arrayOfNulls(size)
        }
    }
}
