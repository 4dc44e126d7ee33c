package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.legalinfo.data.LegalInfoResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.MerchantType
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

/**
 * Builds the rows of the legal info screen from the response and payment summary. A null field
 * becomes an empty description, so the row is still present.
 */
internal class LegalInfoItemsCase(
    private val operationStatus: String?,
    private val dateUtil: IsoDateFormatter,
    loggerFactory: LoggerFactory
) : LegalInfoItemsProvider {

    private val logger: TaggedLogger = loggerFactory.createLogger("SimpleLegalInfoCase")

    override val emptyTextRes: Int = R.string.cp_empty
    override val iconRes: Int = R.drawable.cp_ic_close

    /**
     * Always returns fourteen rows in a fixed order. Only the titles of the entity, source and
     * recipient id rows depend on whether payment is by card or SBP.
     */
    override fun buildItems(
        legalInfoResponse: LegalInfoResponse,
        paymentSummary: PaymentSummary
    ): List<PaymentInfoItem> {
        val status = operationStatus?.let { it } ?: ""
        val date = legalInfoResponse.paymentCompletedAt?.let {
            dateUtil.formatIso8601(it)
        } ?: ""

        val amount = legalInfoResponse.amount?.let {
            // Amounts are wrapped in Amount so they share the SDK's money formatting.
            Amount(it).formatMoney()
        } ?: ""

        val comission = legalInfoResponse.customerFeesAmount?.let {
            Amount(it).formatMoney()
        } ?: ""

        // For SBP, a lottery operator merchant gets its own entity title; every other merchant
        // type gets the merchant title.
        val entityRes = when (paymentSummary.paymentMethod) {
            PaymentSummary.PaymentMethod.CARD -> {
                R.string.cp_legal_info_recipient_entity
            }
            PaymentSummary.PaymentMethod.SBP -> {
                if (paymentSummary.merchantType == MerchantType.LOTTERY_OPERATOR) {
                    R.string.cp_legal_info_entity
                } else {
                    R.string.cp_legal_info_merchant_entity
                }
            }
        }
        // For card payments this row shares the cp_transfer_recipient title with the pam row
        // further down, so two rows can carry the same title.
        val sourceRes = when (paymentSummary.paymentMethod) {
            PaymentSummary.PaymentMethod.CARD -> {
                R.string.cp_transfer_recipient
            }
            PaymentSummary.PaymentMethod.SBP -> {
                R.string.cp_legal_info_source
            }
        }

        // A single customerPhone value is labelled as payer id for card payments and as recipient
        // id for SBP.
        val recipientIdRes = when (paymentSummary.paymentMethod) {
            PaymentSummary.PaymentMethod.CARD -> {
                R.string.cp_legal_info_payer_id
            }
            PaymentSummary.PaymentMethod.SBP -> {
                R.string.cp_legal_info_recipient_id
            }
        }

        return listOf(
            PaymentInfoItem(
                title = R.string.cp_legal_info_operation_status,
                description = status
            ),
            PaymentInfoItem(
                title = R.string.cp_legal_info_payment_time,
                description = date
            ),
            PaymentInfoItem(
                title = R.string.cp_legal_info_amount,
                description = amount
            ),
            PaymentInfoItem(
                title = R.string.cp_legal_info_commission,
                description = comission
            ),
            PaymentInfoItem(
                title = R.string.cp_operation_type,
                description = legalInfoResponse.customerOperationType ?: ""
            ),
            PaymentInfoItem(
                title = R.string.cp_legal_info_payment_method,
                description = legalInfoResponse.customerPocketName ?: ""
            ),
            PaymentInfoItem(
                title = entityRes,
                description = legalInfoResponse.merchantLegalName ?: ""
            ),
            PaymentInfoItem(
                title = sourceRes,
                description = legalInfoResponse.merchantName ?: ""
            ),
            PaymentInfoItem(
                title = recipientIdRes,
                description = legalInfoResponse.customerPhone ?: ""
            ),
            PaymentInfoItem(
                title = R.string.cp_legal_info_recipient_id_long,
                description = legalInfoResponse.sbpAccountNumber ?: ""
            ),
            PaymentInfoItem(
                title = R.string.cp_transfer_recipient,
                description = legalInfoResponse.pam ?: ""
            ),
            PaymentInfoItem(
                title = R.string.cp_legal_info_recipient_bank_name,
                description = legalInfoResponse.externalBankName ?: ""
            ),
            PaymentInfoItem(
                title = R.string.cp_legal_info_operation_code,
                description = legalInfoResponse.customerPaymentId ?: ""
            ),
            PaymentInfoItem(
                title = R.string.cp_customer_merchant_login,
                description = legalInfoResponse.customerMerchantLogin ?: ""
            ),
            )
    }

    /**
     * This provider never loads anything; a call only logs it as unexpected and leaves the state
     * unchanged.
     */
    override suspend fun loadItems(
        executorContext: StoreExecutor<LegalInfoStore.UserIntent, LegalInfoStore.Action, LegalInfoStore.ScreenState, LegalInfoStoreFactory.LegalInfoResult, LegalInfoStore.Label>
    ) {
        logger.log(tag = null, message = { "onMainButtonClick: unexpected call" })
    }

}
