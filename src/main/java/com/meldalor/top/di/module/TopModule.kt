/*
 * Wires the Top screen's fragment-scoped objects: the view model with its use case and bet
 * delegate, and three list adapters. Each provider is PerFragment, so a TopComponent hands out one
 * instance of each. The view model is obtained through ViewModelProviders, which ties it to the
 * fragment's ViewModelStore and not only to the component.
 */
package com.meldalor.top.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting2.domain.usecase.IBetUC
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.theme.IThemeManager
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.line.domain.repository.logos.ILogoRepository
import com.meldalor.loyalty.domain.usecase.IBannersUC
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.top.domain.repository.IFlagsRepository
import com.meldalor.top.domain.repository.ITopRepository
import com.meldalor.top.domain.usecase.TopUC
import com.meldalor.top.ui.adapter.entities.TopAdapter
import com.meldalor.top.ui.adapter.smartfilters.SmartFiltersAdapter
import com.meldalor.top.ui.adapter.tournaments.TournamentsAdapter
import com.meldalor.top.ui.delegate.TopBottomSheetBetVMDelegate
import com.meldalor.top.ui.view.TopFragment
import com.meldalor.top.ui.viewmodel.ITopViewModel
import com.meldalor.top.ui.viewmodel.TopViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import javax.inject.Named

@Module
class TopModule {

    @Provides
    @PerFragment
    fun provideTopViewModel(
        fragment: TopFragment,
        @Named("fragment_scopes_provider")
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        betUC: IBetUC,
        betSettingsUC: IBetSettingsUC,
        clock: IClock,
        repository: ITopRepository,
        logoRepository: ILogoRepository,
        flagsRepository: IFlagsRepository,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory,
        restrictionUC: IRestrictionUC,
        bannersUC: IBannersUC,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfoModule: DeviceInfoModule,
        themeManager: IThemeManager,
        appFeatures: AppFeatures): ITopViewModel {
        // ViewModelProviders returns the TopViewModel already held for this fragment if there is
        // one and calls the factory lambda only when none exists. The dependencies captured below
        // are therefore used only on first creation, and a retained view model keeps the objects
        // it was first built with.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory.create(
                TopViewModel::class.java) {
                // TopUC and the delegate are built here, not injected; the delegate shares betUC,
                // dateFormatFactory, schedulersProvider and the fragment-scoped scopesProvider
                // with the view model.
                TopViewModel(
                    scopesProvider,
                    schedulersProvider,
                    TopUC(
                        repository,
                        logoRepository,
                        flagsRepository,
                        dateFormatFactory,
                        betUC,
                        appFeatures.staticUrl),
                    TopBottomSheetBetVMDelegate(
                        betUC,
                        restrictionUC,
                        clock,
                        sessionWatcher,
                        currencyFormatter,
                        dateFormatFactory,
                        schedulersProvider,
                        scopesProvider),
                    betSettingsUC,
                    bannersUC,
                    sessionWatcher,
                    profileWatcher,
                    deviceInfoModule,
                    themeManager,
                    appFeatures)
            }).get(TopViewModel::class.java)
    }

    /**
     * The adapter receives the fragment itself, plus the fragment's disposables and all four named
     * schedulers wrapped in one RxEnvironment.
     */
    @PerFragment
    @Provides
    fun provideAdapter(fragment: TopFragment,
                       clock: IClock,
                       @Named("UI_THREAD") uiScheduler: Scheduler,
                       @Named("IO_THREAD") ioScheduler: Scheduler,
                       @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                       @Named("NEW_THREAD") newScheduler: Scheduler): TopAdapter {
        // RxEnvironment takes the schedulers in the order io, ui, computation, new, which differs
        // from the parameter order of this method.
        return TopAdapter(
            clock,
            RxEnvironment(
                fragment.disposables,
                ioScheduler,
                uiScheduler,
                computationScheduler,
                newScheduler),
            fragment)
    }

    /**
     * The smart filters and tournaments adapters take no dependencies; the PerFragment scope makes
     * each one a single shared instance within the component.
     */
    @PerFragment
    @Provides
    fun provideSmartFiltersAdapter(): SmartFiltersAdapter {
        return SmartFiltersAdapter()
    }

    @PerFragment
    @Provides
    fun provideTournamentsAdapter(): TournamentsAdapter {
        return TournamentsAdapter()
    }
}
