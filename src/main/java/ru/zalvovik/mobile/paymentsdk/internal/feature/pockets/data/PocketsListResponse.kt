/*
 * Carries only a pocket list and uses the same parcel layout as PocketListResponse without the
 * flags: writeToParcel writes a count followed by each pocket, and CREATOR reads them back in that
 * order.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal data class PocketsListResponse(
    val pockets: List<Pocket>,
) : Parcelable {
    companion object {

        /**
         * JvmField exposes CREATOR as the static field that Android looks up when it unparcels
         * this type.
         */
        @JvmField
        final val CREATOR = object : Parcelable.Creator<PocketsListResponse> {
            override fun createFromParcel(parcel: Parcel): PocketsListResponse {
                // The list is stored as its size followed by each pocket
                val size = parcel.readInt()
                val pockets = ArrayList<Pocket>(size)
                repeat(size) {
                    pockets.add(Pocket.CREATOR.createFromParcel(parcel))
                }
                return PocketsListResponse(
                    pockets = pockets
                )
            }

            override fun newArray(size: Int): Array<PocketsListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The size goes first so the reader knows how many pockets to read: two pockets are
            // written as 2, then both pocket bodies.
            writeInt(pockets.size)
            pockets.forEach { it.writeToParcel(out, flags) }
        }
    }
}
