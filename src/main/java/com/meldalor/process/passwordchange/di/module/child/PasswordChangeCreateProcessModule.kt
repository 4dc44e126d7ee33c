/*
 * Provides the view model for PasswordChangeCreateProcessFragment, taken from that fragment's
 * ViewModelStore or built there when missing. Building it combines an RxEnvironment, the
 * orchestrator and the fragment's payload.
 */
package com.meldalor.process.passwordchange.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.passwordchange.ui.view.PasswordChangeCreateProcessFragment
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeCreateProcessViewModel
import com.meldalor.process.passwordchange.ui.viewmodel.PasswordChangeCreateProcessViewModel
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PasswordChangeCreateProcessModule {
    /**
     * Dagger runs this on every injection because it carries no scope. The schedulers must be
     * bound under exactly these names.
     */
    @Provides
    fun provideCreateProcessViewModel(
        fragment: PasswordChangeCreateProcessFragment,
        orchestrator: IPasswordChangeOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IPasswordChangeCreateProcessViewModel {
        // When the store already holds this view model, get returns it without invoking the
        // factory, and the cast narrows it to the interface.
        return ViewModelProviders.of(
            fragment, SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(PasswordChangeCreateProcessViewModel::class.java) {
                    // fragment.payload is read only when this lambda runs, so a payload set after
                    // the first creation never reaches the stored instance. The scheduler order
                    // here must match RxEnvironment's parameters.
                    PasswordChangeCreateProcessViewModel(
                        RxEnvironment(
                            CompositeDisposable(),
                            ioScheduler,
                            uiScheduler,
                            computationScheduler,
                            newScheduler
                        ),
                        orchestrator,
                        fragment.payload
                    )
                }
            )
        ).get(PasswordChangeCreateProcessViewModel::class.java) as IPasswordChangeCreateProcessViewModel
    }
}
