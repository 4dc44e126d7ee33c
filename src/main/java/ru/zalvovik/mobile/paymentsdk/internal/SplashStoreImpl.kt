package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store

import ru.zalvovik.mobile.paymentsdk.R

/**
 * Store whose loading text is chosen once, at construction, from the SDK params.
 */
internal class SplashStoreImpl(splashStoreFactory: SplashStoreFactory) :
    PaymentFlowStore,
    Store<PaymentFlowStore.Intent2, PaymentFlowStore.State, PaymentFlowStore.Label> by splashStoreFactory.storeFactoryOf.create(
        name = "SplashStore",
        initialState = PaymentFlowStore.State(
            loadingProgressText = if (splashStoreFactory.sdkParamsOf.getParams().isBottomSheetMode) {
                /**
                 * The loading caption is shown only in bottom sheet mode; full-screen mode gets
                 * the empty resource.
                 */
                TextSource.ResText(R.string.cp_splash_bottom_sheet_loading_text)
            } else {
                TextSource.ResText(R.string.cp_empty)
            }
        ),
        bootstrapper = SimpleBootstrapper(PaymentFlowStore.Command2.Idle),
        executorFactory = splashStoreFactory.storeProviderOf,
        reducer = splashStoreFactory.reducerOf
    )
