/*
 * Provides the view model for PasswordChangeEnterCodeFragment by asking that fragment's
 * ViewModelStore for it, which builds one through SimpleViewModelFactory only if none exists. Each
 * built instance owns a new CompositeDisposable inside its RxEnvironment and receives the injected
 * orchestrator.
 */
package com.meldalor.process.passwordchange.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.passwordchange.ui.view.PasswordChangeEnterCodeFragment
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeEnterCodeViewModel
import com.meldalor.process.passwordchange.ui.viewmodel.PasswordChangeEnterCodeViewModel
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PasswordChangeEnterCodeModule {
    /**
     * This method is not scoped, so each injection calls it again, yet the store lookup keeps one
     * view model per fragment store.
     */
    @Provides
    fun provideEnterCodeViewModel(
        fragment: PasswordChangeEnterCodeFragment,
        orchestrator: IPasswordChangeOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IPasswordChangeEnterCodeViewModel {
        // On a store miss the factory builds the view model. On a hit the stored one comes back,
        // and the RxEnvironment below is never created.
        return ViewModelProviders.of(
            fragment, SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(PasswordChangeEnterCodeViewModel::class.java) {
                    // Constructor arguments are positional: io comes before ui here, the reverse
                    // of this method's parameter order. All four are Scheduler, so the compiler
                    // would not catch a mix-up.
                    PasswordChangeEnterCodeViewModel(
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
        ).get(PasswordChangeEnterCodeViewModel::class.java) as IPasswordChangeEnterCodeViewModel
    }
}
