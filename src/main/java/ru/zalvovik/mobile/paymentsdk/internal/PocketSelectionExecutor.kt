package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Handles only OnItemClicked and ignores every other action.
 */
internal class PocketSelectionExecutor :
    ActionHandler2 {
    override suspend fun handle(
        intent: Action2,
        executor: StoreExecutor<
                PaymentSummaryStore.Intent2,
                Unit,
                PaymentSummaryStore.PaymentSummaryState,
                YmStoreFactory.YmResult,
                PaymentSummaryStore.Label>
    ) {
        if (intent is PaymentSummaryStore.Intent2.OnItemClicked) {
            val oldItems = executor.stateProvider.invoke().ymItems
            val newItems = oldItems
                .map { YmItem(pocket = it.pocket, isChecked = it == intent.ymItem) }
            executor.dispatchResult(YmStoreFactory.YmResult.ItemsChanged(newItems))
        }
    }
}
