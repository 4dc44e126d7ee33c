/*
 * Groups a payment summary, a withdrawal method, a bank account info response and optional
 * announcements into one Parcelable value; @Parcelize generates the Parcel code, so every property
 * type must itself be parcelable.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.bankaccount.data.BankAccountInfoResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

@Parcelize
internal data class BankAccountInfoParams(
    val paymentSummary: PaymentSummary,
    val bankAccountWithdrawal: WithdrawalMethod,
    val bankAccountInfoResponse: BankAccountInfoResponse,
    val announcements: AnnouncementsResponse?
) : Parcelable
