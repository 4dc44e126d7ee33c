/*
 * Wraps a completed identification state so it can travel through a Parcel, such as in fragment
 * arguments. The payload writes nothing besides the nested state, so the state's own parcel format
 * is the whole format.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState

class PassportDataCompletionCompletePayload(
    val identLevelLimitationsState: IdentLevelLimitationsState.IdentComplete
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the nested state is written, so createFromParcel must read it back with the
        // matching IdentComplete.CREATOR and nothing else.
        identLevelLimitationsState.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PassportDataCompletionCompletePayload> {
            override fun createFromParcel(parcel: Parcel): PassportDataCompletionCompletePayload {
                return PassportDataCompletionCompletePayload(
                    identLevelLimitationsState = IdentLevelLimitationsState.IdentComplete.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PassportDataCompletionCompletePayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
