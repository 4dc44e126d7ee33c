/*
 * Provides the view model of PasswordChangeSetPasswordFragment, fetched from that fragment's
 * ViewModelStore and built there only when missing. A built instance gets the orchestrator and an
 * RxEnvironment over a fresh CompositeDisposable and the four named schedulers.
 */
package com.meldalor.process.passwordchange.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.passwordchange.ui.view.PasswordChangeSetPasswordFragment
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeSetPasswordViewModel
import com.meldalor.process.passwordchange.ui.viewmodel.PasswordChangeSetPasswordViewModel
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PasswordChangeSetPasswordModule {
    @Provides
    fun provideSetPasswordViewModel(
        fragment: PasswordChangeSetPasswordFragment,
        orchestrator: IPasswordChangeOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IPasswordChangeSetPasswordViewModel {
        // A later call for the same fragment store skips the factory and returns the stored view
        // model, cast to its interface.
        return ViewModelProviders.of(
            fragment, SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(PasswordChangeSetPasswordViewModel::class.java) {
                    // Arguments go by position and the four schedulers share a type, so the io,
                    // ui, computation, new order has to match RxEnvironment's constructor.
                    PasswordChangeSetPasswordViewModel(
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
        ).get(PasswordChangeSetPasswordViewModel::class.java) as IPasswordChangeSetPasswordViewModel
    }
}
