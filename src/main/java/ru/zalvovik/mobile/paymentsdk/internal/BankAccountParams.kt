/*
 * Parcelable bundle of what a bank account screen opens with: the summary, pockets, whether a new
 * account may be added, bank icon URLs, and optional announcements and options. @Parcelize
 * generates the parcel code from these fields.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.options.data.OptionsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

@Parcelize
internal data class BankAccountParams(
    val summary: PaymentSummary,
    val pockets: List<Pocket>,
    val canAddNewBankAccount: Boolean,
    val announcementsResponse: AnnouncementsResponse?,
    val bankIconUrlsMap: Map<String, String>,
    val options: OptionsResponse?
) : Parcelable
