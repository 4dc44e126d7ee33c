/*
 * Dagger bindings for the tablet top screen: a scope provider, the top use case, the view model
 * and two list adapters, each cached once per fragment component. The fragment, schedulers and
 * repositories come from elsewhere in the graph. The single ScopesProvider and the ITopUC built
 * here are injected into the view model. Scheduler sets are bundled into RxEnvironment objects:
 * the view model's owns a new CompositeDisposable, while TopAdapter's borrows the fragment's.
 */
package com.meldalor.top.tablet.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.betting.domain.usecase.betplace.core.adapter.CouponItemCreator
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemCreator
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting2.domain.usecase.IBetUC
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.util.scopes.ScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.line.domain.repository.logos.ILogoRepository
import com.meldalor.loyalty.domain.usecase.IBannersUC
import com.meldalor.top.domain.adapter.EventAdapter
import com.meldalor.top.domain.adapter.QuoteAdapter
import com.meldalor.top.domain.repository.IFlagsRepository
import com.meldalor.top.domain.repository.ITopRepository
import com.meldalor.top.domain.usecase.ITopUC
import com.meldalor.top.domain.usecase.TopUC
import com.meldalor.top.tablet.ui.view.TabletTopFragment
import com.meldalor.top.tablet.ui.viewmodel.ITabletTopViewModel
import com.meldalor.top.tablet.ui.viewmodel.TabletTopViewModel
import com.meldalor.top.ui.adapter.entities.TopAdapter
import com.meldalor.top.ui.adapter.smartfilters.SmartFiltersAdapter
import com.meldalor.top.ui.adapter.tournaments.TournamentsAdapter

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class TabletTopModule {

    /**
     * One ScopesProvider per fragment component; the same instance reaches the view model through
     * the scopesProvider parameter of provideTopViewModel.
     */
    @PerFragment
    @Provides
    fun provideScopesProvider(): IScopesProvider =
            ScopesProvider()

    @PerFragment
    @Provides
    fun provideTopViewModel(
            fragment: TabletTopFragment,
            topUC: ITopUC,
            compoundBetUC: ICompoundBetUC,
            betSettingsUC: IBetSettingsUC,
            bannersUC: IBannersUC,
            scopesProvider: IScopesProvider,
            schedulersProvider: ISchedulerProvider,
            appFeatures: AppFeatures,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): ITabletTopViewModel {
        // ViewModelProviders keeps the view model in the fragment's ViewModelStore, so the factory
        // lambda runs only when no TabletTopViewModel is stored yet. After a configuration change,
        // get returns the existing instance, which keeps the dependencies it was first built with
        // and ignores the ones injected on this call. @PerFragment further limits this method to
        // one call per component.
        return ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory(SimpleViewModelFactory.Provider(TabletTopViewModel::class.java) {
                    // The view model gets a fresh CompositeDisposable rather than the fragment's.
                    // It also gets a new CouponItemCreator with its own EventAdapter(false) and
                    // QuoteAdapter, separate from the ICouponItemAdapterUC bound in
                    // TabletTopCouponItemAdapterUCModule.
                    TabletTopViewModel(
                            RxEnvironment(
                                    disposables = CompositeDisposable(),
                                    ioScheduler = ioScheduler,
                                    uiScheduler = uiScheduler,
                                    computationScheduler = computationScheduler,
                                    newScheduler = newScheduler
                            ),
                            topUC,
                            CouponItemCreator(
                                    EventAdapter(false),
                                    QuoteAdapter()
                            ),
                            compoundBetUC,
                            betSettingsUC,
                            bannersUC,
                            appFeatures,
                            scopesProvider = scopesProvider,
                            schedulersProvider = schedulersProvider
                    )
                })
        ).get(TabletTopViewModel::class.java)
    }

    @PerFragment
    @Provides
    fun provideTopUC(
            repository: ITopRepository,
            logoRepository: ILogoRepository,
            flagsRepository: IFlagsRepository,
            dateFormatFactory: DateFormatFactory,
            betUC: IBetUC,
            appFeatures: AppFeatures
    ): ITopUC {
        // Only appFeatures.staticUrl is passed on, not the whole AppFeatures. betUC here is the
        // betting2 IBetUC, a different type from the IBetUC cast in
        // TabletTopCouponItemAdapterUCModule.
        return TopUC(
                repository,
                logoRepository,
                flagsRepository,
                dateFormatFactory,
                betUC,
                appFeatures.staticUrl
        )
    }

    @PerFragment
    @Provides
    fun provideAdapter(
            fragment: TabletTopFragment,
            clock: IClock,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): TopAdapter {
        // RxEnvironment is built positionally as disposables, io, ui, computation, new, matching
        // the named order in provideTopViewModel. Swapping ioScheduler and uiScheduler here would
        // still compile but exchange the threads. fragment.disposables is read once at provision,
        // so the adapter's environment shares the fragment's CompositeDisposable.
        return TopAdapter(
                clock,
                RxEnvironment(
                        fragment.disposables,
                        ioScheduler, uiScheduler,
                        computationScheduler, newScheduler
                ),
                fragment
        )
    }

    /**
     * Takes no dependencies; like every provider in this module, it yields one instance per
     * fragment component.
     */
    @PerFragment
    @Provides
    fun provideSmartFiltersAdapter() =
            SmartFiltersAdapter()

    @PerFragment
    @Provides
    fun provideTournamentsAdapter() =
            TournamentsAdapter()
}
