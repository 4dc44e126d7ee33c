/*
 * Splash store that delegates all store behavior to one built by the given factory, with executor
 * and reducer from the dependencies. The bootstrapper dispatches Command2.Idle when the store
 * starts.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store

import ru.zalvovik.mobile.paymentsdk.R

internal class SplashStoreImpl(splashStoreFactory: PaymentActionsDependencies) :
    PaymentFlowStore,
    Store<PaymentFlowStore.Intent2, PaymentFlowStore.State, PaymentFlowStore.Label> by splashStoreFactory.storeFactory.create(
        name = "SplashStore",
        initialState = PaymentFlowStore.State(
            loadingText = if (splashStoreFactory.sdkParams.config?.isBottomSheetMode == true) {
                /**
                 * Used only when config exists and isBottomSheetMode is true.
                 */
                TextSource.ResText(R.string.cp_splash_bottom_sheet_loading_text)
            } else {
                // A null config or a false flag both end up here.
                TextSource.ResText(R.string.cp_empty)
            }
        ),
        bootstrapper = SimpleBootstrapper(PaymentFlowStore.Command2.Idle),
        executorFactory = splashStoreFactory.executorFactory,
        reducer = splashStoreFactory.reducer
    )
