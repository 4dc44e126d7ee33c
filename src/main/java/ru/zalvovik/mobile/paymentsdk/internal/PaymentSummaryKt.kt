/*
 * Two derived flags on a payment summary. A summary counts as a lottery withdraw only when the
 * merchant is a lottery operator and the method is withdraw. It uses SBP style when its view style
 * is any one of three SBP variants.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.MerchantType
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle

internal val PaymentSummary.isLotteryWithdraw: Boolean
    get() = merchantType == MerchantType.LOTTERY_OPERATOR && paymentMethod == PaymentMethodResponse.WITHDRAW

internal val PaymentSummary.isSbpStyle: Boolean
    get() = viewStyle == ViewStyle.SBP
        || viewStyle == ViewStyle.SBP_WALLET_WITHDRAWAL_C2C
        || viewStyle == ViewStyle.SBP_WHITE_LABEL_REFILL
