package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import com.arkivanov.mvikotlin.core.store.StoreFactory

/**
 * Shared services each screen needs to build its store and talk to the payment flow.
 */
internal interface ScreenDependencies {
    val storeFactory: StoreFactory
    val context: Context
    val timerSource: PaymentFlowDestroyer
    val paymentDataSource: PaymentDataSource
    val cardSource: CardSource
    val settingsStore: SettingsStore
    val analyticsSource: AnalyticsSource
}
