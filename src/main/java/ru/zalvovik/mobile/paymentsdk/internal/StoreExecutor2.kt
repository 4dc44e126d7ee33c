/*
 * Holds a card store and turns each card-input view event into one store intent through
 * eventMapper. It disposes the store when its lifecycle is destroyed.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.lifecycle.LifecycleRegistry

internal class StoreExecutor2(
    val store: CardStore,
    val dispatchers: DispatcherProvider,
) : LifecycleViewModel<CardInputView>() {
    /**
     * The when is an expression with no else branch, so it compiles only while every
     * CardInputEvent subtype is listed. Adding an event type therefore needs a new branch here.
     * Events that carry data pass their values on unchanged.
     */
    val eventMapper: suspend (event: CardInputView.CardInputEvent) -> CardStore.Intent2 = { event ->
        when (event) {
            is CardInputView.CardInputEvent.OnCardClicked -> {
                // The click carries no saved card, so the item is the add-card entry.
                CardStore.Intent2.OnCardItemClicked(
                    item = CardListItem.AddCard()
                )
            }
            is CardInputView.CardInputEvent.OnCardCvvChanged -> {
                CardStore.Intent2.OnCardCvvChanged(
                    cvv = event.cvv
                )
            }
            is CardInputView.CardInputEvent.OnLegalInfoClicked -> {
                CardStore.Intent2.OnCloseClicked
            }
            is CardInputView.CardInputEvent.OnCardExpiryDateChanged -> {
                // Month and year stay separate values and are not joined into one date here.
                CardStore.Intent2.OnCardExpiryDateChanged(
                    month = event.month,
                    year = event.year
                )
            }
            is CardInputView.CardInputEvent.OnConfirmClicked -> {
                CardStore.Intent2.OnSavedCardsClicked
            }
            is CardInputView.CardInputEvent.OnCardHolderChanged -> {
                CardStore.Intent2.OnCardHolderChanged(
                    holder = event.holder
                )
            }
            is CardInputView.CardInputEvent.OnCancelClicked -> {
                CardStore.Intent2.OnScanCardClicked
            }
            is CardInputView.CardInputEvent.OnCardNumberChanged -> {
                // The event's cardNumber field becomes the intent's number field.
                CardStore.Intent2.OnCardNumberChanged(
                    number = event.cardNumber
                )
            }
            is CardInputView.CardInputEvent.OnScanCardRequested -> {
                CardStore.Intent2.OnNewCardClicked
            }
            is CardInputView.CardInputEvent.OnBackClicked -> {
                CardStore.Intent2.OnAddCardClicked
            }
            is CardInputView.CardInputEvent.OnSaveCardChecked -> {
                CardStore.Intent2.OnSaveCardChecked(
                    checked = event.checked
                )
            }
            is CardInputView.CardInputEvent.OnPayClicked -> {
                CardStore.Intent2.OnBackClicked
            }
            is CardInputView.CardInputEvent.OnScanCardResult -> {
                // The scanned number is passed to the store as it is, with no check at this point.
                CardStore.Intent2.OnScanCardResult(
                    cardNumber = event.cardNumber
                )
            }
        }
    }

    /**
     * The cast throws ClassCastException if lifecycle is not a LifecycleRegistry. Disposing on
     * destroy ends the store's life with this owner, so the store must not be used after
     * onDestroy.
     */
    init {
        (lifecycle as LifecycleRegistry).subscribe(object : DefaultLifecycleCallbacks {
            override fun onDestroy() {
                store.dispose()
            }
        })
    }
}
