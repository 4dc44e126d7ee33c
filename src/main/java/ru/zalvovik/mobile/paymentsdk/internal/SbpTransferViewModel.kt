/*
 * Backs the SBP transfer confirmation screen. It turns an SbpTransferInfo into labelled summary
 * rows, picks a title and button text by view style, and handles cancel and confirm clicks.
 * Confirming switches isProgress on, runs SendPaymentMessageCoroutine in viewModelScope, and
 * switches it off when that job ends.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle

internal class SbpTransferViewModel(
    val sbpTransferInfo: SbpTransferInfo,
    val smsCodeServiceApi: SendPaymentMessageApi,
    val appRouter: PaymentRouter2,
    private val phoneFormatter: PhoneMaskFormatter,
    val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory,
) : StateViewModel<SbpTransferInfoViewState>() {

    private val logger = loggerFactory.createLogger("SbpTransferViewModel")

    override fun createInitialState(): SbpTransferInfoViewState {
        val viewStyle = sbpTransferInfo.paymentSummary.viewStyle
        // SBP_WHITE_LABEL_WITHDRAWAL gets the payment-details title and confirm button, and every
        // other style gets the transfer title and transfer button.
        val paymentDetails = when (viewStyle) {
            ViewStyle.SBP_WHITE_LABEL_WITHDRAWAL -> R.string.cp_payment_details
            else -> R.string.cp_title_transfer
        }
        val primaryButtonText = when (viewStyle) {
            ViewStyle.SBP_WHITE_LABEL_WITHDRAWAL -> R.string.cp_confirm
            else -> R.string.cp_transfer
        }
        // A missing amount or commission becomes an empty string, which the blank filter below
        // then drops.
        val amountText = sbpTransferInfo.paymentSummary.amount?.let { amount -> Amount(amount).formatMoney() } ?: ""
        val commissionText = sbpTransferInfo.paymentSummary.commission?.let { commission -> Amount(commission).formatMoney() } ?: ""
        val transactionNumber = sbpTransferInfo.operationId.toString()
        // For other styles the transaction-number row is left blank and filtered out, and the same
        // happens to a null message.
        val summaryItems = listOf(
            PaymentInfoItem(R.string.cp_legal_info_amount, amountText),
            PaymentInfoItem(R.string.cp_legal_info_commission, commissionText),
            PaymentInfoItem(R.string.cp_transfer_phone, phoneFormatter.maskPhone(sbpTransferInfo.userPhoneNumber)),
            PaymentInfoItem(R.string.cp_transfer_name, sbpTransferInfo.recipientName),
            PaymentInfoItem(R.string.cp_transfer_bank, sbpTransferInfo.recipientBankName),
            PaymentInfoItem(R.string.cp_transfer_message, sbpTransferInfo.message ?: ""),
            PaymentInfoItem(R.string.cp_legal_info_transaction_number, if (viewStyle == ViewStyle.SBP_WHITE_LABEL_WITHDRAWAL) transactionNumber else ""),
        )
        return SbpTransferInfoViewState(
            title = paymentDetails,
            paymentInfoItems = summaryItems.filter { it.value.isNotBlank() },
            mainButtonTitle = primaryButtonText,
            isProgress = false,
        )

    }

    /**
     * Only opens the yes/no cancel dialog and does not change state.
     */
    fun showCancelDialog() {
        logger.log { "onBackClick" }
        appRouter.openScreen(
            InputParamsDialogFactory(
                R.string.cp_sbp_transfer_cancel_dialog_title,
                R.string.cp_sbp_transfer_cancel_dialog_description,
                R.string.cp_yes,
                R.string.cp_no,
            ),
        )
    }

    fun onTransferButtonClick() {
        logger.log { "onTransferButtonClick" }
        updateState { it.copy(isProgress = true) }
        // invokeOnCompletion runs whether the job finishes, throws or is cancelled, so the
        // progress flag set above is cleared in each case.
        viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler.Key, this)) {
            SendPaymentMessageCoroutine(this@SbpTransferViewModel).execute()
        }.invokeOnCompletion { updateState { it.copy(isProgress = false) } }
    }

}
