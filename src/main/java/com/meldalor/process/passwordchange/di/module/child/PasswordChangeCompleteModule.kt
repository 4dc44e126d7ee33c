/*
 * Provides the view model for PasswordChangeCompleteFragment, reusing the instance kept in that
 * fragment's ViewModelStore and building one only when none is stored. A new instance receives an
 * RxEnvironment holding a fresh CompositeDisposable and the four named schedulers, plus the
 * orchestrator.
 */
package com.meldalor.process.passwordchange.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.passwordchange.ui.view.PasswordChangeCompleteFragment
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeCompleteViewModel
import com.meldalor.process.passwordchange.ui.viewmodel.PasswordChangeCompleteViewModel
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PasswordChangeCompleteModule {
    @Provides
    fun provideCompleteViewModel(
        fragment: PasswordChangeCompleteFragment,
        orchestrator: IPasswordChangeOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IPasswordChangeCompleteViewModel {
        // get returns the fragment's stored instance when one exists, so the lambda below runs at
        // most once per store.
        return ViewModelProviders.of(
            fragment, SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(PasswordChangeCompleteViewModel::class.java) {
                    // The four Scheduler arguments go by position and share one type, so this io,
                    // ui, computation, new order must follow RxEnvironment's constructor; a swap
                    // would still compile.
                    PasswordChangeCompleteViewModel(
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
        ).get(PasswordChangeCompleteViewModel::class.java) as IPasswordChangeCompleteViewModel
    }
}
