/*
 * Handles item clicks in a selection list. It rebuilds the item list from the current state so
 * that only entries matching the click are checked, then dispatches the list as a result. Other
 * intents are ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PocketSelectionExecutor :
    ActionHandler2<AnnouncementContract.AnnouncementContractIntent, AnnouncementContract.State, YmStoreFactory.YmResult, AnnouncementContract.AnnouncementContractEffect> {
    override suspend fun handle(
        intent: AnnouncementContract.AnnouncementContractIntent,
        executor: StoreExecutor<
                in AnnouncementContract.AnnouncementContractIntent,
                *,
                AnnouncementContract.State,
                YmStoreFactory.YmResult,
                AnnouncementContract.AnnouncementContractEffect>
    ) {
        if (intent is AnnouncementContract.AnnouncementContractIntent.OnItemClicked) {
            val oldItems = executor.stateProvider.invoke().ymItems
            val newItems = oldItems
                .map { YmItem(pocket = it.pocket, checked = it == intent.ymItem) }
            executor.dispatchResult(YmStoreFactory.YmResult.YmItemsChanged(newItems))
        }
    }
}
