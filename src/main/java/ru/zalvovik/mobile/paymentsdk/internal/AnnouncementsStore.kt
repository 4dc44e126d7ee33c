/*
 * Declares the MVIKotlin store contract for a screen that lists items, edits a wallet number and
 * moves on to SMS code or actions. ExchangeAction values go in through accept. AnnouncementsState
 * is the state the view renders. ExchangeLabel values are one-shot events sent to the host for
 * navigation, dialogs and back-button control.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse

internal interface AnnouncementsStore :
    Store<AnnouncementsStore.ExchangeAction, AnnouncementsStore.AnnouncementsState, AnnouncementsStore.ExchangeLabel> {

    /**
     * Intents from the view: the object cases carry no data, while the data classes carry the
     * clicked item, the edited wallet text or the checkbox value.
     */
    sealed class ExchangeAction {
        object Init : ExchangeAction()
        object Back : ExchangeAction()
        object Retry : ExchangeAction()
        object Close : ExchangeAction()
        data class OnItemClicked(val qiwiItem: QiwiItem) : ExchangeAction()
        data class OnQiwiWalletChanged(val changedText: String) : ExchangeAction()
        data class OnSaveWalletChecked(val checked: Boolean) : ExchangeAction()
    }

    /**
     * Labels are one-shot side effects collected through labels(), so navigation and dialogs are
     * not stored in the state.
     */
    sealed class ExchangeLabel {
        object Dismiss : ExchangeLabel()
        object CloseScreen : ExchangeLabel()
        data class OpenAnnouncement(val announcement: String) : ExchangeLabel()
        /**
         * Bundles all the data the SMS code step needs: the summary, the chosen pocket's code and
         * name, whether to remember the pocket, and the send-message response.
         */
        data class OpenSmsCode(
            val summary: PaymentSummary,
            val pocketCode: String,
            val pocketName: String,
            val rememberPocket: Boolean,
            val sendMessageResponse: SendMessageResponse
        ) : ExchangeLabel()

        data class OpenActions(val paymentSummary: PaymentSummary) : ExchangeLabel()
        data class SystemBackButtonEnableChanged(val isEnable: Boolean) : ExchangeLabel()
        data class ShowBehaviorErrorDialog(val behaviorError: BehaviorError) : ExchangeLabel()
    }

    @Parcelize
    data class AnnouncementsState(
        val navIcon: Int,
        val title: Int,
        val qiwiItems: List<QiwiItem>,
        val paymentInfo: PaymentInfoViewState,
        val hasAnnouncements: Boolean,
        val description: String,
        val qiwiWalletNumber: String,
        val qiwiWalletNumberError: Int,
        val isSaveWalletVisible: Boolean,
        val isSaveWalletChecked: Boolean,
        val isNextButtonEnabled: Boolean,
        val isLoading: Boolean,
        val processingViewTitle: Int,
        val mainButtonText: Int
    ) : Parcelable
}
