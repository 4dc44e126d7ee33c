/*
 * Navigation payload for the results screen holding no data. The single int it writes is consumed
 * unread by createFromParcel to keep reads aligned.
 */
package com.meldalor.core.commons.payload

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class ResultsPayload : BaseScreenPayload(ScreenKind.RESULTS) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This is paired with the readInt in createFromParcel; removing one without the other
        // shifts every later read from the parcel.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultsPayload> =
            object : Parcelable.Creator<ResultsPayload> {
                override fun createFromParcel(source: Parcel): ResultsPayload? {
                    source.readInt()
                    return ResultsPayload()
                }

                override fun newArray(size: Int): Array<ResultsPayload?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
