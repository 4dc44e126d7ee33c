/*
 * Connects a card-payment store to its view. stateMapper turns each store state into a view model,
 * and eventMapper turns view events into store intents. Two helpers built from the same store and
 * dispatchers handle actions and labels. The store is disposed when the lifecycle is destroyed.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.lifecycle.doOnDestroy

internal class PaymentSummaryViewModel(
    val store: CardStore,
    val dispatchers: DispatcherProvider,
    val router: PaymentRouter2,
) : LifecycleViewModel<PaymentView>() {

    /**
     * Both helpers share this view model's store and dispatchers instance.
     */
    val actionHandler = StoreExecutor2(store, dispatchers)

    val labelHandler = BindingSpec(store, dispatchers)

    init {
        lifecycle.doOnDestroy { store.dispose() }
    }

    /**
     * Arguments after newCardData are positional, so they must keep the order of the
     * PaymentView.Model constructor parameters.
     */
    val stateMapper: suspend (CardStore.State) -> PaymentView.Model = { state ->
        val savedCards = state.savedCards
        val newCard = state.newCard

        PaymentView.Model(
            navIcon = state.navIcon,
            title = state.title,
            paymentInfo = state.paymentInfo,
            allCards = with(savedCards) {
                CardListView.Model(
                    cardItems = cardItems,
                    existedCardCvv = existedCardCvv,
                    existedCardCvvError = existedCardCvvError,
                )
            },
            newCardData = with(newCard) {
                // Every field comes from the new-card state, and the expiry, CVV and holder
                // visibility follow the store's requirement flags.
                CardInputView.CardInputModel(
                    cardNumber = cardNumber,
                    bankCode = bankCode,
                    cardExpiryVisible = isExpirationDateRequired,
                    cardExpiryMonth = expiryMonth,
                    cardExpiryYear = expiryYear,
                    cardCvvVisible = isCvvRequired,
                    cardCvv = cvv,
                    cardHolder = holder,
                    cardHolderVisible = isHolderVisible,
                    remember = isSaveCardChecked,
                    allowRememberCard = isSaveCardVisible,
                    cardNumberError = cardNumberError,
                    cardExpiryDateError = expiryDateError,
                    cardCvvError = cvvError,
                    cardHolderError = holderError
                )
            },

            savedCards.newCardVisible,
            savedCards.cardCvvVisible,
            state.hasAnnouncements,
            when {
                // The pay button's enabled state comes from the active section. When the new-card
                // form is shown, its own flag wins; otherwise the saved-card flag is used. For
                // example, newCardVisible=false and cardCvvVisible=true gives
                // savedCards.processButtonEnabled.
                savedCards.newCardVisible -> newCard.processButtonEnabled
                savedCards.cardCvvVisible -> savedCards.processButtonEnabled
                else -> savedCards.processButtonEnabled
            },

            state.processButtonText,
            state.loading,
            state.isProcessViewVisible,
            state.processViewTitle,
            state.showMasterpassLogo,

            state.showSecurityInfo,
            state.offerUrl != null,
            state.isPaymentButtonPinned,
        )
    }

    // Maps view events to store intents
    val eventMapper: suspend (PaymentView.ViewEvent) -> CardStore.Intent2 = { event ->
        when (event) {
            is PaymentView.ViewEvent.Submit -> CardStore.Intent2.OnProcessClicked
            is PaymentView.ViewEvent.Retry -> CardStore.Intent2.OnRetryClicked
            // Confirm, Cancel, Close and Load are matched by equality, so they are single objects.
            // Because this when is the lambda's value and has no else branch, every new ViewEvent
            // subtype needs its own branch here before the code compiles.
            PaymentView.ViewEvent.Confirm -> CardStore.Intent2.OnResumed
            PaymentView.ViewEvent.Cancel -> CardStore.Intent2.OnCancelClicked
            PaymentView.ViewEvent.Close -> CardStore.Intent2.OnBackClicked
            PaymentView.ViewEvent.Load -> CardStore.Intent2.OnPayClicked
        }
    }
}
