/*
 * Holds everything a payment scenario carries: summary, options, config, auth result and payment
 * id, plus optional announcements and offer URL. @Parcelize generates the Parcelable code, so
 * every property type must be parcelable too.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.options.data.OptionsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

@Parcelize
internal data class PaymentScenarioInfo(
    val paymentSummary: PaymentSummary,
    val announcementsResponse: AnnouncementsResponse?,
    val options: OptionsResponse,
    val offerUrl: String?,
    val config: ZalvovikPaymentSdkContract.Payment.Config,
    val splashCase: AuthResult,
    val paymentId: String,
) : Parcelable
