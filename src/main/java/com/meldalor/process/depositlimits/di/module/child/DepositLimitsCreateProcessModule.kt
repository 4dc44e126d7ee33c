/*
 * Provides the create-process screen's view model, built from the shared orchestrator, the profile
 * watcher and the currency and date formatters. The view model lives in the create-process
 * fragment's own ViewModelStore. Each screen therefore keeps its own view model while the
 * orchestrator stays shared.
 */
package com.meldalor.process.depositlimits.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.depositlimits.ui.view.DepositLimitsCreateProcessFragment
import com.meldalor.process.depositlimits.ui.viewmodel.DepositLimitsCreateProcessViewModel
import com.meldalor.process.depositlimits.ui.viewmodel.IDepositLimitsCreateProcessViewModel
import com.meldalor.process.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
internal class DepositLimitsCreateProcessModule {

    /**
     * This method is unscoped. A repeated injection into the same fragment gets back the stored
     * instance, which keeps the orchestrator it was first built with. The orchestrator passed in
     * on later calls is then unused.
     */
    @Provides
    fun provideCreateProcessViewModel(
        fragment: DepositLimitsCreateProcessFragment,
        orchestrator: IDepositLimitsOrchestratorViewModel,
        profileWatcher: IProfileController.Watcher,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IDepositLimitsCreateProcessViewModel =
        ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(DepositLimitsCreateProcessViewModel::class.java) {
                    // The RxEnvironment takes the schedulers in the order io, ui, computation,
                    // new. Its CompositeDisposable belongs to this view model alone and is
                    // separate from the orchestrator's.
                    DepositLimitsCreateProcessViewModel(
                        RxEnvironment(
                            CompositeDisposable(),
                            ioScheduler,
                            uiScheduler,
                            computationScheduler,
                            newScheduler
                        ),
                        orchestrator,
                        profileWatcher,
                        currencyFormatter,
                        dateFormatFactory
                    )
                }
            )
        ).get(DepositLimitsCreateProcessViewModel::class.java)
}
