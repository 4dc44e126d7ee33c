/*
 * Maps a payment action and a payment summary into StatusParams for the status screen, choosing
 * the icon, title, message and navigation command by action type. The first overload unpacks a
 * PaymentActionData into its action and SBP details and delegates to the second, leaving
 * transferMessage null. Success, Fail, Unknown and WaitForMerchantConfirmation are handled; any
 * other action throws UnsupportedOperationException.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.data.FailType
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.sbp.sbptransfer.paymentdetails.data.SbpPaymentDetails

internal object StatusScreenParamsMapper {

    fun createStatusScreen(
        action: PaymentActionData,
        paymentSummary: PaymentSummary,
    ): StatusParams {
        // details come from sbpDetails, while transferMessage keeps its default of null.
        return createStatusScreen(
            action = action.action,
            paymentSummary = paymentSummary,
            details = action.sbpDetails
        )
    }

    fun createStatusScreen(
        action: PaymentAction,
        paymentSummary: PaymentSummary,
        details: SbpPaymentDetails? = null,
        transferMessage: String? = null
    ): StatusParams {
        // Success keeps the action message only when details is null; with SBP details, the
        // cp_empty text is shown instead. Success passes no statusCase, so the StatusParams
        // default applies. For example, a Fail with isRepeatableForPaymentId true and failType
        // null yields FailWithRepeat(FailType.UNKNOWN), and the same Fail with the flag false
        // yields Fail(FailType.UNKNOWN).
        return when (action) {
            is PaymentAction.Success -> {
                StatusParams(
                    R.drawable.cp_ic_done,
                    TextSource.RawText(action.title),
                    if (details == null) TextSource.RawText(action.message) else TextSource.ResText(R.string.cp_empty) ,
                    paymentSummary = paymentSummary,
                    sbpPaymentDetails = details,
                    transferMessage = transferMessage
                )
            }
            is PaymentAction.Fail -> {
                // A null failType is treated as UNKNOWN; isRepeatableForPaymentId picks between the retry and
                // plain fail navigation commands.
                StatusParams(
                    R.drawable.cp_ic_error,
                    TextSource.RawText(action.title),
                    TextSource.RawText(action.message),
                    paymentSummary = paymentSummary,
                    transferMessage = transferMessage,
                    sbpPaymentDetails = details,
                    statusCase = if (action.isRepeatableForPaymentId)
                        NavCommand.FailWithRepeat((action.failType ?: FailType.UNKNOWN))
                    else
                        NavCommand.Fail((action.failType ?: FailType.UNKNOWN))
                )
            }
            is PaymentAction.Unknown -> {
                // Unknown and WaitForMerchantConfirmation share the wait icon and differ only in
                // the command: Dismissed for Unknown, Restarted for waiting on the merchant.
                StatusParams(
                    R.drawable.cp_ic_wait,
                    TextSource.RawText(action.title),
                    TextSource.RawText(action.message),
                    paymentSummary = paymentSummary,
                    transferMessage = transferMessage,
                    sbpPaymentDetails = details,
                    statusCase = NavCommand.Dismissed
                )
            }
            is PaymentAction.WaitForMerchantConfirmation -> {
                StatusParams(
                    R.drawable.cp_ic_wait,
                    TextSource.RawText(action.title),
                    TextSource.RawText(action.message),
                    paymentSummary = paymentSummary,
                    transferMessage = transferMessage,
                    sbpPaymentDetails = details,
                    statusCase = NavCommand.Restarted
                )
            }
            else -> throw UnsupportedOperationException(
                "Status screen can only be opened with followed action types: \n                - Success, \n                - Fail, \n                - Unknown"
            )
        }
    }
}
