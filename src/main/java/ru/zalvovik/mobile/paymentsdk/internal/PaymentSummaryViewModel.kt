package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.lifecycle.doOnDestroy

/**
 * Builds the payment screen from CardStore state and turns view events into store intents. The
 * store is owned here and disposed with this component.
 */
internal class PaymentSummaryViewModel(
    val store: CardStore,
    val dispatchers: DispatcherProvider,
    val router: PaymentRouter2,
) : LifecycleViewModel<PaymentView>() {

    val actionHandler = StoreActionHandler(store, dispatchers)

    val labelHandler = BindingSpec(store, dispatchers)

    init {
        // Disposing the store when the lifecycle is destroyed stops its work once the screen is
        // gone, so the store must not be reused afterwards.
        lifecycle.doOnDestroy { store.dispose() }
    }

    /**
     * Arguments after cardInputModel are positional, so they must keep the order of the
     * PaymentView.Model constructor parameters.
     */
    val stateMapper: suspend (CardStore.State) -> PaymentView.Model = { state ->
        val savedCards = state.savedCards
        val newCard = state.newCard

        PaymentView.Model(
            navIcon = state.navIcon,
            title = state.title,
            paymentInfo = state.paymentInfo,
            cardListModel = with(savedCards) {
                CardListView.CardListModel(
                    cardItems = cardItems,
                    cardCvv = existedCardCvv,
                    cardCvvError = existedCardCvvError,
                )
            },
            cardInputModel = with(newCard) {
                CardInputView.CardInputModel(
                    cardNumber = cardNumber,
                    bankCode = bankCode,
                    cardExpiryVisible = isCardExpiryVisible,
                    cardExpiryMonth = cardExpiryMonth,
                    cardExpiryYear = cardExpiryYear,
                    cardCvvVisible = isCardCvvVisible,
                    cardCvv = cardCvv,
                    cardHolder = cardHolder,
                    cardHolderVisible = isCardHolderVisible,
                    remember = saveCardChecked,
                    allowRememberCard = saveCardBlockVisible,
                    cardNumberError = cardNumberError,
                    cardExpiryDateError = cardExpiryDateError,
                    cardCvvError = cardCvvError,
                    cardHolderError = cardHolderError
                )
            },

            savedCards.isNewCardVisible,
            savedCards.isCardCvvVisible,
            state.hasAnnouncements,
            when {
                // While the new-card form is shown, its own validation decides the confirm button.
                // Otherwise the saved-cards state decides it in both remaining branches.
                savedCards.isNewCardVisible -> newCard.isConfirmButtonEnabled
                savedCards.isCardCvvVisible -> savedCards.isConfirmButtonEnabled
                else -> savedCards.isConfirmButtonEnabled
            },

            state.confirmText,
            state.loaderVisible,
            state.processViewVisible,
            state.processViewTitle,
            state.isMasterpassIconVisible,

            state.isSecurityInfoVisible,
            state.offerUrl != null,
            state.isFixedPaymentButton,
        )
    }

    // Maps view events to store intents
    val eventMapper: suspend (PaymentView.ViewEvent) -> CardStore.Intent2 = { event ->
        when (event) {
            is PaymentView.ViewEvent.Submit -> CardStore.Intent2.OnProcessClicked
            is PaymentView.ViewEvent.Retry -> CardStore.Intent2.OnPayClicked
            PaymentView.ViewEvent.Confirm -> CardStore.Intent2.OnResumed
            PaymentView.ViewEvent.Cancel -> CardStore.Intent2.OnCancelClicked
            PaymentView.ViewEvent.Close -> CardStore.Intent2.OnRetryClicked
            PaymentView.ViewEvent.Load -> CardStore.Intent2.OnLoadRequested
        }
    }
}
