/*
 * Lifecycle-bound view model that holds the summary store, dispatchers, router, config and a
 * tagged logger. On construction it subscribes a lifecycle callback that disposes the store on
 * destroy. Because of this, the store must not be used once the lifecycle has reached its
 * destroyed state.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks

internal class StatusBinder(
    val store: SummaryStore,
    val dispatchers: DispatcherProvider,
    val router: PaymentRouter2,
    val config: ZalvovikPaymentSdkContract.Payment.Config,
    loggerFactory: LoggerFactory
) : LifecycleViewModel<PaymentScreenView>() {

    companion object {
        const val version = 0
    }

    private val logger = loggerFactory.createLogger("StatusBinder")

    /**
     * The logger that opening a link from the status screen reports to when no app can open it.
     */
    val browserSettings: TaggedLogger
        get() = logger

    init {
        lifecycle.subscribe(StoreDisposer(store))
    }

    /**
     * Only onDestroy does work; the other callbacks defer to the default implementations.
     */
    private class StoreDisposer(private val store: SummaryStore) : DefaultLifecycleCallbacks {

        override fun onCreate() {
            super.onCreate()
        }

        override fun onResume() {
            super.onResume()
        }

        override fun onPause() {
            super.onPause()
        }

        override fun onStart() {
            super.onStart()
        }

        override fun onStop() {
            super.onStop()
        }

        override fun onDestroy() {
            store.dispose()
        }
    }
}
