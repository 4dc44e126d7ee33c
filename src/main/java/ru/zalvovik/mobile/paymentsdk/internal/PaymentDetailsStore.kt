/*
 * Declares the contract of an MVIKotlin store for choosing payment details. The screen sends
 * Intent values, the store publishes State for rendering, and it emits Label values for one-off
 * effects such as dialogs, navigation and dismissal. State and AccountDetails are Parcelable, so
 * they can be written to a Bundle.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.R

/**
 * Store выбора реквизитов.
 */
internal interface PaymentDetailsStore :
    Store<PaymentDetailsStore.Intent, PaymentDetailsStore.State, PaymentDetailsStore.Label> {

    /**
     * User actions: the object cases carry no data, while the data classes carry the clicked item
     * or the new text of an input field.
     */
    sealed class Intent {
        object OnScreenLoaded : Intent()
        object OnNewBankAccountClick : Intent()
        object OnBackClick : Intent()
        object OnProcessClick : Intent()
        object OnAddPocketClick : Intent()

        data class OnPocketItemClicked(val selectedItem: WithdrawItem) : Intent()
        data class OnRemoveAccountClick(val selectedItem: WithdrawItem.SavedBankAccount) : Intent()
        data class OnRemoveAccountConfirmed(val selectedItem: WithdrawItem.SavedBankAccount) : Intent()
        data class OnBikChanged(val bik: String) : Intent()
        data class OnAccountNumberChanged(val accountNumber: String) : Intent()
        data class OnPurposeChanged(val purpose: String) : Intent()
        data class OnSavePocketChecked(val checked: Boolean) : Intent()
    }

    /**
     * Labels are one-off events emitted beside State, so a dialog or navigation is not part of the
     * state that gets rendered or restored.
     */
    sealed class Label {
        object Dismiss : Label()
        object NavigateBack : Label()
        data class ShowBehaviorErrorDialog(val behaviorError: BehaviorError) : Label()
        data class OpenAnnouncement(val announcement: String) : Label()
        data class OpenBankAccountInfo(val bankAccountInfoParams: BankAccountInfoParams) : Label()
        data class ShowRemoveAccountConfirmationDialog(val bankAccount: WithdrawItem.SavedBankAccount) : Label()
    }

    @Parcelize
    data class State(
        @StringRes val navIcon: Int,
        @StringRes val title: Int,
        val paymentInfo: PaymentInfoViewState,
        val bankAccounts: List<WithdrawItem>,
        val newBankAccountVisible: Boolean,
        val accountDetails: AccountDetails,
        val savePocketChecked: Boolean,
        val hasAnnouncements: Boolean,
        val processButtonEnabled: Boolean,
        @StringRes val processButtonText: Int,
        val isLoading: Boolean,
        val processingViewTitle: Int,
        val isProcessButtonPinned: Boolean
    ) : Parcelable {

        /**
         * The defaults describe an empty form: blank inputs, both errors preset to
         * R.string.cp_empty, account number and purpose hidden, and the purpose capped at 66.
         * bikError is a TextSource, while accountNumberError is a plain resource id.
         */
        @Parcelize
        data class AccountDetails(
            val bik: String = "",
            val bikError: TextSource = TextSource.ResText(R.string.cp_empty),
            val accountNumber: String = "",
            @StringRes val accountNumberError: Int = R.string.cp_empty,
            val isAccountNumberVisible: Boolean = false,
            val purposeVisibility: Boolean = false,
            val purpose: String = "",
            val purposeMaxLength: Int = 66
        ) : Parcelable
    }

}
