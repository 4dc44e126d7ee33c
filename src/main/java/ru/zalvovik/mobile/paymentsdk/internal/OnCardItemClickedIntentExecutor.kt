package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse

internal class OnCardItemClickedIntentExecutor(
    private val initParams: CardsParams,
    loggerFactory: LoggerFactory,
) : ActionHandler2 {

    private val logger = loggerFactory.createLogger("OnCardItemClickedIntentExecutor")

    override suspend fun handleEvent(event: Any, executorContext: StoreExecutor) {
        // The cast throws for events outside CardStoreIntent; other intents of that type are
        // ignored.
        with(event as CardItemIntent.CardStoreIntent) {
            when (this) {
                is CardItemIntent.CardStoreIntent.OnCardItemClicked -> {
                    logger.debug(message = CardItemClickMessage)
                    // Exactly the clicked item becomes checked and every other one is unchecked;
                    // add-card items are rebuilt, not copied.
                    val newState = (executorContext.stateProvider() as CardItemIntent.CardState).items.map {
                        val isChecked = it == item
                        when (it) {
                            is CardItem -> it.copy(checked = isChecked)
                            is AddCardItem -> AddCardItem(checked = isChecked)
                        }
                    }
                    // SBP counts as available for refills and for lottery withdrawals.
                    val isSbpPaymentAvailable = initParams.summary.paymentMethod == PaymentMethodResponse.REFILL
                            || initParams.summary.isLotteryWithdraw()

                    // Example: a refill with the add-card item clicked shows the save checkbox and
                    // hides all banks. A refill with a saved card clicked shows all banks. A
                    // lottery withdrawal never shows all banks.
                    val addCardChecked = isSbpPaymentAvailable && item is AddCardItem
                    val showNewCardInputByCardNumber = isSbpPaymentAvailable && !addCardChecked
                            && (initParams.summary.paymentMethod == PaymentMethodResponse.REFILL)
                    executorContext.dispatchResult(
                        CardsStore2.Action2.CardItemsChanged(
                            items = newState,
                            showSaveNewCardCheckbox = addCardChecked,
                            showAllBanks = showNewCardInputByCardNumber
                        )
                    )
                }
                else -> Unit
            }
        }
    }
}
