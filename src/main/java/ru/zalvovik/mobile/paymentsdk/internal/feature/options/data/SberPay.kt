/*
 * Holds the one-click flag for this payment option, serializable via kotlinx and passable as an
 * Android Parcelable. The Boolean travels in the parcel as a single Int, written by writeToParcel
 * and read back by CREATOR.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.options.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * @property isOneClickEnabled [Boolean] Режим одного клика.
 */
@Serializable
internal data class SberPay(
    val isOneClickEnabled: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Encoded as 1 or 0 to fill one Int slot.
        out.writeInt(if (isOneClickEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SberPay> =
            object : Parcelable.Creator<SberPay> {
                override fun createFromParcel(parcel: Parcel): SberPay? {
                    return SberPay(
                        isOneClickEnabled = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<SberPay?> =
                    arrayOfNulls(size)
            }

        /**
         * Gives the same result as the no-argument constructor.
         */
        fun createDefault(): SberPay =
            SberPay(
                isOneClickEnabled = false
            )
    }
}
