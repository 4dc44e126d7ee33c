/*
 * Turns a PaymentSummary, and optionally a FeesResponse, into parcelable texts for a payment info
 * block. Each money value goes through Amount and formatToPositiveMoney, and a missing fee or
 * total becomes an empty string rather than null. The view style alone picks the amount label and
 * whether the block is shown.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.data.FeesResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle

@Parcelize
internal data class PaymentInfoViewState(
    val amount: String,
    val commission: String,
    val amountWithCommission: String,
    val recipient: String?,
    val amountLabel: TextSource,
    val showPaymentInfo: Boolean
) : Parcelable {

    companion object PaymentInfoViewStateFactory {

        public fun create(
            paymentSummary: PaymentSummary,
            recipient: String? = null,
            feesResponse: FeesResponse? = null
        ): PaymentInfoViewState {

            val amountWithoutFee = Amount(paymentSummary.amount).formatToPositiveMoney()

            // Fee comes from the fees response if one is given. Otherwise it comes from the
            // summary fee, unless the style is MOBILE_PURCHASE or that fee is null, in which case
            // it is empty. For example, with no fees response and style MOBILE_PURCHASE,
            // commission is "".
            val fee = feesResponse?.let { Amount(it.customerFeesAmount).formatToPositiveMoney() }
                ?: when {
                    paymentSummary.viewStyle == ViewStyle.MOBILE_PURCHASE || paymentSummary.fee == null -> null
                    else -> Amount(paymentSummary.fee).formatToPositiveMoney()
                } ?: ""

            // Same fallback order as the fee, using amountWithFees from the response or
            // amountWithFee from the summary.
            val amountWithCommission = feesResponse?.let { Amount(it.amountWithFees).formatToPositiveMoney() }
                ?: when {
                    paymentSummary.viewStyle == ViewStyle.MOBILE_PURCHASE || paymentSummary.amountWithFee == null -> null
                    else -> Amount(paymentSummary.amountWithFee).formatToPositiveMoney()
                } ?: ""

            val amountLabel = when (paymentSummary.viewStyle) {
                ViewStyle.MOBILE_PURCHASE -> TextSource.ResText(R.string.cp_refill_label)
                else -> TextSource.ResText(R.string.cp_amount_label)
            }

            // Only MOBILE_PURCHASE hides the block; any other style shows it.
            val showPaymentInfo = when (paymentSummary.viewStyle) {
                ViewStyle.MOBILE_PURCHASE -> false
                else -> true
            }

            return PaymentInfoViewState(
                amount = amountWithoutFee,
                commission = fee,
                amountWithCommission = amountWithCommission,
                recipient = recipient,
                amountLabel = amountLabel,
                showPaymentInfo = showPaymentInfo
            )
        }
    }
}
