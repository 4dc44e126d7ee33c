/*
 * Holds the payment config, store factory and dispatchers for root-level stores. It creates one
 * logger tagged "RootStoreFactory" during construction, and storeProvider builds a new
 * BottomSheetModeActor on every call.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.StoreFactory

internal class RootStoreContext(
    val paymentConfig: ZalvovikPaymentSdkContract.Payment.Config,
    val storeFactory: StoreFactory,
    val dispatchers: DispatcherProvider,
    loggerFactory: LoggerFactory,
) {
    val rootLogger: TaggedLogger = loggerFactory.createLogger("RootStoreFactory")

    /**
     * Here this is the RootStoreContext itself, and every actor built shares the same rootLogger
     * and dispatchers.
     */
    val storeProvider = {
        BottomSheetModeActor(
            viewModelHost = this,
            dispatchers = dispatchers,
            logger = rootLogger,
        )
    }

}
