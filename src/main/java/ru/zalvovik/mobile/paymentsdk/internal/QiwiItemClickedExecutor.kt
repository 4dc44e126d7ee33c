package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Only OnItemClicked is handled; every other action is ignored.
 */
internal class QiwiItemClickedExecutor : ActionHandler2<AnnouncementsStore.ExchangeAction, AnnouncementsStore.AnnouncementsState, QiwiStoreFactory.WalletStoreResult, Nothing> {

    override suspend fun handleIntent(
        action: AnnouncementsStore.ExchangeAction,
        executor: StoreExecutor<in AnnouncementsStore.ExchangeAction, *, AnnouncementsStore.AnnouncementsState, QiwiStoreFactory.WalletStoreResult, Nothing>,
    ): Unit =
        when (action) {
            is AnnouncementsStore.ExchangeAction.OnItemClicked -> {
                // Rebuilds the whole list so exactly the items equal to the clicked one are
                // selected and all others are cleared.
                executor.dispatchResult(
                    QiwiStoreFactory.WalletStoreResult.ItemsChanged(
                        executor.stateProvider().items.map { item ->
                            QiwiItem(pocket = item.pocket, isSelected = item == action.item)
                        },
                    ),
                )
            }
            else -> Unit
        }
}
