/*
 * Creates one CurrencyConverter per component from the session watcher and the converter taken
 * from the injected Utility; Utility comes from UtilityModule and the watcher from
 * SessionControllerModule.
 */
package com.meldalor.core.di.module

import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.controller.impl.CurrencyConverter
import com.meldalor.sdk.Utility

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class CurrencyConverterModule {

    @Provides
    @Singleton
    fun provideCurrencyConverter(utility: Utility, sessionWatcher: ISessionController.Watcher): ICurrencyConverter =
            CurrencyConverter(sessionWatcher, utility.currencyConverter())
}
