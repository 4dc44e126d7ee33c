/*
 * Builds the view model for SignUpCreateProcessFragment through the lifecycle library, so it lives
 * in that fragment's store and every injection for the fragment shares it.
 */
package com.meldalor.process.signup.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.signup.ui.view.SignUpCreateProcessFragment
import com.meldalor.process.signup.ui.viewmodel.ISignUpCreateProcessViewModel
import com.meldalor.process.signup.ui.viewmodel.SignUpCreateProcessViewModel
import com.meldalor.process.signup.ui.viewmodel.orchestrator.ISignUpOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Module for [SignUpCreateProcessViewModel].
 */
@Module
class SignUpCreateProcessModule {

    @Provides
    fun provideCreateProcessViewModel(
        fragment: SignUpCreateProcessFragment,
        orchestrator: ISignUpOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISignUpCreateProcessViewModel {
        // The result is typed as the interface, while the concrete class serves as the store key
        // in get.
        return ViewModelProviders.of(
            fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(SignUpCreateProcessViewModel::class.java) {
                // The factory lambda is called only when no instance exists yet; it wraps a new
                // CompositeDisposable and the injected schedulers, ordered IO, UI, computation,
                // new, into an RxEnvironment and adds the orchestrator.
                SignUpCreateProcessViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    orchestrator
                )
            })
        ).get(SignUpCreateProcessViewModel::class.java)
    }
}
