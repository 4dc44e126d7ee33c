/*
 * Carries a payment summary and optional announcements between Android components as a
 * hand-written Parcelable.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal data class TinkoffPayParams(
    val paymentSummary: PaymentSummary,
    val announcementsResponse: AnnouncementsResponse?,
): Parcelable {

    // region Overridden methods

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        paymentSummary.writeToParcel(out, flags)
        // A 0 or 1 flag precedes the announcements so the reader knows whether any follow; null
        // writes only the flag.
        if (announcementsResponse == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            announcementsResponse.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TinkoffPayParams> {
            // Reads fields in the same order writeToParcel wrote them: the summary first, then the
            // flag, then the announcements when the flag is not 0.
            override fun createFromParcel(parcel: Parcel): TinkoffPayParams {
                return TinkoffPayParams(
                    paymentSummary = PaymentSummary.CREATOR.createFromParcel(parcel),
                    announcementsResponse = if (parcel.readInt() == 0) {
                        null
                    } else {
                        AnnouncementsResponse.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<TinkoffPayParams?> = arrayOfNulls(size)
        }
    }

    // endregion

}
