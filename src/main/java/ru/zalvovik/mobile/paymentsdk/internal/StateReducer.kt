package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Reducer

internal object StateReducer : Reducer<CardStore.State, CardsStoreMessage> {
    override fun CardStore.State.reduce(result: CardsStoreMessage): CardStore.State =
        when (result) {
            is CardsStoreMessage.LoadingChanged -> {
                // A loading change resets the process view title to 0 and hides the view; the
                // loading flag itself is left unchanged.
                copy(
                    processViewTitle = 0,
                    isProcessViewVisible = false
                )
            }
            is CardsStoreMessage.SavedCardsStateUpdated -> {
                // The pinned button, process view, loading and button text fields mirror the saved
                // cards sub-state, so whichever sub-state reported last wins.
                copy(
                    savedCards = result.newState,
                    isPaymentButtonPinned = result.newState.isPaymentButtonPinned,
                    processViewTitle = result.newState.processViewTitle,
                    isProcessViewVisible = result.newState.isProcessViewVisible,
                    loading = result.newState.loading,
                    processButtonText = result.newState.processButtonText
                )
            }
            is CardsStoreMessage.NewCardStateUpdated -> {
                // Same mirroring as for saved cards, plus newCardVisible; a later saved cards
                // update overwrites these shared fields again.
                copy(
                    newCard = result.newState,
                    newCardVisible = result.newState.newCardVisible,
                    isPaymentButtonPinned = result.newState.isPaymentButtonPinned,
                    processViewTitle = result.newState.processViewTitle,
                    isProcessViewVisible = result.newState.isProcessViewVisible,
                    loading = result.newState.loading,
                    processButtonText = result.newState.processButtonText
                )
            }
        }
}
