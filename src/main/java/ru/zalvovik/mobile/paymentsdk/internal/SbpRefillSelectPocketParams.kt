/*
 * Carries the inputs for the SBP refill pocket-selection step across a Parcel. @Parcelize
 * generates the write and read code, so every property type must be supported by Parcelize.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.options.data.OptionsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

/**
 * Only announcementsResponse may be null; every other property is required.
 */
@Parcelize
internal data class SbpRefillSelectPocketParams(
    val paymentId: String,
    val pockets: List<Pocket>,
    val announcementsResponse: AnnouncementsResponse?,
    val paymentSummary: PaymentSummary,
    val optionsResponse: OptionsResponse,
) : Parcelable
