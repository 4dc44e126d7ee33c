/*
 * Lists the payment action kinds with their wire names; each constant carries the same string
 * twice, once in @SerialName, which kotlinx.serialization reads and writes, and once in apiName,
 * which code can read directly.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Перечисление возможных типов экшенов оплаты.
 */
@Serializable
internal enum class PaymentActionType(val apiName: String) {
    /** Оплата прошла успешно. */
    @SerialName("success")
    SUCCESS("success"),

    /** Оплата завершилась неуспешно. */
    @SerialName("fail")
    FAIL("fail"),

    /** Ожидание результата оплаты. */
    @SerialName("wait")
    WAIT("wait"),

    /** Ожидание результата оплаты провайдера. */
    @SerialName("waitForProvider")
    WAIT_FOR_PROVIDER("waitForProvider"),

    @SerialName("redirectPost")
    REDIRECT_POST("redirectPost"),

    @SerialName("redirectGet")
    REDIRECT_GET("redirectGet"),

    @SerialName("html")
    HTML("html"),

    @SerialName("sbp")
    SBP("sbp"),

    @SerialName("form")
    FORM("form"),

    /** Ожидание регистрации платежа. */
    @SerialName("register")
    REGISTER("register"),

    @SerialName("authorization")
    AUTHORIZATION("authorization"),

    @SerialName("waitForMerchantConfirmation")
    WAIT_FOR_MERCHANT_CONFIRMATION("waitForMerchantConfirmation"),

    @SerialName("waitForClientConfirmation")
    WAIT_FOR_CLIENT_CONFIRMATION("waitForClientConfirmation"),

    /**
     * This wire value is separate from "sbp", so SBP and SBP_INIT decode to different constants.
     */
    @SerialName("sbpInit")
    SBP_INIT("sbpInit"),

    @SerialName("qrCode")
    QR_CODE("qrCode"),

    /** Значение неизвестного типа. */
    @SerialName("unknown")
    UNKNOWN("unknown"),
}
