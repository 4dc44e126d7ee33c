/*
 * Acts as the executor of the card payment store and relays what the new-card and saved-cards
 * sub-stores report. Update intents become PaymentStoreMessage values that carry the child state
 * unchanged. Label intents are translated into the parent's Label values for navigation and
 * dialogs. The handler set passed to the constructor goes to StoreExecutor; the two overrides here
 * cover the actions and intents that reach them, and anything not matched is dropped without a
 * result or label.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.CardStore.Intent2
import ru.zalvovik.mobile.paymentsdk.internal.CardStore.Label
import ru.zalvovik.mobile.paymentsdk.internal.CardStore.State

internal class PaymentEffectHandler(
    dispatchers: DispatcherProvider,
    handlers: Set<ActionHandler2<Intent2, State, CardStoreDependencies.PaymentStoreMessage, Label>>,
    logger: TaggedLogger
) : StoreExecutor<Intent2, CardStoreDependencies.PaymentStoreAction, State, CardStoreDependencies.PaymentStoreMessage, Label>(
    dispatchers, handlers, logger = logger
) {

    /**
     * Every action, Init included, ends here with no message and no label.
     */
    override suspend fun onUnhandledAction(action: CardStoreDependencies.PaymentStoreAction, stateProvider: () -> State) {
        when(action) {
            is CardStoreDependencies.PaymentStoreAction.Init -> {
                // PaymentSummary has no availability flag to finish the screen on, so init sends
                // no label and the screen stays open.
            }
            else -> Unit
        }
    }

    override suspend fun onUnhandledIntent(intent: Intent2, stateProvider: () -> State) {
        when (intent) {
            is Intent2.UpdateNewCardState -> dispatchResult(CardStoreDependencies.PaymentStoreMessage.NewCardStateUpdated(intent.newCardState))
            is Intent2.UpdateSavedCardState -> dispatchResult(CardStoreDependencies.PaymentStoreMessage.SavedCardsStateUpdated(intent.savedCardsState))
            is Intent2.ProcessNewCardLabel -> processNewCardLabel(intent)
            is Intent2.ProcessSavedCardsLabel -> {
                // Maps each saved-cards label to the parent label with the same meaning and copies
                // its fields across. Labels not listed fall to else and are dropped.
                when (val label = intent.label) {
                    is SavedCardsStore.SavedCardsLabel.OpenSmsCode -> dispatchLabel(
                        Label.OpenSmsCodeForSavedCardWithdrawal(
                            label.channel,
                            label.pocketCode,
                            label.phone,
                            label.sendMessageResponse,
                            label.paymentSummary
                        )
                    )
                    is SavedCardsStore.SavedCardsLabel.OpenActions -> dispatchLabel(Label.OpenActions(label.paymentSummary))
                    // Back from saved cards opens Masterpass rather than closing, while
                    // NavigateBack from new-card input closes the screen.
                    SavedCardsStore.SavedCardsLabel.NavigateBack -> dispatchLabel(Label.OpenMasterpass)
                    SavedCardsStore.SavedCardsLabel.Dismissed -> dispatchLabel(Label.CloseScreen)
                    is SavedCardsStore.SavedCardsLabel.ShowRemoveCardConfirmationDialog -> dispatchLabel(
                        Label.ShowRemoveCardConfirmationDialog(label.card)
                    )
                    is SavedCardsStore.SavedCardsLabel.ShowBehaviorErrorDialog -> dispatchLabel(Label.ShowBehaviorErrorDialog(label.behaviorError))
                    is SavedCardsStore.SavedCardsLabel.SystemBackButtonEnableChanged -> dispatchLabel(Label.SystemBackButtonEnableChanged(label.isEnable))
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    /**
     * The when has no else branch, so every CheckoutLabel subtype has a branch here. Adding a new
     * subtype needs a new branch.
     */
    suspend fun processNewCardLabel(intent: Intent2.ProcessNewCardLabel) {
        // For the new-card SMS label, copies the full card input (number, CVV, holder name and
        // expiry) along with the channel, phone, send-message response and summary.
        when (val label = intent.label) {
            is CardInputContract.CheckoutLabel.OpenSmsCode -> dispatchLabel(
                Label.OpenSmsCodeForNewCardWithdrawal(
                    label.channel,
                    label.cardNumber,
                    label.cvv,
                    label.cardHolderName,
                    label.expirationMonth,
                    label.expirationYear,
                    label.phone,
                    label.sendMessageResponse,
                    label.paymentSummary
                )
            )
            is CardInputContract.CheckoutLabel.OpenActions -> dispatchLabel(Label.OpenActions(label.paymentSummary))
            // Back closes the screen, success opens the payment result, and ShowProgress is mapped
            // to OpenMasterpass.
            CardInputContract.CheckoutLabel.NavigateBack -> dispatchLabel(Label.CloseScreen)
            CardInputContract.CheckoutLabel.ShowSuccess -> dispatchLabel(Label.OpenPaymentResult)
            CardInputContract.CheckoutLabel.ShowProgress -> dispatchLabel(Label.OpenMasterpass)
            is CardInputContract.CheckoutLabel.ShowBehaviorErrorDialog -> dispatchLabel(Label.ShowBehaviorErrorDialog(label.behaviorError))
            is CardInputContract.CheckoutLabel.SystemBackButtonEnableChanged -> dispatchLabel(
                Label.SystemBackButtonEnableChanged(label.enabled)
            )
        }
    }
}
