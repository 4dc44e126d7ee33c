/*
 * Carries a payment summary and an optional announcements response between components as a
 * Parcelable with hand-written parcel code. writeToParcel emits the summary, then an int flag,
 * then the response only when the flag is 1. createFromParcel reads in that exact order, so any
 * new field must be added at the same position in both methods.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable

import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal data class PaymentParams(
    val summary: PaymentSummary,
    val announcementsResponse: AnnouncementsResponse?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentParams> = object : Parcelable.Creator<PaymentParams> {
            override fun createFromParcel(parcel: Parcel): PaymentParams {
                // Must be read first, because writeToParcel writes the summary before the flag.
                val summary = PaymentSummary.CREATOR.createFromParcel(parcel)
                // A leading 0 marks a missing announcementsResponse
                val announcementsResponse = when (parcel.readInt()) {
                    // Any non-zero flag is treated as present, though writeToParcel only writes 1.
                    0 -> null
                    else -> AnnouncementsResponse.CREATOR.createFromParcel(parcel)
                }
                return PaymentParams(
                    summary = summary,
                    announcementsResponse = announcementsResponse,
                )
            }

            override fun newArray(size: Int): Array<PaymentParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "GooglePayParams(summary=$summary, announcementsResponse=$announcementsResponse)"

    /**
     * Example: with announcementsResponse null, the parcel holds the summary followed by 0;
     * otherwise it holds the summary, 1, then the response.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        summary.writeToParcel(out, flags)
        if (announcementsResponse == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            announcementsResponse.writeToParcel(out, flags)
        }
    }
}
