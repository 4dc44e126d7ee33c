/*
 * Supplies the view model for PasswordChangeProcessingFragment from that fragment's
 * ViewModelStore, constructing it through SimpleViewModelFactory when the store is empty. The
 * constructor takes the orchestrator view model and an RxEnvironment holding a new
 * CompositeDisposable and four schedulers.
 */
package com.meldalor.process.passwordchange.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.passwordchange.ui.view.PasswordChangeProcessingFragment
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeProcessingViewModel
import com.meldalor.process.passwordchange.ui.viewmodel.PasswordChangeProcessingViewModel
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PasswordChangeProcessingModule {
    /**
     * Dagger re-runs this unscoped method, but the store keeps the first view model, so a call may
     * return an instance created earlier.
     */
    @Provides
    fun provideProcessingViewModel(
        fragment: PasswordChangeProcessingFragment,
        orchestrator: IPasswordChangeOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IPasswordChangeProcessingViewModel {
        // get looks up PasswordChangeProcessingViewModel by class, and the result is cast to the
        // interface that callers depend on.
        return ViewModelProviders.of(
            fragment, SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(PasswordChangeProcessingViewModel::class.java) {
                    // Every new instance gets its own CompositeDisposable. The Scheduler arguments
                    // follow RxEnvironment's positional order: io, ui, computation, new.
                    PasswordChangeProcessingViewModel(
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
        ).get(PasswordChangeProcessingViewModel::class.java) as IPasswordChangeProcessingViewModel
    }
}
