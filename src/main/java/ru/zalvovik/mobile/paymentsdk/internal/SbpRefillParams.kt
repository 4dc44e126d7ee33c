/*
 * Carries the data the refill flow starts with across a Parcel; announcementsResponse may be null.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

@Parcelize
internal data class SbpRefillParams(
    val paymentSummary: PaymentSummary,
    val announcementsResponse: AnnouncementsResponse?,
    val startPocketOnInit: Boolean,
) : Parcelable
