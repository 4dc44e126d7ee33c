/*
 * Carries a payment summary, its pockets and optional announcements through a Parcel with
 * hand-written serialization. writeToParcel and createFromParcel must keep the same order:
 * summary, pocket count, each pocket, then a presence flag followed by the announcements when
 * present.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

internal data class YmParams(
    val summary: PaymentSummary,
    val pockets: List<Pocket>,
    val announcementsResponse: AnnouncementsResponse?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        summary.writeToParcel(out, flags)
        // The count is written first, so the reader can size the list and knows how many pockets
        // to read. An empty list writes just 0.
        out.writeInt(pockets.size)
        for (pocket in pockets) {
            pocket.writeToParcel(out, flags)
        }

        if (announcementsResponse == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            announcementsResponse.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<YmParams> {

            override fun createFromParcel(parcel: Parcel): YmParams {
                val summary = PaymentSummary.CREATOR.createFromParcel(parcel)
                val size = parcel.readInt()
                val pockets = ArrayList<Pocket>(size)
                for (i in 0 until size) {
                    pockets.add(Pocket.CREATOR.createFromParcel(parcel))
                }

                // Any nonzero flag counts as present, which matches the 1 written for non-null
                // announcements.
                val announcementsResponse = if (parcel.readInt() == 0) {
                    null
                } else {
                    AnnouncementsResponse.CREATOR.createFromParcel(parcel)
                }

                return YmParams(
                    summary, pockets, announcementsResponse
                )
            }

            override fun newArray(size: Int): Array<YmParams?> = arrayOfNulls(size)

        }

    }
}
