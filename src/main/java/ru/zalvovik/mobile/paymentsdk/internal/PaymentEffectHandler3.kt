package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.os.bundleOf
import ru.zalvovik.mobile.paymentsdk.R

internal class PaymentEffectHandler3(
    private val viewModel: PaymentSummaryViewModel,
    private val host: PaymentActivity
) {
    /**
     * Maps each store label to one navigation command or host call; every branch either routes
     * through the view model's router or acts on the host activity.
     */
    fun handle(effect: PaymentStore.Label) {
        val router = viewModel.router

        when (effect) {

            PaymentStore.Label.OpenPaymentResult -> {
                router.showPaymentResult()
            }

            PaymentStore.Label.CloseScreen -> {
                router.back()
            }

            PaymentStore.Label.OpenMasterpass -> {
                router.navigate(MasterpassWebFragmentData())
            }

            PaymentStore.Label.HideKeyboard -> {
                router.navigate(HideKeyboardCommand())
            }

            is PaymentStore.Label.OpenActions -> {
                router.openScreen(PaymentSummaryScreen(effect.paymentSummary))
            }

            is PaymentStore.Label.OpenSmsCodeForSavedCardWithdrawal -> {
                // Saved-card withdrawal reads masterpassEnabled from the store state at the moment
                // the label is handled, not from the label itself.
                val params = SmsCodeParams(
                    PaymentOperation.SavedCardWithdraw(
                        authSessionId = effect.channel,
                        pocketCode = effect.pocketCode,
                        masterpassEnabled = viewModel.store.state.masterpassEnabled,
                        payment = effect.paymentSummary
                    ),
                    phone = effect.phone,
                    response = effect.sendMessageResponse
                )
                router.navigate(SplashScreenFactory(params))
            }

            is PaymentStore.Label.OpenSmsCodeForNewCardWithdrawal -> {
                // New-card withdrawal carries the raw card fields from the label into the SMS
                // step; no masterpass flag is passed on this path.
                val params = SmsCodeParams(
                    PaymentOperation.NewCardWithdraw(
                        authSessionId = effect.channel,
                        number = effect.cardNumber,
                        cv2 = effect.cvv,
                        holder = effect.cardHolderName,
                        monthIdText = effect.expirationMonth,
                        yearIdText = effect.expirationYear,
                        payment = effect.paymentSummary
                    ), phone = effect.phone,
                    response = effect.sendMessageResponse
                )
                router.navigate(SplashScreenFactory(params))
            }

            is PaymentStore.Label.OpenAnnouncement -> {
                router.navigate(AnnouncementDialogItem(effect.announcement))
            }

            is PaymentStore.Label.OpenCardScanner -> ActionHelper.showActions(router = router)

            is PaymentStore.Label.SystemBackButtonEnableChanged -> {
                // Back-press enabling goes straight to the host activity rather than through the
                // router.
                host.setBackPressEnabled(effect.enabled)
            }

            is PaymentStore.Label.ShowBehaviorErrorDialog -> {
                ErrorDialogPresenter(host).showError(effect.behaviorError)
            }

            is PaymentStore.Label.OpenOfferConditions -> {
                router.navigate(OpenUrlCommand(effect.offerUrl))
            }

            is PaymentStore.Label.ShowRemoveCardConfirmationDialog -> {
                // An empty title resource keeps the dialog to the message text alone.
                val dialog = BehaviorError(
                    dismissCommand = DialogCommand.SEND_REQUEST,
                    title = R.string.cp_empty,
                    message = UiText.Res(R.string.cp_remove_pocket_confirmation_text),
                    positiveButton = R.string.cp_remove_card_dialog_remove_button,
                    negativeButton = R.string.cp_cancel,
                    negativeButtonTextColorRes = R.color.cp_colorError,
                    requestCode = 143,
                    contextData = bundleOf(
                        "REMOVE_CARD_CONFIRMATION_CARD_KEY" to effect.card
                    )
                )
                router.navigate(ErrorDialogData(dialog))
            }

            is PaymentStore.Label.ShowInsufficientFundsDialog -> {
                router.navigate(
                    ErrorDialogData(
                        BehaviorError(
                            dismissCommand = DialogCommand.DISMISS_DIALOG,
                            title = R.string.cp_empty,
                            message = UiText.Res(R.string.cp_insufficient_funds_message)
                        )
                    )
                )
            }
        }
    }
}
