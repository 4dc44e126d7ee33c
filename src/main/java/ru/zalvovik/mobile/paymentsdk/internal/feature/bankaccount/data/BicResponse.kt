/*
 * Holds a bank identifier code and an optional bank name, read in by kotlinx.serialization and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR must stay in step:
 * first bic as a long, then bankName as a nullable string.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.bankaccount.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal data class BicResponse(
        val bic: Long,
        val bankName: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bic)
        parcel.writeString(bankName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BicResponse> = object : Parcelable.Creator<BicResponse> {
            // Reads in the same order writeToParcel wrote. Swapping the two reads would misread
            // the stream.
            override fun createFromParcel(parcel: Parcel): BicResponse {
                return BicResponse(
                        parcel.readLong(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BicResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
