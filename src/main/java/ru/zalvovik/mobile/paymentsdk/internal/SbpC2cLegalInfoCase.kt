/*
 * Turns a legal-info response into label/value rows for an SBP C2C transfer. buildItems combines
 * response fields with the message and operation status given to the constructor. It formats the
 * completion time through the ISO date formatter and the money fields through Amount. loadItems
 * does no loading and only logs a warning, so every row comes from buildItems.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.legalinfo.data.LegalInfoResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class SbpC2cLegalInfoCase(
    private val message: String?,
    private val operationStatus: String?,
    private val dateUtil: IsoDateFormatter,
    loggerFactory: LoggerFactory,
) : LegalInfoItemsProvider {

    private val logger = loggerFactory.createLogger("SbpC2cLegalInfoCase")

    override fun buildItems(
        legalInfoResponse: LegalInfoResponse,
        paymentSummary: PaymentSummary,
    ): List<PaymentInfoItem> {

        // Always twelve rows in this fixed order. Each value falls back to an empty string when
        // its source is null, so a row is left blank rather than dropped.
        return listOf(
            PaymentInfoItem(
                R.string.cp_legal_info_operation_status,
                operationStatus.orEmpty(),
            ),
            PaymentInfoItem(
                R.string.cp_legal_info_datetime,
                legalInfoResponse.paymentCompletedAt?.let {
                    // A null completion time gives an empty value. Otherwise the text is whatever
                    // formatIso8601 returns for it.
                    dateUtil.formatIso8601(it)
                }.orEmpty(),
            ),
            PaymentInfoItem(
                R.string.cp_legal_info_amount,
                legalInfoResponse.amount?.let { Amount(it) }?.let { it.formatMoney() }
                    .orEmpty(),
            ),
            PaymentInfoItem(
                R.string.cp_legal_info_commission,
                legalInfoResponse.customerFeesAmount?.let { Amount(it) }
                    ?.let { it.formatMoney() }
                    .orEmpty(),
            ),
            PaymentInfoItem(
                R.string.cp_operation_type,
                legalInfoResponse.customerOperationType.orEmpty(),
            ),
            PaymentInfoItem(
                R.string.cp_legal_info_payment_channel,
                legalInfoResponse.customerPocketName.orEmpty(),
            ),
            PaymentInfoItem(
                R.string.cp_payer_id,
                legalInfoResponse.customerPhone.orEmpty(),
            ),
            PaymentInfoItem(
                R.string.cp_merchant_legal_name,
                legalInfoResponse.merchantName.orEmpty(),
            ),
            PaymentInfoItem(
                R.string.cp_transfer_recipient,
                legalInfoResponse.pam.orEmpty(),
            ),
            PaymentInfoItem(
                R.string.cp_legal_info_recipient_bank,
                legalInfoResponse.externalBankName.orEmpty(),
            ),
            PaymentInfoItem(
                R.string.cp_transfer_message,
                message.orEmpty(),
            ),
            PaymentInfoItem(
                R.string.cp_legal_info_transaction_number,
                legalInfoResponse.customerPaymentId.orEmpty(),
            ),
        )
    }

    /**
     * The executor is never used: the call logs a warning and returns. Nothing is dispatched and
     * no extra rows are produced.
     */
    override suspend fun loadItems(
        executor: StoreExecutor<ScreenStore.Intent, ScreenStore.Action, ScreenStore.ScreenState, LegalInfoStoreFactory.LegalInfoResult, ScreenStore.Label>,
    ) {
        logger.logWarning(null) { "onMainButtonClick: unexpected call" }
        return
    }

    override fun getItemCount(): Int {
        return R.string.cp_empty
    }

    override fun getHeaderCount(): Int {
        return R.drawable.cp_ic_close
    }
}
