package ru.zalvovik.mobile.paymentsdk.internal.core.network.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Данные, присылаемые в ошибке.
 */
@Serializable
internal sealed class ErrorResponseData : Parcelable {
    /**
     * Тело ошибки, содержащее идентификаторы телефона и устройства.
     *
     * @property deviceIdentity идентификатор устройства.
     * @property phone телефон.
     */
    @Serializable
    @Parcelize
    internal data class UserHasNotAcceptedOfferErrorData(
        val deviceIdentity: String,
        val phone: String,
    ) : ErrorResponseData()

    /**
     * Тело ошибки, содержащее данные капчи.
     *
     * @property captcha данные капчи.
     */
    @Serializable
    @Parcelize
    internal data class BadCredentialsErrorData(
        val captcha: String,
    ) : ErrorResponseData()
}
