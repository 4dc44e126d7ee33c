/*
 * Supplies the bet settings dialog's view model through ViewModelProviders, so the instance is
 * kept in the fragment's ViewModelStore and survives configuration changes instead of being
 * rebuilt on every injection. The creator lambda runs only when the store has no
 * BetSettingsDialogViewModel yet. When it runs, it bundles the four named schedulers and a fresh
 * CompositeDisposable into an RxEnvironment.
 */
package com.meldalor.betting.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.ui.view.BetSettingsDialogFragment
import com.meldalor.betting.ui.viewmodel.BetSettingsDialogViewModel
import com.meldalor.betting.ui.viewmodel.IBetSettingsDialogViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.restriction.domain.usecase.IRestrictionUC

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class BetSettingsDialogModule {

    /**
     * This provider is unscoped, so each injection repeats the lookup, but the store hands back
     * the same view model for as long as the fragment's store lives.
     */
    @Provides
    fun provideViewModel(
        fragment: BetSettingsDialogFragment,
        betSettingsUC: IBetSettingsUC,
        restrictionUC: IRestrictionUC,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IBetSettingsDialogViewModel =
        ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(
                    modelClass = BetSettingsDialogViewModel::class.java,
                    creator = {
                        BetSettingsDialogViewModel(
                            rx = RxEnvironment(
                                disposables = CompositeDisposable(),
                                ioScheduler = ioScheduler,
                                uiScheduler = uiScheduler,
                                computationScheduler = computationScheduler,
                                newScheduler = newScheduler
                            ),
                            betSettingsUC = betSettingsUC,
                            restrictionUC = restrictionUC
                        )
                    }
                )
            )
        ).get(BetSettingsDialogViewModel::class.java)

}
