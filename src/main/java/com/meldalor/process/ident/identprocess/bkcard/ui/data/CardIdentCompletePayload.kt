/*
 * Sends a completed identification state through a Parcel. Both writing and reading are passed to
 * IdentComplete's own parcel code.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState

class CardIdentCompletePayload(val limitationsState: IdentLevelLimitationsState.IdentComplete) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing else is written, so the parcel holds only the state's fields.
        // IdentComplete.CREATOR must read them back in the same order.
        limitationsState.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<CardIdentCompletePayload> {
        /**
         * The cast throws ClassCastException if the shared creator returns a different state type.
         */
        override fun createFromParcel(parcel: Parcel): CardIdentCompletePayload =
            CardIdentCompletePayload(
                IdentLevelLimitationsState.IdentComplete.CREATOR.createFromParcel(parcel)
                        as IdentLevelLimitationsState.IdentComplete
            )

        override fun newArray(size: Int): Array<CardIdentCompletePayload?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardIdentCompletePayload> = Creator()
    }
}
