/*
 * Maps card-store labels to navigation and UI actions on the cards screen. Most labels go through
 * the view model's router: back for close and finish, opened screens for actions and offer
 * conditions, and dialogs for announcements, remove-card confirmation and insufficient funds. The
 * two SMS-code labels wrap the label's fields in a withdrawal PaymentOperation inside
 * SmsCodeParams and navigate with a SplashScreenFactory. Keyboard hiding and back-press toggling
 * act directly on the host fragment.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.net.Uri
import androidx.core.os.bundleOf
import ru.zalvovik.mobile.paymentsdk.R

internal class PaymentEffectHandler3(
    private val viewModel: PaymentSummaryViewModel,
    private val host: CardsFragment
) {
    fun handle(effect: CardStore.Label) {
        val router = viewModel.router

        when (effect) {

            CardStore.Label.OpenPaymentResult -> {
                ActionHelper.dispatchAction(router)
            }

            CardStore.Label.CloseScreen -> {
                router.back()
            }

            // FinishScreen is handled the same way as CloseScreen, with a single router back call.
            CardStore.Label.FinishScreen -> {
                router.back()
            }

            CardStore.Label.OpenMasterpass -> {
                router.navigate(FragmentHolder())
            }

            CardStore.Label.HideKeyboard -> {
                host.requireActivity().hideKeyboard()
            }

            is CardStore.Label.OpenActions -> {
                router.openScreen(PaymentSummaryScreen(effect.paymentSummary))
            }

            is CardStore.Label.OpenSmsCodeForSavedCardWithdrawal -> {
                // isMasterpassEnabled is not carried by the label. It is read from the store state
                // at the moment the label is handled, while channel, pocket, summary, phone and
                // send response come from the label itself.
                val params = SmsCodeParams(
                    PaymentOperation.SavedCardWithdraw(
                        channel = effect.channel,
                        pocketCode = effect.pocketCode,
                        isMasterpassEnabled = viewModel.store.state.masterpassEnabled,
                        paymentSummary = effect.paymentSummary
                    ),
                    phone = effect.phone,
                    sendMessageResponse = effect.sendMessageResponse
                )
                router.navigate(SplashScreenFactory(params))
            }

            is CardStore.Label.OpenSmsCodeForNewCardWithdrawal -> {
                // Unlike the saved-card case, all card details come from the label, including
                // number, cvv, holder name and expiry, and no Masterpass flag is set.
                val params = SmsCodeParams(
                    PaymentOperation.NewCardWithdraw(
                        channel = effect.channel,
                        cardNumber = effect.cardNumber,
                        cvv = effect.cvv,
                        cardHolderName = effect.cardHolderName,
                        expirationMonth = effect.expirationMonth,
                        expirationYear = effect.expirationYear,
                        paymentSummary = effect.paymentSummary
                    ), phone = effect.phone,
                    sendMessageResponse = effect.sendMessageResponse
                )
                router.navigate(SplashScreenFactory(params))
            }

            is CardStore.Label.OpenAnnouncement -> {
                router.navigate(AnnouncementDialogItem(effect.announcement))
            }

            is CardStore.Label.OpenCardScanner -> ActionHelper.dispatchAction(router)

            is CardStore.Label.SystemBackButtonEnableChanged -> {
                host.setBackPressEnabled(effect.isEnable)
            }

            is CardStore.Label.ShowBehaviorErrorDialog -> {
                ErrorDialogPresenter(host).showError(effect.behaviorError)
            }

            is CardStore.Label.OpenOfferConditions -> {
                // Uri.parse does not validate offerUrl, so the string is wrapped exactly as
                // received.
                router.openScreen(ViewUriIntentProvider(Uri.parse(effect.offerUrl)))
            }

            is CardStore.Label.ShowRemoveCardConfirmationDialog -> {
                // The confirmation uses SEND_REQUEST with request code 143 and puts the card in
                // resultData under the REMOVE_CARD_CONFIRMATION_CARD_KEY key. A result handler can
                // match that code and read the card back by that key.
                val dialog = BehaviorError(
                    behavior = DialogCommand.SEND_REQUEST,
                    title = R.string.cp_empty,
                    message = TextSource.ResText(R.string.cp_remove_pocket_confirmation_text),
                    positiveButtonName = R.string.cp_remove_card_dialog_remove_button,
                    negativeButtonName = R.string.cp_cancel,
                    negativeButtonTextColorRes = R.color.cp_colorError,
                    requestCode = 143,
                    resultData = bundleOf(
                        "REMOVE_CARD_CONFIRMATION_CARD_KEY" to effect.card
                    )
                )
                router.navigate(ErrorDialogData(dialog))
            }

            is CardStore.Label.ShowInsufficientFundsDialog -> {
                // Unlike the removal dialog, this one uses DISMISS_DIALOG and sets no request code
                // or result data.
                router.navigate(
                    ErrorDialogData(
                        BehaviorError(
                            behavior = DialogCommand.DISMISS_DIALOG,
                            title = R.string.cp_empty,
                            message = TextSource.ResText(R.string.cp_insufficient_funds_message)
                        )
                    )
                )
            }
        }
    }
}
