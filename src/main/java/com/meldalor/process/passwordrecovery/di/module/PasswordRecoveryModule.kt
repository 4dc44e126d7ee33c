/*
 * Dagger module for the orchestrator fragment that declares the three child subcomponents and
 * provides the orchestrator view model. The view model comes from ViewModelProviders, so the
 * construction lambda runs only when the fragment's store holds no instance yet. Otherwise the
 * retained view model is returned, and the freshly injected schedulers and session updater go
 * unused.
 */
package com.meldalor.process.passwordrecovery.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.passwordrecovery.di.component.child.PasswordRecoveryCreateProcessComponent
import com.meldalor.process.passwordrecovery.di.component.child.PasswordRecoveryNewPassComponent
import com.meldalor.process.passwordrecovery.di.component.child.PasswordRecoverySendCodeComponent
import com.meldalor.process.passwordrecovery.ui.view.orchestrator.PasswordRecoveryOrchestratorFragment
import com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel
import com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator.PasswordRecoveryFlowCallback
import com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator.PasswordRecoveryOrchestratorViewModel
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.PasswordRecoveryHandle

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Listing the child subcomponents here is what lets Dagger supply their builders to
 * PasswordRecoveryFragmentBinder.
 */
@Module(
        subcomponents = [
            PasswordRecoveryCreateProcessComponent::class,
            PasswordRecoverySendCodeComponent::class,
            PasswordRecoveryNewPassComponent::class
        ]
)
internal class PasswordRecoveryModule {

    /**
     * The schedulers are told apart only by their Named qualifiers, so each name must be bound
     * elsewhere in the graph.
     */
    @Provides
    fun provideOrchestratorViewModel(
            fragment: PasswordRecoveryOrchestratorFragment,
            fonProvider: FonProvider,
            sessionUpdater: ISessionController.Updater,
            @Named("UI_THREAD")
            uiScheduler: Scheduler,
            @Named("IO_THREAD")
            ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD")
            computationScheduler: Scheduler,
            @Named("NEW_THREAD")
            newScheduler: Scheduler
    ): IPasswordRecoveryOrchestratorViewModel {
        // The callback is created once, outside the lambda, so the view model and
        // PasswordRecoveryHandle receive the same instance.
        val flowCallback = createFlowCallback()
        return ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory(
                        SimpleViewModelFactory.Provider(PasswordRecoveryOrchestratorViewModel::class.java) {
                            // RxEnvironment takes its schedulers by position, with IO before UI,
                            // which is the reverse of this method's parameter order. Swapping them
                            // would run work on the wrong threads. Each view model gets its own
                            // new CompositeDisposable.
                            PasswordRecoveryOrchestratorViewModel(
                                    RxEnvironment(
                                            CompositeDisposable(),
                                            ioScheduler,
                                            uiScheduler,
                                            computationScheduler,
                                            newScheduler
                                    ),
                                    flowCallback,
                                    PasswordRecoveryHandle(
                                            fonProvider,
                                            flowCallback,
                                            fragment,
                                            false
                                    ),
                                    sessionUpdater
                            )
                        }
                )
        ).get(PasswordRecoveryOrchestratorViewModel::class.java)
    }

    /**
     * Returns a new callback on every call. Sharing one callback therefore depends on calling this
     * only once per view model build.
     */
    private fun createFlowCallback(): PasswordRecoveryFlowCallback {
        return PasswordRecoveryFlowCallback()
    }
}
