/*
 * Supplies screen dependencies: get() hands SingletonComponentRegistry.getOrCreate, keyed by this
 * class, a factory that builds the component with the SDK application context. Each exposed
 * dependency is created lazily on its first property read and then reused.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import com.arkivanov.mvikotlin.core.store.StoreFactory

internal class AppComponent2 private constructor(
    override val context: Context
) : ScreenDependencies {

    /**
     * Kotlin's default lazy mode is synchronized, so each dependency is created at most once even
     * when properties are read from several threads.
     */
    private val settingsLazy = lazy { IsoDateFormatter() }
    private val analyticsLazy = lazy { ErrorMapper() }
    private val cardLazy = lazy { PhoneValidator() }
    private val paymentLazy = lazy { PhoneMaskFormatter() }
    private val timerLazy = lazy { DefaultDispatcherProvider.INSTANCE }
    private val storeFactoryLazy = lazy { DefaultStoreFactory }

    override val settingsStore: IsoDateFormatter get() = settingsLazy.value
    override val analyticsSource: ErrorMapper get() = analyticsLazy.value
    override val cardSource: PhoneValidator get() = cardLazy.value
    override val paymentDataSource: PhoneMaskFormatter get() = paymentLazy.value
    override val timerSource: DispatcherProvider get() = timerLazy.value
    override val storeFactory: StoreFactory get() = storeFactoryLazy.value

    companion object {
        fun get(): ScreenDependencies =
            SingletonComponentRegistry.getOrCreate(AppComponent2::class.java) {
                AppComponent2(InternalZalvovikPaymentSdk.application)
            }
    }
}
