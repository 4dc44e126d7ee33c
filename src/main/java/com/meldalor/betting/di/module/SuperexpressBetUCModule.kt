/*
 * Provides the superexpress bet use case to Dagger by forwarding every injected dependency, in
 * constructor order, into SuperexpressBetUC. Unlike the single-bet module, nothing is constructed
 * inline, and the provider carries no scope annotation.
 */
package com.meldalor.betting.di.module

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting.domain.usecase.betplace.superexpress.ISuperexpressBetUC
import com.meldalor.betting.domain.usecase.betplace.superexpress.SuperexpressBetUC
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.restriction.domain.agent.IRestrictionAgent
import com.meldalor.superexpress.domain.agent.ISuperexpressInfoAgent
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Named

@Module
class SuperexpressBetUCModule {

    /**
     * With no scope annotation, Dagger calls this method for each request, so every injection site
     * gets its own SuperexpressBetUC instance.
     */
    @Provides
    fun provideSuperexpressBetUC(
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        locale: Locale,
        superexpressInfoAgent: ISuperexpressInfoAgent,
        betController: IBetController,
        sessionWatcher: ISessionController.Watcher,
        sessionUpdater: ISessionController.Updater,
        profileWatcher: IProfileController.Watcher,
        preferencesWatcher: IPreferencesController.Watcher,
        restrictionAgent: IRestrictionAgent,
        currencyConverter: ICurrencyConverter,
        currencyFormatter: CurrencyFormatter
    ): ISuperexpressBetUC {
        // The IScopesProvider comes from the binding qualified as fragment_scopes_provider, not
        // from any unqualified one. All twelve arguments are passed positionally and must stay in
        // the constructor's order.
        return SuperexpressBetUC(
            scopesProvider,
            schedulersProvider,
            locale,
            superexpressInfoAgent,
            betController,
            sessionWatcher,
            sessionUpdater,
            profileWatcher,
            preferencesWatcher,
            restrictionAgent,
            currencyConverter,
            currencyFormatter
        )
    }

}
