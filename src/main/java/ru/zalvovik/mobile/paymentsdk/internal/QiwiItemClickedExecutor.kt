/*
 * On an item click, rebuilds the QIWI list so that only items equal to the clicked one are
 * checked, which makes the choice single-select; every other announcement action does nothing.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class QiwiItemClickedExecutor : ActionHandler2<AnnouncementsStore.ExchangeAction, AnnouncementsStore.AnnouncementsState, QiwiStoreFactory.WalletStoreResult, AnnouncementsStore.ExchangeLabel> {

    override suspend fun handle(
        action: AnnouncementsStore.ExchangeAction,
        executor: StoreExecutor<in AnnouncementsStore.ExchangeAction, *, AnnouncementsStore.AnnouncementsState, QiwiStoreFactory.WalletStoreResult, AnnouncementsStore.ExchangeLabel>,
    ): Unit =
        when (action) {
            is AnnouncementsStore.ExchangeAction.OnItemClicked -> {
                // Items are matched with equals against action.qiwiItem, so if the list holds two
                // equal items, both end up checked.
                executor.dispatchResult(
                    QiwiStoreFactory.WalletStoreResult.QiwiItemsChanged(
                        executor.stateProvider().qiwiItems.map { item ->
                            QiwiItem(pocket = item.pocket, checked = item == action.qiwiItem)
                        },
                    ),
                )
            }
            else -> Unit
        }
}
