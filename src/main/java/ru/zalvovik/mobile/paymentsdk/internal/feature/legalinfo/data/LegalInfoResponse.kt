package ru.zalvovik.mobile.paymentsdk.internal.feature.legalinfo.data

import java.math.BigDecimal
import kotlinx.serialization.Serializable
import ru.zalvovik.mobile.paymentsdk.internal.BigDecimalSerializer

/**
 * The legal details of a finished payment, as the server gives them for the receipt screen; every
 * field may be missing.
 */
@Serializable
internal data class LegalInfoResponse(
    val paymentCompletedAt: String? = null,
    @Serializable(with = BigDecimalSerializer::class)
    val amount: BigDecimal? = null,
    @Serializable(with = BigDecimalSerializer::class)
    val customerFeesAmount: BigDecimal? = null,
    val customerOperationType: String? = null,
    val customerPocketName: String? = null,
    val customerPhone: String? = null,
    val customerPaymentId: String? = null,
    val customerMerchantLogin: String? = null,
    val merchantName: String? = null,
    val merchantLegalName: String? = null,
    val sbpAccountNumber: String? = null,
    val pam: String? = null,
    val externalBankName: String? = null,
)
