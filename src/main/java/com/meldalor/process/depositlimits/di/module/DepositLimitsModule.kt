/*
 * Builds the orchestrator view model for the deposit-limits flow and declares the two child
 * subcomponents as children of the component that installs this module. The view model is kept in
 * the orchestrator fragment's ViewModelStore. Each call to the provider therefore returns the
 * stored instance, and both child screens get that same orchestrator through
 * IDepositLimitsOrchestratorViewModel.
 */
package com.meldalor.process.depositlimits.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.depositlimits.di.component.child.DepositLimitsCreateProcessComponent
import com.meldalor.process.depositlimits.di.component.child.DepositLimitsWaitForCodeComponent
import com.meldalor.process.depositlimits.ui.view.orchestrator.DepositLimitsOrchestratorFragment
import com.meldalor.process.depositlimits.ui.viewmodel.orchestrator.DepositLimitsFlowCallback
import com.meldalor.process.depositlimits.ui.viewmodel.orchestrator.DepositLimitsOrchestratorViewModel
import com.meldalor.process.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel
import com.meldalor.sdk.DepositLimitsHandle
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Listing the subcomponents here lets Dagger generate the Builders that
 * DepositLimitsFragmentBinder binds into the injector map.
 */
@Module(
    subcomponents = [
        DepositLimitsCreateProcessComponent::class,
        DepositLimitsWaitForCodeComponent::class
    ]
)
internal class DepositLimitsModule {

    @Provides
    fun provideOrchestratorViewModel(
        fragment: DepositLimitsOrchestratorFragment,
        fonProvider: FonProvider,
        profileWatcher: IProfileController.Watcher,
        profileUpdater: IProfileController.Updater,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IDepositLimitsOrchestratorViewModel {
        // The handle and the view model share this one callback object. A new callback is created
        // on every call, but it reaches a view model only when the factory lambda below runs.
        val callback = createFlowCallback()
        // The class passed to get must match the class given to the Provider, or the factory will
        // not build it. The result is typed as the interface.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(DepositLimitsOrchestratorViewModel::class.java) {
                // The lambda runs only when the fragment's store holds no
                // DepositLimitsOrchestratorViewModel yet. It gets a fresh CompositeDisposable and
                // the schedulers in the order io, ui, computation, new, which differs from the
                // parameter order.
                DepositLimitsOrchestratorViewModel(
                    RxEnvironment(
                        CompositeDisposable(),
                        ioScheduler,
                        uiScheduler,
                        computationScheduler,
                        newScheduler
                    ),
                    DepositLimitsHandle(
                        fonProvider,
                        callback,
                        fragment,
                        true
                    ),
                    callback,
                    profileUpdater,
                    profileWatcher
                )
            })
        ).get(DepositLimitsOrchestratorViewModel::class.java)
    }

    /**
     * Holds no state, so every call returns a new callback.
     */
    private fun createFlowCallback(): DepositLimitsFlowCallback {
        return DepositLimitsFlowCallback()
    }
}
