/*
 * Turns a legal info response and a payment summary into a fixed list of label and value rows for
 * the legal info screen. The operation status comes from the constructor, the payment time from
 * the injected ISO formatter, and money values go through Amount; every other value is read
 * straight from the response. Labels for three rows depend on the summary's SBP style flag and its
 * merchant type. Loading items only writes a log line.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.legalinfo.data.LegalInfoResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.MerchantType
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class LegalInfoItemsCase(
    private val operationStatus: String?,
    private val dateUtil: IsoDateFormatter,
    loggerFactory: LoggerFactory
) : LegalInfoItemsProvider {

    private val logger: TaggedLogger = loggerFactory.createLogger("SimpleLegalInfoCase")

    override fun getItemCount(): Int = R.string.cp_empty
    override fun getHeaderCount(): Int = R.drawable.cp_ic_close

    override fun buildItems(
        legalInfoResponse: LegalInfoResponse,
        paymentSummary: PaymentSummary
    ): List<PaymentInfoItem> {
        // A null status becomes an empty string, so the status row is still built rather than
        // dropped.
        val status = operationStatus?.let { it } ?: ""
        // The completion time is formatted only when it is present; a null timestamp gives an
        // empty value without calling the formatter.
        val date = legalInfoResponse.paymentCompletedAt?.let {
            dateUtil.formatIso8601(it)
        } ?: ""

        val amount = legalInfoResponse.amount?.let {
            // Amounts are wrapped in Amount so they share the SDK's money formatting.
            Amount(it).formatMoney()
        } ?: ""

        // Customer fees follow the same rule as the amount: formatted when present, otherwise an
        // empty string.
        val comission = legalInfoResponse.customerFeesAmount?.let {
            Amount(it).formatMoney()
        } ?: ""

        // Label for the legal name row: without SBP style it is the recipient entity label; with
        // SBP style a lottery operator gets the entity label and any other merchant type gets the
        // merchant entity label.
        val entityRes = when (paymentSummary.isSbpStyle) {
            false -> {
                R.string.cp_legal_info_recipient_entity
            }
            true -> {
                if (paymentSummary.merchantType == MerchantType.LOTTERY_OPERATOR) {
                    R.string.cp_legal_info_entity
                } else {
                    R.string.cp_legal_info_merchant_entity
                }
            }
        }
        // Label for the merchant name row: transfer recipient without SBP style, source with SBP
        // style.
        val sourceRes = when (paymentSummary.isSbpStyle) {
            false -> {
                R.string.cp_transfer_recipient
            }
            true -> {
                R.string.cp_legal_info_source
            }
        }

        // The customer phone row is labelled as payer id without SBP style and as recipient id
        // with SBP style.
        val recipientIdRes = when (paymentSummary.isSbpStyle) {
            false -> {
                R.string.cp_legal_info_payer_id
            }
            true -> {
                R.string.cp_legal_info_recipient_id
            }
        }

        // There are always fourteen rows in this fixed order, whatever the response holds; each
        // missing field gives an empty value, and no row is filtered out here.
        return listOf(
            PaymentInfoItem(
                key = R.string.cp_legal_info_operation_status,
                value = status
            ),
            PaymentInfoItem(
                key = R.string.cp_legal_info_payment_time,
                value = date
            ),
            PaymentInfoItem(
                key = R.string.cp_legal_info_amount,
                value = amount
            ),
            PaymentInfoItem(
                key = R.string.cp_legal_info_commission,
                value = comission
            ),
            PaymentInfoItem(
                key = R.string.cp_operation_type,
                value = legalInfoResponse.customerOperationType ?: ""
            ),
            PaymentInfoItem(
                key = R.string.cp_legal_info_payment_method,
                value = legalInfoResponse.customerPocketName ?: ""
            ),
            PaymentInfoItem(
                key = entityRes,
                value = legalInfoResponse.merchantLegalName ?: ""
            ),
            PaymentInfoItem(
                key = sourceRes,
                value = legalInfoResponse.merchantName ?: ""
            ),
            PaymentInfoItem(
                key = recipientIdRes,
                value = legalInfoResponse.customerPhone ?: ""
            ),
            PaymentInfoItem(
                key = R.string.cp_legal_info_recipient_id_long,
                value = legalInfoResponse.sbpAccountNumber ?: ""
            ),
            PaymentInfoItem(
                key = R.string.cp_transfer_recipient,
                value = legalInfoResponse.pam ?: ""
            ),
            PaymentInfoItem(
                key = R.string.cp_legal_info_recipient_bank_name,
                value = legalInfoResponse.externalBankName ?: ""
            ),
            PaymentInfoItem(
                key = R.string.cp_legal_info_operation_code,
                value = legalInfoResponse.customerPaymentId ?: ""
            ),
            PaymentInfoItem(
                key = R.string.cp_customer_merchant_login,
                value = legalInfoResponse.customerMerchantLogin ?: ""
            ),
            )
    }

    /**
     * Loads nothing and changes no state through the executor; each call only writes a log
     * message.
     */
    override suspend fun loadItems(
        executor: StoreExecutor<ScreenStore.Intent, ScreenStore.Action, ScreenStore.ScreenState, LegalInfoStoreFactory.LegalInfoResult, ScreenStore.Label>
    ) {
        logger.log { "onMainButtonClick: unexpected call" }
    }

}
