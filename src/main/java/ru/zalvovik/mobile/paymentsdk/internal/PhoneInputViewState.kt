package ru.zalvovik.mobile.paymentsdk.internal

/**
 * State of the phone input screen: the entered [phoneNumber] with its [operatorIconUrl], whether
 * the main button is enabled, whether the retry screen is shown, the [loaderViewState], the
 * [hasAnnouncements] flag and the [paymentInfoViewState] block.
 */
internal data class PhoneInputViewState(
    val paymentInfoViewState: PaymentInfoViewState,
    val hasAnnouncements: Boolean,
    val phoneNumber: String,
    val operatorIconUrl: String,
    val isMainButtonEnabled: Boolean,
    val showRetryScreen: Boolean,
    val loaderViewState: ProgressState,
)
