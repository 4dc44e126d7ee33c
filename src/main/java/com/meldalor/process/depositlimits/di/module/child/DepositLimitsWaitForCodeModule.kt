/*
 * Provides the wait-for-code screen's view model, which needs only a fresh RxEnvironment and the
 * orchestrator from the parent subcomponent. The instance is kept in the wait-for-code fragment's
 * ViewModelStore. A re-injection therefore returns the same view model rather than calling the
 * lambda again.
 */
package com.meldalor.process.depositlimits.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.depositlimits.ui.view.DepositLimitsWaitForCodeFragment
import com.meldalor.process.depositlimits.ui.viewmodel.DepositLimitsWaitForCodeViewModel
import com.meldalor.process.depositlimits.ui.viewmodel.IDepositLimitsWaitForCodeViewModel
import com.meldalor.process.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
internal class DepositLimitsWaitForCodeModule {

    /**
     * Both the fragment and the orchestrator come from the injection graph: the fragment from this
     * child component's Builder, the orchestrator from DepositLimitsModule.
     */
    @Provides
    fun provideWaitForCodeViewModel(
        fragment: DepositLimitsWaitForCodeFragment,
        orchestrator: IDepositLimitsOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IDepositLimitsWaitForCodeViewModel =
        ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(DepositLimitsWaitForCodeViewModel::class.java) {
                    // The schedulers follow RxEnvironment's order of io, ui, computation, new, not
                    // the parameter order. The CompositeDisposable is created for this view model
                    // only.
                    DepositLimitsWaitForCodeViewModel(
                        RxEnvironment(
                            CompositeDisposable(),
                            ioScheduler,
                            uiScheduler,
                            computationScheduler,
                            newScheduler
                        ),
                        orchestrator
                    )
                }
            )
        ).get(DepositLimitsWaitForCodeViewModel::class.java)
}
