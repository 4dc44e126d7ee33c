/*
 * Provides one ICurrencyConverter for the app, wrapping the utility converter from FonProvider
 * together with the session watcher; the component must bind both FonProvider and
 * ISessionController.Watcher.
 */
package com.meldalor.di.module

import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.controller.impl.CurrencyConverter
import com.meldalor.sdk.FonProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CurrencyConverterModule {
    @Provides
    @Singleton
    fun provideCurrencyConverter(
        provider: FonProvider,
        sessionWatcher: ISessionController.Watcher
    ): ICurrencyConverter = CurrencyConverter(
        sessionWatcher,
        provider.utility().currencyConverter()
    )
}
