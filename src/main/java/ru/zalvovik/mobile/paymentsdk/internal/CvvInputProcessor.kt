package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

internal class CvvInputProcessor(
    private val cardValidator: CardValidator,
) : ActionHandler2 {

    override suspend fun validate(
        action: Action2,
        executorContext: CoroutineExecutorContext,
    ) {
        // CVV is checked only when card scan is clicked.
        if (action is OnCardScanClicked) {
            val state = executorContext.stateProvider()
            // The empty check comes first, so an empty CVV gets its own message instead of the
            // generic invalid-CVV error.
            if (state.cvv.isEmpty()) {
                executorContext.dispatchResult(CardCvvError(R.string.cp_empty_card_cvv_error))
            } else if (!cardValidator.isCvvValid(state.cvv)) {
                executorContext.dispatchResult(CardCvvError(R.string.cp_card_cvv_error))
            }
        }
    }
}
