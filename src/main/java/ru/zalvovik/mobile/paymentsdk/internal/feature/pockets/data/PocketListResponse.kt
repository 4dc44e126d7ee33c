/*
 * Holds a list of pockets and two flags, decoded through kotlinx.serialization and passed between
 * Android components as a Parcelable. writeToParcel writes the pocket count, then each pocket,
 * then the two flags as ints, and CREATOR reads them back in exactly that order, so both sides
 * must change together.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * When decoded input lacks the flags, they fall back to false and true.
 */
@Serializable
internal data class PocketListResponse(
    val pockets: List<Pocket>,
    val canContinueMasterPass: Boolean = false,
    val isNewBankAccountAllowed: Boolean = true
) : Parcelable {

    companion object {

        @JvmField
        final val CREATOR = object : Parcelable.Creator<PocketListResponse> {
            override fun createFromParcel(parcel: Parcel): PocketListResponse {
                // The list is stored as its size followed by each pocket
                val size = parcel.readInt()
                // The list is pre-sized to the stored count, and a count of zero gives an empty
                // list.
                val pockets = ArrayList<Pocket>(size)
                repeat(size) {
                    pockets.add(Pocket.CREATOR.createFromParcel(parcel))
                }
                return PocketListResponse(
                    pockets = pockets,
                    canContinueMasterPass = parcel.readInt() != 0,
                    isNewBankAccountAllowed = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PocketListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(pockets.size)
            pockets.forEach { it.writeToParcel(out, flags) }
            // Booleans are written as 1 or 0 and read back as != 0.
            writeInt(if (canContinueMasterPass) 1 else 0)
            writeInt(if (isNewBankAccountAllowed) 1 else 0)
        }
    }
}
