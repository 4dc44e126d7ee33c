/*
 * Supplies the tablet superexpress outcomes view model, built from a fresh RxEnvironment, the date
 * format factory and the bet settings use case. As in the other tablet modules, the fragment's
 * ViewModelStore holds the instance, so repeated injection and configuration changes reuse it.
 */
package com.meldalor.superexpress.tablet.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.restriction.domain.controller.IRestrictionsController
import com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressOutcomesFragment
import com.meldalor.superexpress.tablet.ui.viewmodel.ITabletSuperexpressOutcomesViewModel
import com.meldalor.superexpress.tablet.ui.viewmodel.TabletSuperexpressOutcomesViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class TabletSuperexpressOutcomesFragmentModule {

    /**
     * The four schedulers are resolved by their Named qualifiers; each must be bound under exactly
     * that string somewhere reachable from this subcomponent, or the graph fails to compile.
     */
    @Provides
    fun provideViewModel(
            fragment: TabletSuperexpressOutcomesFragment,
            sessionWatcher: ISessionController.Watcher,
            profileWatcher: IProfileController.Watcher,
            restrictionsWatcher: IRestrictionsController.Watcher,
            betSettingsUC: IBetSettingsUC,
            currencyConverter: ICurrencyConverter,
            dateFormatFactory: DateFormatFactory,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): ITabletSuperexpressOutcomesViewModel {
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(TabletSuperexpressOutcomesViewModel::class.java) {
            // Each newly built view model owns its own CompositeDisposable, so disposing it does
            // not touch subscriptions held elsewhere; RxEnvironment receives the IO scheduler
            // before the UI one.
            TabletSuperexpressOutcomesViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    dateFormatFactory,
                    betSettingsUC
            )
        })).get(TabletSuperexpressOutcomesViewModel::class.java)
    }
}
