/*
 * Supplies the tablet superexpress context view model. It wires the session watcher and the
 * restriction, bet, autobet, history and info use cases from the context fragment subcomponent
 * into it. Creation goes through the fragment's ViewModelStore, so the instance outlives
 * configuration changes and later injections receive the same object.
 */
package com.meldalor.superexpress.tablet.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.usecase.betplace.superexpress.ISuperexpressBetUC
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.superexpress.domain.autobet.uc.ISuperexpressAutobetUC
import com.meldalor.superexpress.domain.history.uc.ISuperexpressHistoryUC
import com.meldalor.superexpress.domain.info.uc.ISuperexpressInfoUC
import com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressContextFragment
import com.meldalor.superexpress.tablet.ui.viewmodel.ITabletSuperexpressContextViewModel
import com.meldalor.superexpress.tablet.ui.viewmodel.TabletSuperexpressContextViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class TabletSuperexpressContextFragmentModule {

    /**
     * This method is called on each injection because it carries no scope annotation; only the
     * first call for a fragment's store builds a view model, and later calls get the stored one
     * unchanged. The scopes provider must be bound under the name fragment_scopes_provider,
     * because an unqualified IScopesProvider binding would not satisfy this parameter.
     */
    @Provides
    fun provideViewModel(
            fragment: TabletSuperexpressContextFragment,
            sessionWatcher: ISessionController.Watcher,
            restrictionUC: IRestrictionUC,
            superexpressBetUC: ISuperexpressBetUC,
            superexpressAutobetUC: ISuperexpressAutobetUC,
            superexpressHistoryUC: ISuperexpressHistoryUC,
            superexpressInfoUC: ISuperexpressInfoUC,
            @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
            schedulersProvider: ISchedulerProvider
    ): ITabletSuperexpressContextViewModel {
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(TabletSuperexpressContextViewModel::class.java) {
            // The argument order must match the TabletSuperexpressContextViewModel constructor:
            // scopes and schedulers first, then the session watcher and the five use cases.
            TabletSuperexpressContextViewModel(
                    scopesProvider,
                    schedulersProvider,
                    sessionWatcher,
                    restrictionUC,
                    superexpressBetUC,
                    superexpressAutobetUC,
                    superexpressHistoryUC,
                    superexpressInfoUC
            )
        })).get(TabletSuperexpressContextViewModel::class.java)
    }
}
