package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

internal class CvvValidationHandler(
    private val cardValidator: CardValidator
) : ActionHandler2<Any, Any, Any, Any> {
    /**
     * Acts only on OnNewCardSelected. The cast assumes the executor's state is a CardState and
     * throws otherwise.
     */
    override suspend fun handle(intent: Any, executor: StoreExecutor<in Any, *, Any, Any, Any>) {
        if (intent is SavedCardsStore.RemoveCardEvent.OnProcessClicked) {
            val cardState = executor.stateProvider() as SavedCardsStore.State
            // An empty CVV gets its own message before the validator runs; a valid CVV dispatches
            // nothing.
            when {
                cardState.existedCardCvv.isEmpty() -> executor.dispatchResult(
                    CardsStore2.Action2.ExistedCardCvvError(
                        R.string.cp_empty_card_cvv_error
                    )
                )
                !cardValidator.isCvvValid(cardState.existedCardCvv) -> executor.dispatchResult(
                    CardsStore2.Action2.ExistedCardCvvError(R.string.cp_card_cvv_error))
                else -> {}
            }
        }
    }
}
