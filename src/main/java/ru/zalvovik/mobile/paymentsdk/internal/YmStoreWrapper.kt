/*
 * Announcement store created once, when the wrapper is constructed, by the factory's storeFactory
 * under the name YmStore with no bootstrapper, and exposed by delegation so the wrapper is itself
 * the store.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Store

internal class YmStoreWrapper(
    ymStoreFactory: YmStoreFactory
): AnnouncementContract,
    Store<AnnouncementContract.AnnouncementContractIntent, AnnouncementContract.State, AnnouncementContract.AnnouncementContractEffect> by ymStoreFactory.storeFactory.create(
        name = "YmStore",
        initialState = ymStoreFactory.createState(),
        executorFactory = ymStoreFactory.storeProvider,
        reducer = ymStoreFactory.reducer
    )
