/*
 * Provides the send-code view model through Dagger, scoped to the given fragment's ViewModel
 * store. When the store already holds an instance, that instance is reused; otherwise the factory
 * lambda builds one from a new RxEnvironment and the injected orchestrator.
 */
package com.meldalor.process.passwordrecovery.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.passwordrecovery.ui.view.PasswordRecoverySendCodeFragment
import com.meldalor.process.passwordrecovery.ui.viewmodel.IPasswordRecoverySendCodeViewModel
import com.meldalor.process.passwordrecovery.ui.viewmodel.PasswordRecoverySendCodeViewModel
import com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PasswordRecoverySendCodeModule {
    @Provides
    fun provideSendSmsCodeViewModel(
        fragment: PasswordRecoverySendCodeFragment,
        orchestrator: IPasswordRecoveryOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IPasswordRecoverySendCodeViewModel =
        ViewModelProviders.of(fragment, SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(PasswordRecoverySendCodeViewModel::class.java) {
                // This lambda does not run again on fragment recreation, because get() returns the
                // retained instance. Keep RxEnvironment's argument order as io, ui, computation,
                // new.
                PasswordRecoverySendCodeViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    orchestrator
                )
            }
        )).get(PasswordRecoverySendCodeViewModel::class.java)
}
