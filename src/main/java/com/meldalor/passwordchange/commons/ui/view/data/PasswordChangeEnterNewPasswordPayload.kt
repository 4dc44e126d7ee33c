package com.meldalor.passwordchange.commons.ui.view.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Payload of the new password page.
 */
class PasswordChangeEnterNewPasswordPayload : BaseScreenPayload(ScreenKind.PASSWORD_CHANGE_ENTER_NEW_PASSWORD) {

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordChangeEnterNewPasswordPayload> =
            object : Parcelable.Creator<PasswordChangeEnterNewPasswordPayload> {
                override fun createFromParcel(source: Parcel) = PasswordChangeEnterNewPasswordPayload()
                override fun newArray(size: Int): Array<PasswordChangeEnterNewPasswordPayload?> = arrayOfNulls(size)
            }
    }
}
