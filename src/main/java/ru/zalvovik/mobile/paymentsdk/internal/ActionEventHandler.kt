/*
 * Turns labels from the payment details store into navigation. Each Label case goes either to the
 * router held by storeLifecycleBinder or to errorDialogPresenter. The router is read from the
 * binder on every call rather than kept. The private PaymentRouter2 extensions wrap their
 * arguments in screen objects before calling openScreen.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.os.bundleOf
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.PaymentDetailsStore.Label

internal class ActionEventHandler(
    private val storeLifecycleBinder: StoreLifecycleBinder,
    private val errorDialogPresenter: ErrorDialogPresenter,
) {

    suspend fun handleAction(action: PaymentDetailsStore.Label) {
        // The router is fetched fresh for each action, so if the binder's router is replaced
        // between calls, the new one is used.
        val router = storeLifecycleBinder.router
        when (action) {
            is Label.NavigateBack -> router.back()
            is Label.OpenAnnouncement -> router.openAnnouncement(action.announcement)
            is Label.Dismiss -> router.exit()
            is Label.ShowBehaviorErrorDialog -> errorDialogPresenter.showError(action.behaviorError)
            is Label.OpenBankAccountInfo -> router.openBankAccountInfo(action.bankAccountInfoParams)
            is Label.ShowRemoveAccountConfirmationDialog -> {
                router.showRemoveAccountConfirmation(action.bankAccount)
            }
        }
    }

    private fun PaymentRouter2.openBankAccountInfo(bankAccountInfoParams: BankAccountInfoParams) {
        openScreen(ParamsFragmentFactory6(bankAccountInfoParams))
    }

    /**
     * Builds a confirmation dialog with a SEND_REQUEST behavior, an error-coloured remove button
     * and a cancel button. The account is stored in resultData under
     * REMOVE_ACCOUNT_CONFIRMATION_ACCOUNT_KEY, so it travels back with the result for request code
     * 2434.
     */
    private fun PaymentRouter2.showRemoveAccountConfirmation(bankAccount: WithdrawItem.SavedBankAccount) {
        val errorDialogData = BehaviorError(
            behavior = DialogCommand.SEND_REQUEST,
            message = TextSource.ResText(R.string.cp_remove_pocket_confirmation_text),
            title = R.string.cp_empty,
            positiveButtonName = R.string.cp_remove_card_dialog_remove_button,
            negativeButtonName = R.string.cp_cancel,
            positiveButtonColor = R.color.cp_colorError,
            requestCode = 2434,
            resultData = bundleOf(
                "REMOVE_ACCOUNT_CONFIRMATION_ACCOUNT_KEY" to bankAccount
            )
        )
        // Explicit receiver label only makes clear that routing goes through the extended PaymentRouter2,
        // not an outer scope.
        this@showRemoveAccountConfirmation.openScreen(ErrorDialogData(errorDialogData))
    }

    private fun PaymentRouter2.openAnnouncement(item: String) {
        openScreen(AnnouncementDialogItem(item))
    }
}
