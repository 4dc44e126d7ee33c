/*
 * Navigation payload for the web betting screen that carries a url and a title value object. The
 * url is parceled as a string and the title as a Java Serializable, and the creator reads them
 * back in that order.
 */
package com.meldalor.betting.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload
import java.io.Serializable

class BettingWebPayload(val url: String, val title: IStringVO) : BaseScreenPayload(ScreenKind.WEB_BETTING) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // The cast throws ClassCastException if the IStringVO instance does not also implement
        // Serializable.
        parcel.writeSerializable(title as Serializable)
    }

    class Creator : Parcelable.Creator<BettingWebPayload> {

        override fun createFromParcel(parcel: Parcel): BettingWebPayload {
            // readString may return null, so the !! turns a missing url into an exception.
            return BettingWebPayload(parcel.readString()!!, parcel.readSerializable() as IStringVO)
        }

        override fun newArray(size: Int): Array<BettingWebPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = Creator()
    }
}
