/*
 * Gathers the API error code values as string constants of one object. All of them are private, so
 * nothing outside this object can read them, and each name is the upper snake case form of its
 * camelCase value.
 */
package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Коды ошибок с api
 */
internal object ErrorCodes {

    /**
     * New entries should follow the same pattern, a private const whose camelCase value mirrors
     * its name, so a code can be found from either form.
     */
    private const val INVALID_FORMAT = "invalidFormat"
    private const val INVALID_DEVICE_IDENTITY = "invalidDeviceIdentity"
    private const val INTERNAL_ERROR = "internalError"
    private const val USER_DOES_NOT_EXIST = "userDoesNotExist"
    private const val PAYMENT_NOT_FOUND = "paymentNotFound"
    private const val USER_HAS_NOT_ACCEPTED_OFFER = "userHasNotAcceptedOffer"
    private const val BLOCKED_USER = "blockedUser"
    private const val INVALID_PAYMENT_STATUS_FOR_OPERATION = "invalidPaymentStatusForOperation"
    private const val NOT_ENOUGH_MONEY = "notEnoughMoney"
    private const val SECURITY_FAILURE = "securityFailure"
    private const val EXPIRED_PAYMENT = "expiredPayment"
    private const val CUSTOMER_LIMIT_EXCEEDED = "customerLimitExceeded"
    private const val TOO_MANY_REQUESTS = "tooManyRequests"
    private const val INVALID_BIC = "invalidBic"
    private const val BANK_NOT_FOUND = "bankNotFound"
    private const val INVALID_BIN = "invalidBin"
    private const val ALIEN_ACCOUNT = "alienAccount"
    private const val INVALID_BANK_ACCOUNT = "invalidBankAccount"
    private const val BAD_CREDENTIALS = "badCredentials"
    private const val ILLEGAL_PASSWORD = "illegalPassword"
    private const val SDK_NOT_SUPPORTED = "sdkNotSupported"
    private const val CONSTRAINT_VIOLATIONS = "constraintViolations"
    private const val UNBINDING_NOT_ALLOWED_FOR_POCKET = "unbindingNotAllowedForPocket"
}
