/*
 * Translates each card-list view intent into a store intent through the suspend lambda
 * actionMapper, one branch per intent type, copying along the CVV, item or card that the intent
 * carries. The when is the lambda's value, so it must cover every intent type, and a new
 * CardListIntent subtype needs a new branch here.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.CardListView.CardListIntent

internal class BindingSpec(
    val store: CardStore,
    val dispatchers: DispatcherProvider,
) {

    /**
     * Nothing in the body suspends; each branch just builds and returns the matching store intent.
     */
    val actionMapper: suspend (CardListIntent) -> CardStore.Intent2 = {
        when(it) {
            is CardListIntent.OnExistedCardCvvChanged -> {
                CardStore.Intent2.OnExistedCardCvvChanged(it.cvv)
            }
            CardListIntent.OnAddNewCardClicked -> {
                CardStore.Intent2.OnPayClicked
            }
            CardListIntent.OnConfirmClicked -> {
                CardStore.Intent2.OnAddCardClicked
            }
            is CardListIntent.OnCardClicked -> {
                CardStore.Intent2.OnCardItemClicked(it.item)
            }
            is CardListIntent.OnRemoveCardClicked -> {
                CardStore.Intent2.OnRemoveCardClicked(it.item)
            }
            is CardListIntent.OnRemoveCardConfirmationApproved -> {
                CardStore.Intent2.OnRemoveCardConfirmationApproved(card = it.card)
            }
            is CardListIntent.OnDismissClicked -> {
                CardStore.Intent2.OnOfferClicked
            }
        }
    }
}
