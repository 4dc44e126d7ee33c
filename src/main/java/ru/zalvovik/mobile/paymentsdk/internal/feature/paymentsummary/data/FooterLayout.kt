/*
 * Holds three footer flags that are read through kotlinx serialization, where any missing field
 * falls back to false. It also travels through an Android Parcel, written by hand as three ints in
 * a fixed order.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal data class FooterLayout(
    val hasOffer: Boolean = false,
    val hasSecurityInfo: Boolean = false,
    val hasMasterpassLogo: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes offer, security info and logo as 1 or 0, in that order; createFromParcel reads them
     * back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasOffer) 1 else 0)
        parcel.writeInt(if (hasSecurityInfo) 1 else 0)
        parcel.writeInt(if (hasMasterpassLogo) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FooterLayout> = object : Parcelable.Creator<FooterLayout> {
            // Any non-zero int reads as true, so a written 1 restores true and a 0 restores false.
            override fun createFromParcel(parcel: Parcel): FooterLayout = FooterLayout(
                hasOffer = parcel.readInt() != 0,
                hasSecurityInfo = parcel.readInt() != 0,
                hasMasterpassLogo = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<FooterLayout?> = arrayOfNulls(size)
        }
    }
}
