/*
 * Navigation payload for the deposit limits screen with no data of its own. It writes one marker
 * int, which createFromParcel reads back and discards before building a fresh instance.
 */
package com.meldalor.core.commons.payload

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

@Deprecated("use feature-responsiblegaming")
class DepositLimitsPayloadDeprecated() : BaseScreenPayload(ScreenKind.RESPONSIBLE_GAMING_DEPOSIT_LIMITS) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the one-int layout matters here, because the reader never checks this value.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositLimitsPayloadDeprecated> =
            object : Parcelable.Creator<DepositLimitsPayloadDeprecated> {
                override fun createFromParcel(source: Parcel): DepositLimitsPayloadDeprecated? {
                    // This consumes the marker so the parcel position matches what writeToParcel
                    // produced.
                    source.readInt()
                    return DepositLimitsPayloadDeprecated()
                }

                override fun newArray(size: Int): Array<DepositLimitsPayloadDeprecated?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
