/*
 * Gives Dagger the view model for SignUpCompleteFragment, tied to that fragment's lifecycle and
 * fed the shared orchestrator and four named schedulers.
 */
package com.meldalor.process.signup.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.signup.ui.view.SignUpCompleteFragment
import com.meldalor.process.signup.ui.viewmodel.ISignUpCompleteViewModel
import com.meldalor.process.signup.ui.viewmodel.SignUpCompleteViewModel
import com.meldalor.process.signup.ui.viewmodel.orchestrator.ISignUpOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Module for [SignUpCompleteViewModel].
 */
@Module
class SignUpCompleteModule {

    /**
     * No scope annotation is present, so Dagger may call this for each request, yet repeated calls
     * for one fragment get back the same stored instance.
     */
    @Provides
    fun provideCompleteViewModel(
        fragment: SignUpCompleteFragment,
        orchestrator: ISignUpOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISignUpCompleteViewModel {
        return ViewModelProviders.of(
            fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(SignUpCompleteViewModel::class.java) {
                // Runs only when the fragment's store has no instance yet, so each new view model
                // gets its own CompositeDisposable; the schedulers go in IO, UI, computation, new
                // order.
                SignUpCompleteViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    orchestrator
                )
            })
        ).get(SignUpCompleteViewModel::class.java)
    }
}
