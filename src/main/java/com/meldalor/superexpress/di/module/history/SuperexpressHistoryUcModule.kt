/*
 * Dagger module that assembles the superexpress history use case from schedulers, a scopes
 * provider, the history repository, formatters and a session watcher, exposing it only through its
 * interface.
 */
package com.meldalor.superexpress.di.module.history

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.superexpress.domain.history.repository.ISuperexpressHistoryRepository
import com.meldalor.superexpress.domain.history.uc.ISuperexpressHistoryUC
import com.meldalor.superexpress.domain.history.uc.SuperexpressHistoryUC
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class SuperexpressHistoryUcModule {

    /**
     * The scopes provider must be the one bound under the fragment_scopes_provider name, or the
     * component will not find a binding. Without a scope annotation, a fresh use case is built per
     * request.
     */
    @Provides
    fun provideSuperexpressHistoryUC(schedulerProvider: ISchedulerProvider, @Named("fragment_scopes_provider") scopesProvider: IScopesProvider, historyRepository: ISuperexpressHistoryRepository, currencyFormatter: CurrencyFormatter, dateFormatFactory: DateFormatFactory, sessionWatcher: ISessionController.Watcher): ISuperexpressHistoryUC {
        return SuperexpressHistoryUC(schedulerProvider, scopesProvider, historyRepository, currencyFormatter, dateFormatFactory, sessionWatcher)
    }
}
