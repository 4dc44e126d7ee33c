/*
 * Lists the error codes the server may send and maps each JSON string to a constant through
 * @SerialName. With default Json settings, a string not listed here fails decoding instead of
 * becoming UNKNOWN.
 */
package ru.zalvovik.mobile.paymentsdk.internal.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ErrorCodeResponse(val value: String) {
    @SerialName("invalidFormat")
    INVALID_FORMAT("invalidFormat"),

    @SerialName("invalidDeviceIdentity")
    INVALID_DEVICE_IDENTITY("invalidDeviceIdentity"),

    @SerialName("internalError")
    INTERNAL_ERROR("internalError"),

    @SerialName("userDoesNotExist")
    USER_DOES_NOT_EXIST("userDoesNotExist"),

    @SerialName("paymentNotFound")
    PAYMENT_NOT_FOUND("paymentNotFound"),

    @SerialName("userHasNotAcceptedOffer")
    USER_HAS_NOT_ACCEPTED_OFFER("userHasNotAcceptedOffer"),

    @SerialName("blockedUser")
    BLOCKED_USER("blockedUser"),

    @SerialName("invalidPaymentStatusForOperation")
    INVALID_PAYMENT_STATUS_FOR_OPERATION("invalidPaymentStatusForOperation"),

    @SerialName("notEnoughMoney")
    NOT_ENOUGH_MONEY("notEnoughMoney"),

    @SerialName("securityFailure")
    SECURITY_FAILURE("securityFailure"),

    @SerialName("expiredPayment")
    EXPIRED_PAYMENT("expiredPayment"),

    @SerialName("customerLimitExceeded")
    CUSTOMER_LIMIT_EXCEEDED("customerLimitExceeded"),

    @SerialName("tooManyRequests")
    TOO_MANY_REQUESTS("tooManyRequests"),

    @SerialName("invalidBic")
    INVALID_BIC("invalidBic"),

    @SerialName("bankNotFound")
    BANK_NOT_FOUND("bankNotFound"),

    @SerialName("invalidBin")
    INVALID_BIN("invalidBin"),

    @SerialName("alienAccount")
    ALIEN_ACCOUNT("alienAccount"),

    @SerialName("invalidBankAccount")
    INVALID_BANK_ACCOUNT("invalidBankAccount"),

    @SerialName("badCredentials")
    BAD_CREDENTIALS("badCredentials"),

    @SerialName("illegalPassword")
    ILLEGAL_PASSWORD("illegalPassword"),

    @SerialName("sdkNotSupported")
    SDK_NOT_SUPPORTED("sdkNotSupported"),

    @SerialName("constraintViolations")
    CONSTRAINT_VIOLATIONS("constraintViolations"),

    @SerialName("unbindingNotAllowedForPocket")
    UNBINDING_NOT_ALLOWED_FOR_POCKET("unbindingNotAllowedForPocket"),

    /**
     * This wire name is upper-case, unlike the camelCase codes above, so only the exact string
     * BAD_CONNECTION decodes to this entry.
     */
    @SerialName("BAD_CONNECTION")
    BAD_CONNECTION("BAD_CONNECTION"),

    /**
     * The serial name is UNKNOWN, but value is an empty string, so code that reads value gets an
     * empty string rather than the serial name.
     */
    @SerialName("UNKNOWN")
    UNKNOWN(""),
}
