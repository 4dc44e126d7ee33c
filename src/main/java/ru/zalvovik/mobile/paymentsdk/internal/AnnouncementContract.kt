/*
 * Declares the MVIKotlin store contract for a screen driven by a list of YmItem entries. The view
 * sends AnnouncementContractIntent events into the store and renders the parcelable State it gets
 * back. One-off outcomes such as navigation, dialogs and back-button changes come out as
 * AnnouncementContractEffect labels. The store implementation and the view both depend on these
 * three types matching.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse

internal interface AnnouncementContract : Store<
    AnnouncementContract.AnnouncementContractIntent,
    AnnouncementContract.State,
    AnnouncementContract.AnnouncementContractEffect> {

    /**
     * Covers both user actions (clicks, checkbox changes, retry) and screen lifecycle events such
     * as back presses and closing.
     */
    sealed class AnnouncementContractIntent() {

        object OnNextClicked : AnnouncementContractIntent()

        object OnBackPressed : AnnouncementContractIntent()

        data class OnItemClicked(val ymItem: YmItem) : AnnouncementContractIntent()

        data class OnSaveWalletChecked(val checked: Boolean) : AnnouncementContractIntent()

        object OnScreenClosed : AnnouncementContractIntent()

        object OnRetryClicked : AnnouncementContractIntent()
    }

    /**
     * Parcelize generates the Parcelable code, so every field type, including YmItem,
     * PaymentInfoViewState and Amount, must itself be parcelable.
     */
    @Parcelize
    data class State(
        val navIcon: Int,
        val title: Int,
        val ymItems: List<YmItem>,
        val paymentInfo: PaymentInfoViewState,
        val amount: Amount,
        val commission: Amount?,
        val hasAnnouncements: Boolean,
        val isSaveWalletVisible: Boolean,
        val isSaveWalletChecked: Boolean,
        val isNextButtonEnabled: Boolean,
        val isLoading: Boolean,
        val processingViewTitle: Int,
        val mainButtonText: Int,
    ) : Parcelable

    /**
     * Emitted once as labels rather than kept in State, so a navigation or dialog is not repeated
     * when State is restored.
     */
    sealed class AnnouncementContractEffect {
        data class OpenSmsCode(
            val summary: PaymentSummary,
            val pocketCode: String,
            val pocketName: String,
            val rememberPocket: Boolean,
            val sendMessageResponse: SendMessageResponse
        ) : AnnouncementContractEffect()

        data class ShowBehaviorErrorDialog(val behaviorError: BehaviorError) : AnnouncementContractEffect()

        data class OpenAnnouncement(val announcement: String) : AnnouncementContractEffect()
        object OpenPaymentResult : AnnouncementContractEffect()

        data class OpenActions(
            val paymentSummary: PaymentSummary
        ) : AnnouncementContractEffect()

        object OpenMain : AnnouncementContractEffect()

        /**
         * Lets the store switch system back handling on or off on the screen.
         */
        data class SystemBackButtonEnableChanged(val isEnable: Boolean) : AnnouncementContractEffect()
    }

}
