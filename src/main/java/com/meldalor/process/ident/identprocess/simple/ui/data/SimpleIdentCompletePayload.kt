/*
 * Makes an ident-complete limitations state passable in a Bundle: writeToParcel hands the parcel
 * straight to that state, and the private constructor reads it back through the state's CREATOR,
 * so the payload adds no bytes of its own.
 */
package com.meldalor.process.ident.identprocess.simple.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState

class SimpleIdentCompletePayload(val limitationsState: IdentLevelLimitationsState.IdentComplete) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        limitationsState.writeToParcel(dest, 0)
    }

    companion object {

        /**
         * Android looks up a static CREATOR field by reflection, so the annotation exposes it as a
         * plain Java field rather than a companion property.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleIdentCompletePayload> = object : Parcelable.Creator<SimpleIdentCompletePayload> {
            override fun createFromParcel(source: Parcel): SimpleIdentCompletePayload {
                return SimpleIdentCompletePayload(source)
            }

            override fun newArray(size: Int): Array<SimpleIdentCompletePayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(input: Parcel) : this(
            IdentLevelLimitationsState.IdentComplete.CREATOR.createFromParcel(input) as IdentLevelLimitationsState.IdentComplete
    )
}
