/*
 * Immutable snapshot of what a payment screen renders: loader state, title, payment info, phone
 * input with its error, the save-binding toggle, the paying-card message, and button visibility
 * and enablement. The @StringRes fields hold resource ids, not text.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.annotation.StringRes

internal data class SberPayViewState(
    val loaderViewState: ProgressState,

    @StringRes val titleResId: Int,
    val hasAnnouncements: Boolean,
    val paymentInfoViewState: PaymentInfoViewState,

    val phoneNumber: String,
    @StringRes val phoneNumberErrorResId: Int,
    val isPhoneNumberBlockVisible: Boolean,

    val isSaveBindingBlockVisible: Boolean,
    @StringRes val saveBindingToggleDescription: Int,
    val isSaveBindingChecked: Boolean,

    val payingCardMessage: String,
    val isPayingCardMessageBlockVisible: Boolean,

    val isSetUpAndPayButtonVisible: Boolean,
    val isSberpayButtonEnabled: Boolean
)
