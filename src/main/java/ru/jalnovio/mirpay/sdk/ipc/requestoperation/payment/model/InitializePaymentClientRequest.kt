package ru.jalnovio.mirpay.sdk.ipc.requestoperation.payment.model

import ru.jalnovio.mirpay.sdk.data.model.payment.MerchantToken

/**
 * A request to run an initialize payment client operation.
 *
 * @property merchantToken The merchant token.
 * @property versionMajor The major version.
 * @property versionMinor The minor version.
 */
data class InitializePaymentClientRequest(
    val merchantToken: MerchantToken,
    val versionMajor: Int,
    val versionMinor: Int,
)
