/*
 * Keeps a payment summary, its pockets and an optional announcements response together as one
 * Parcelable value.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

@Parcelize
internal data class PaymentPockets internal constructor(
    val summary: PaymentSummary,
    val pockets: List<Pocket>,
    val announcementsResponse: AnnouncementsResponse?
): Parcelable {

    /**
     * Prints a fixed label in place of the class name, followed by all three properties.
     */
    override fun toString(): String =
        "QiwiParams(summary=$summary, pockets=$pockets, announcementsResponse=$announcementsResponse)"
}
