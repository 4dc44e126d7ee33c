/*
 * Supplies the tablet bet-settings view model through ViewModelProviders keyed to the fragment, so
 * the instance survives configuration changes. The factory lambda runs only when the fragment's
 * store holds no such model, building it with a fresh CompositeDisposable and four named
 * schedulers.
 */
package com.meldalor.betting.tablet.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.tablet.ui.view.betsettings.TabletBetSettingsFragment
import com.meldalor.betting.tablet.ui.viewmodel.betsettings.ITabletBetSettingsViewModel
import com.meldalor.betting.tablet.ui.viewmodel.betsettings.TabletBetSettingsViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.restriction.domain.usecase.IRestrictionUC

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class TabletBetSettingsFragmentModule {
    @Provides
    fun provideViewModel(
        fragment: TabletBetSettingsFragment,
        betSettingsUC: IBetSettingsUC,
        restrictionUC: IRestrictionUC,
        // Schedulers
        @Named("UI_THREAD")
        uiScheduler: Scheduler,
        @Named("IO_THREAD")
        ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD")
        computationScheduler: Scheduler,
        @Named("NEW_THREAD")
        newScheduler: Scheduler
    ): ITabletBetSettingsViewModel {
        // get reuses an existing model, so on later injections the arguments passed here are
        // ignored.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(TabletBetSettingsViewModel::class.java) {
                // Schedulers go to RxEnvironment positionally as io, ui, computation, new, an
                // order that differs from the parameter list above.
                TabletBetSettingsViewModel(
                    rx           = RxEnvironment(CompositeDisposable(),
                                                 ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    betSettingsUC = betSettingsUC,
                    restrictionUC = restrictionUC
                )
            })
        ).get(TabletBetSettingsViewModel::class.java)
    }
}
