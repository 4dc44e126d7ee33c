package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

/**
 * Данные для открытия формы.
 *
 * @property summary Сводные данные по платежу. См. [PaymentSummary]
 * @property announcementsResponse Данные объявлений. См. [AnnouncementsResponse]
 */
@Parcelize
internal data class MobileParams(
    val summary: PaymentSummary,
    val announcementsResponse: AnnouncementsResponse?,
) : Parcelable
