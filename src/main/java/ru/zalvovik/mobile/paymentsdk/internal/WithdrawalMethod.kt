/*
 * Parcelable withdrawal target as a sealed two-case hierarchy: a saved pocket account or a newly
 * entered bank account.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class WithdrawalMethod : Parcelable {

    /**
     * This is null only for NewBankAccountWithdrawal; the saved case narrows it to a non-null
     * String.
     */
    abstract val pocketCode: String?
    abstract val recipientAccount: String
    abstract val recipientBic: String
    abstract val paymentPurpose: String?

    @Parcelize
    data class SavedBankAccountWithdrawal(
        val channel: String,
        override val pocketCode: String,
        override val recipientAccount: String,
        override val recipientBic: String,
        override val paymentPurpose: String?,
    ) : WithdrawalMethod()

    /**
     * Here pocketCode is a getter outside the constructor, so Parcelize does not write it and
     * data-class equality ignores it.
     */
    @Parcelize
    data class NewBankAccountWithdrawal(
        val channel: String,
        override val recipientAccount: String,
        override val recipientBic: String,
        override val paymentPurpose: String?,
        val rememberPocket: Boolean,
    ) : WithdrawalMethod() {
        // A new account has no saved pocket yet
        override val pocketCode: String? get() = null
    }
}
