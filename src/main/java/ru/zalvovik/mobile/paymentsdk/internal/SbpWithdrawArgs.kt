/*
 * Packs the payment summary, the optional announcements and the pocket list into one Parcelable.
 * writeToParcel and ArgsCreator.createFromParcel must keep the same order: the summary, then a
 * presence flag followed by the announcements when present, then the pocket count and each pocket.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

internal data class SbpWithdrawArgs(
    val paymentSummary: PaymentSummary,
    val announcementsResponse: AnnouncementsResponse?,
    val pockets: List<Pocket>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SbpWithdrawArgs> = ArgsCreator()
    }

    private class ArgsCreator : Parcelable.Creator<SbpWithdrawArgs> {
        /**
         * Example: null announcements with two pockets are read back as summary, flag 0, count 2,
         * pocket, pocket.
         */
        override fun createFromParcel(parcel: Parcel): SbpWithdrawArgs = SbpWithdrawArgs(
            paymentSummary = PaymentSummary.CREATOR.createFromParcel(parcel),
            announcementsResponse = if (parcel.readInt() == 0) null else AnnouncementsResponse.CREATOR.createFromParcel(parcel),
            // Size followed by the pockets, without per-item null markers
            pockets = List(parcel.readInt()) { Pocket.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<out SbpWithdrawArgs?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        paymentSummary.writeToParcel(dest, flags)
        // On reading, 0 means absent and any other value means present.
        if (announcementsResponse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            announcementsResponse.writeToParcel(dest, flags)
        }
        dest.writeInt(pockets.size)
        for (pocket in pockets) {
            pocket.writeToParcel(dest, flags)
        }
    }
}
