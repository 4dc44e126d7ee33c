/*
 * Parcelable set of values for a status screen: an icon resource, a title and messages as
 * TextSource, the navigation outcome, and an optional payment summary, SBP details and transfer
 * message.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.sbp.sbptransfer.paymentdetails.data.SbpPaymentDetails

@Parcelize
internal data class StatusParams(
    val icon : Int,
    val title: TextSource,
    val message: TextSource,
    val additionalMessage: TextSource = TextSource.ResText(R.string.cp_empty),
    val statusCase: NavCommand = NavCommand.Completed,
    val paymentSummary: PaymentSummary?,
    val sbpPaymentDetails: SbpPaymentDetails? = null,
    val transferMessage: String? = null
) : Parcelable
