/*
 * Turns result codes from the remote payment service into typed exceptions. throwOnError checks a
 * ResultType and, for each error code it recognises, throws the matching MirPayException subtype
 * built through the internal companion factories. Any other code returns normally, so the caller
 * carries on. MirPayException is sealed with a private constructor, so its only subtypes are the
 * nested ones and a when over them can be exhaustive. Failures without detail are shared objects,
 * while InternalError and InvalidMerchantData carry an optional message and cause.
 */
package ru.jalnovio.mirpay.sdk.api

import com.jaldaro.mirpaysdk.ipc.ServiceCallResult.ResultType

@Throws(MirPayException::class)
internal fun ResultType.throwOnError() {
    when (this) {
        ResultType.ERROR_MIRPAY_INTERNAL_ERROR -> throw MirPayException.internalError()

        ResultType.ERROR_MIRPAY_DISCONNECTED -> throw MirPayException.remoteServiceDisconnected()

        ResultType.ERROR_MIRPAY_SDK_NEED_TO_UPDATE -> throw MirPayException.sdkUpdateRequired()
        ResultType.ERROR_MIRPAY_APP_NEED_TO_UPDATE -> throw MirPayException.applicationUpdateRequired()

        ResultType.ERROR_MIRPAY_SETUP_NOT_COMPLETE -> throw MirPayException.applicationSetupNotCompleted()
        ResultType.ERROR_MIRPAY_SECURITY_ISSUE -> throw MirPayException.securityError()

        // This is the only mapping that passes a message. The other codes produce exceptions with
        // a null message and cause.
        ResultType.ERROR_MIRPAY_MERCHANT_TOKEN_VALIDATION_FAILED -> throw MirPayException.invalidMerchantData(
            "Failed to validate Merchant token.",
        )

        ResultType.ERROR_MIRPAY_ACCESS_DENIED -> throw MirPayException.accessDenied()
        ResultType.ERROR_MIRPAY_NO_AVAILABLE_PAYMENT_CARD -> throw MirPayException.noAvailablePaymentCard()

        ResultType.ERROR_MIRPAY_SDK_WRONG_VERSION -> throw MirPayException.wrongSdkVersion()

        // Any other result is not an error
        else -> Unit
    }
}

public sealed class MirPayException private constructor() : Exception() {
    /**
     * Each object is a single shared instance, so every throw for the same code reuses it and
     * callers can match it with is or ==.
     */
    public object ApplicationUpdateRequired : MirPayException()
    public object ApplicationSetupNotCompleted : MirPayException()
    public object RemoteServiceDisconnected : MirPayException()
    public object SdkUpdateRequired : MirPayException()
    public object SecurityError : MirPayException()
    public object AccessDenied : MirPayException()
    public object NoAvailablePaymentCard : MirPayException()
    public object WrongSdkVersion : MirPayException()

    /**
     * As a data class, two InternalError values are equal when their message and cause are equal.
     * The overrides replace Throwable's own message and cause.
     */
    public data class InternalError internal constructor(
        override val message: String?,
        override val cause: Throwable?,
    ) : MirPayException()

    public data class InvalidMerchantData internal constructor(
        override val message: String?,
        override val cause: Throwable?,
    ) : MirPayException()

    internal companion object {
        @JvmSynthetic
        internal fun applicationUpdateRequired() = ApplicationUpdateRequired

        @JvmSynthetic
        internal fun applicationSetupNotCompleted() = ApplicationSetupNotCompleted

        @JvmSynthetic
        internal fun remoteServiceDisconnected() = RemoteServiceDisconnected

        @JvmSynthetic
        internal fun sdkUpdateRequired() = SdkUpdateRequired

        @JvmSynthetic
        internal fun securityError() = SecurityError

        @JvmSynthetic
        internal fun accessDenied() = AccessDenied

        @JvmSynthetic
        internal fun noAvailablePaymentCard() = NoAvailablePaymentCard

        @JvmSynthetic
        internal fun wrongSdkVersion() = WrongSdkVersion

        /**
         * Both arguments default to null, so the bare call in throwOnError yields an InternalError
         * with no message and no cause.
         */
        @JvmSynthetic
        internal fun internalError(message: String? = null, cause: Throwable? = null) =
            InternalError(message, cause)

        @JvmSynthetic
        internal fun invalidMerchantData(message: String? = null, cause: Throwable? = null) =
            InvalidMerchantData(message, cause)
    }
}
