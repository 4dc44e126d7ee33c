package com.meldalor.betting.ui.view.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

/**
 * Opens the bet settings; it carries no data, the parcel holds only a presence flag.
 */
class BetSettingsPayload : BaseScreenPayload() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BetSettingsPayload?> {
            override fun createFromParcel(`in`: Parcel): BetSettingsPayload? {
                return if (`in`.readInt() != 0) BetSettingsPayload() else null
            }

            override fun newArray(size: Int): Array<BetSettingsPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
