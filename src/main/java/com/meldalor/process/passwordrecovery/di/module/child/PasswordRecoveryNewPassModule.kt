/*
 * Provides the new-password view model through Dagger, scoped to the given fragment's ViewModel
 * store. An instance already held by that store is returned as is; otherwise the factory lambda
 * builds one from a fresh RxEnvironment and the injected orchestrator.
 */
package com.meldalor.process.passwordrecovery.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.passwordrecovery.ui.view.PasswordRecoveryNewPassFragment
import com.meldalor.process.passwordrecovery.ui.viewmodel.IPasswordRecoveryNewPassViewModel
import com.meldalor.process.passwordrecovery.ui.viewmodel.PasswordRecoveryNewPassViewModel
import com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PasswordRecoveryNewPassModule {
    /**
     * The concrete instance from get() is returned under the interface type that callers inject.
     */
    @Provides
    fun provideSendSmsCodeViewModel(
        fragment: PasswordRecoveryNewPassFragment,
        orchestrator: IPasswordRecoveryOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IPasswordRecoveryNewPassViewModel =
        ViewModelProviders.of(fragment, SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(PasswordRecoveryNewPassViewModel::class.java) {
                // This lambda is reached only on first creation for this fragment's store, so each
                // view model owns exactly one CompositeDisposable. Scheduler order passed to
                // RxEnvironment is io, ui, computation, new.
                PasswordRecoveryNewPassViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    orchestrator
                )
            }
        )).get(PasswordRecoveryNewPassViewModel::class.java)
}
