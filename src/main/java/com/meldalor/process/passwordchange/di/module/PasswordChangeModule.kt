/*
 * Supplies the orchestrator fragment's view model and declares the five screen subcomponents, so
 * their builders exist in this graph for the binder's map. The view model comes from
 * ViewModelProviders scoped to the fragment, so the construction lambda runs only when the
 * fragment's store has no instance yet. Otherwise the stored view model is returned, and the newly
 * created callback and unused lambda are dropped.
 */
package com.meldalor.process.passwordchange.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.passwordchange.di.component.child.PasswordChangeCompleteComponent
import com.meldalor.process.passwordchange.di.component.child.PasswordChangeCreateProcessComponent
import com.meldalor.process.passwordchange.di.component.child.PasswordChangeEnterCodeComponent
import com.meldalor.process.passwordchange.di.component.child.PasswordChangeProcessingComponent
import com.meldalor.process.passwordchange.di.component.child.PasswordChangeSetPasswordComponent
import com.meldalor.process.passwordchange.ui.view.orchestrator.PasswordChangeOrchestratorFragment
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.PasswordChangeFlowCallback
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.PasswordChangeOrchestratorViewModel
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.PasswordChangeHandle

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Listing the subcomponents here makes them children of this graph; without it their Builder types
 * would be unbound and the binder's Binds methods would fail to compile.
 */
@Module(
        subcomponents = [
            PasswordChangeCreateProcessComponent::class,
            PasswordChangeEnterCodeComponent::class,
            PasswordChangeSetPasswordComponent::class,
            PasswordChangeProcessingComponent::class,
            PasswordChangeCompleteComponent::class
        ]
)
/**
 * The provider is unscoped, so Dagger calls it for every injection request; reuse comes from the
 * ViewModelStore, not from Dagger.
 */
class PasswordChangeModule {

    // orchestrator view model

    @Provides
    fun provideOrchestratorViewModel(
            fragment: PasswordChangeOrchestratorFragment,
            fonProvider: FonProvider,
            sessionUpdater: ISessionController.Updater,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): IPasswordChangeOrchestratorViewModel {
        // Created outside the lambda, so a new callback is made on every call, but only one
        // captured by a lambda that actually runs reaches a view model.
        val callback = PasswordChangeFlowCallback()
        // Both the factory key and the lookup use PasswordChangeOrchestratorViewModel's class; the
        // result is returned as the interface type.
        return ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory(
                        SimpleViewModelFactory.Provider(PasswordChangeOrchestratorViewModel::class.java) {
                            // Each view model gets its own CompositeDisposable. The scheduler
                            // arguments are positional and ordered io, ui, computation, new,
                            // unlike the parameter list, so they must follow RxEnvironment's
                            // constructor order.
                            val environment = RxEnvironment(
                                    CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler
                            )
                            // The handle and the view model below receive the same callback
                            // instance, so both refer to one shared object.
                            val handle = PasswordChangeHandle(
                                    fonProvider,
                                    callback,
                                    fragment,
                                    false
                            )
                            // fragment.payload is read only here, when the view model is first
                            // built; a later fragment instance reusing the stored view model does
                            // not pass its payload again.
                            PasswordChangeOrchestratorViewModel(
                                    environment,
                                    fragment.payload,
                                    handle,
                                    callback,
                                    sessionUpdater
                            )
                        }
                )
        )[PasswordChangeOrchestratorViewModel::class.java]
    }

}
