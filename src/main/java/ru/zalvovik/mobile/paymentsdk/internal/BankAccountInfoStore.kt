package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse

/**
 * Store of the bank account info screen: the details of the account a withdrawal goes to, confirmed
 * with an SMS code.
 */
internal interface BankAccountInfoStore :
    Store<BankAccountInfoStore.Intent, BankAccountInfoStore.PaymentState, BankAccountInfoStore.Label> {

    sealed class Intent {
        object PayClicked : Intent()
        object BackClicked : Intent()
        object ConfirmClicked : Intent()
        object ContactUsClicked : Intent()
        object TextUsClicked : Intent()
    }

    /**
     * Parcelable so the screen state is kept under "bank_account_info_state".
     */
    @Parcelize
    data class PaymentState(
        val titleIcon: Int,
        @StringRes val titleClose: Int,
        val toolbarTitleText: String?,
        val bankAccountWithdrawal: WithdrawalMethod,
        val paymentInfo: PaymentInfoViewState,
        val paymentSummary: PaymentSummary,
        val items: List<PaymentInfoItem>,
        val supportPhone: String,
        val loading: Boolean,
        @StringRes val processText: Int,
    ) : Parcelable

    sealed class Label {
        object NavigateBack : Label()
        object CloseScreen : Label()
        object ConfirmPayment : Label()
        data class OpenSmsCode(
            val summary: PaymentSummary,
            val bankAccountWithdrawal: WithdrawalMethod,
            val sendMessageResponse: SendMessageResponse
        ) : Label()
        data class SystemBackButtonEnableChanged(val enabled: Boolean) : Label()
        data class ShowBehaviorErrorDialog(val behaviorError: BehaviorError) : Label()
        data class OpenPhoneCallApplication(val phoneNumber: String) : Label()
    }
}
