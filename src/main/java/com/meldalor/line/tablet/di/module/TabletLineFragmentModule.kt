/*
 * Supplies the tablet line screen's view model and anchor adapter to the fragment subcomponent.
 * The view model is built lazily inside a factory handed to ViewModelProviders. So the scheduler
 * set, repositories and use cases injected here reach a new TabletLineViewModel only when the
 * fragment has none stored yet.
 */
package com.meldalor.line.tablet.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.history.domain.repository.IHistoryRepository
import com.meldalor.line.tablet.domain.repository.ITabletLineRepository
import com.meldalor.line.tablet.ui.adapter.anchor.TabletLineAnchorAdapter2
import com.meldalor.line.tablet.ui.view.TabletLineFragment
import com.meldalor.line.tablet.ui.viewmodel.ITabletLineViewModel
import com.meldalor.line.tablet.ui.viewmodel.TabletLineViewModel
import com.meldalor.line.ui.filter.LineFilterFactory
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class TabletLineFragmentModule {

    /**
     * The named qualifiers must match bindings in the wider graph; the four schedulers are passed
     * into RxEnvironment by role.
     */
    @Provides
    fun provideViewModel(
        fragment: TabletLineFragment,
        tabletLineRepository: ITabletLineRepository,
        compoundBetUC: ICompoundBetUC,
        historyRepository: IHistoryRepository,
        betSettingsUC: IBetSettingsUC,
        eventSubscriptionUC: IEventSubscriptionUC,
        clock: IClock,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ITabletLineViewModel {
        // Because the lookup is scoped to the fragment, a retained instance comes back across
        // configuration changes. In that case the lambda below does not run and the freshly
        // injected arguments go unused.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(TabletLineViewModel::class.java) {
                    // Each new view model gets its own CompositeDisposable and a filter factory
                    // built from the injected clock; the fragment's payload is read only at
                    // creation.
                    TabletLineViewModel(
                        RxEnvironment(
                            disposables = CompositeDisposable(),
                            ioScheduler = ioScheduler,
                            uiScheduler = uiScheduler,
                            computationScheduler = computationScheduler,
                            newScheduler = newScheduler
                        ),
                        fragment.payload,
                        LineFilterFactory(clock),
                        tabletLineRepository,
                        compoundBetUC,
                        historyRepository,
                        betSettingsUC,
                        eventSubscriptionUC,
                        scopesProvider
                    )
                }
            )
        ).get(TabletLineViewModel::class.java)
    }

    /**
     * This binding has no scope, so each request for the adapter gets a new
     * TabletLineAnchorAdapter2.
     */
    @Provides
    fun provideLineAnchorAdapter(): TabletLineAnchorAdapter2 =
        TabletLineAnchorAdapter2()

}
