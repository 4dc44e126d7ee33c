package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Reducer

internal object StateReducer : Reducer<CardStore.State, CardStoreDependencies.PaymentStoreMessage> {
    override fun CardStore.State.reduce(result: CardStoreDependencies.PaymentStoreMessage): CardStore.State =
        when (result) {
            is CardStoreDependencies.PaymentStoreMessage.LoadingChanged -> {
                // A loading change resets the process view title to 0 and hides the view; the
                // loading flag itself is left unchanged.
                copy(
                    processViewTitle = 0,
                    isProcessViewVisible = false
                )
            }
            is CardStoreDependencies.PaymentStoreMessage.SavedCardsStateUpdated -> {
                // The process view, loading and button text fields mirror the saved
                // cards sub-state, so whichever sub-state reported last wins.
                copy(
                    savedCards = result.newState,
                    processViewTitle = result.newState.processViewTitle,
                    isProcessViewVisible = result.newState.isProcessViewVisible,
                    loading = result.newState.loading,
                    processButtonText = result.newState.processButtonText
                )
            }
            is CardStoreDependencies.PaymentStoreMessage.NewCardStateUpdated -> {
                // Same mirroring as for saved cards; a later saved cards update overwrites these
                // shared fields again.
                copy(
                    newCard = result.newState,
                    processViewTitle = result.newState.processViewTitle,
                    isProcessViewVisible = result.newState.isProcessViewVisible,
                    loading = result.newState.loading,
                    processButtonText = result.newState.processButtonText
                )
            }
        }
}
