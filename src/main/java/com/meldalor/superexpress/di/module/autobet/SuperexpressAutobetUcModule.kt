/*
 * Supplies the autobet use case by passing its scheduling, repository, profile, currency, session
 * and restriction dependencies to SuperexpressAutobetUC. The scopes provider is the binding
 * qualified "fragment_scopes_provider", not an unqualified IScopesProvider.
 */
package com.meldalor.superexpress.di.module.autobet

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.restriction.domain.agent.IRestrictionAgent
import com.meldalor.superexpress.domain.autobet.repository.ISuperexpressAutobetRepository2
import com.meldalor.superexpress.domain.autobet.uc.ISuperexpressAutobetUC
import com.meldalor.superexpress.domain.autobet.uc.SuperexpressAutobetUC

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class SuperexpressAutobetUcModule {

    /**
     * This provider is unscoped, so each injection point receives a new SuperexpressAutobetUC,
     * though all of them share the per-fragment repository. Only the profile controller's watcher
     * is passed on, not the controller itself. The session watcher and restriction agent go into
     * the constructor in the reverse of their parameter order here, so argument order must follow
     * the SuperexpressAutobetUC constructor rather than this signature.
     */
    @Provides
    fun provideSuperexpressAutobetUC(
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        autobetRepository: ISuperexpressAutobetRepository2,
        profileController: IProfileController,
        currencyConverter: ICurrencyConverter,
        currencyFormatter: CurrencyFormatter,
        restrictionAgent: IRestrictionAgent,
        sessionWatcher: ISessionController.Watcher
    ): ISuperexpressAutobetUC =
        SuperexpressAutobetUC(
            scopesProvider,
            schedulerProvider,
            autobetRepository,
            profileController.watcher,
            currencyConverter,
            currencyFormatter,
            sessionWatcher,
            restrictionAgent
        )
}
