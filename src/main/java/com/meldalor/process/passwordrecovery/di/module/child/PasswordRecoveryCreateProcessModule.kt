/*
 * Provides the password recovery create-process view model through Dagger, scoped to the given
 * fragment's ViewModel store. The provider method asks ViewModelProviders for an existing instance
 * and falls back to the factory lambda only when none is stored. That lambda builds an
 * RxEnvironment with its own CompositeDisposable, plus the injected orchestrator and the
 * configured recovery types.
 */
package com.meldalor.process.passwordrecovery.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.passwordrecovery.ui.view.PasswordRecoveryCreateProcessFragment
import com.meldalor.process.passwordrecovery.ui.viewmodel.IPasswordRecoveryCreateProcessViewModel
import com.meldalor.process.passwordrecovery.ui.viewmodel.PasswordRecoveryCreateProcessViewModel
import com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel
import com.meldalor.signin.SignInConfig

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PasswordRecoveryCreateProcessModule {
    /**
     * Dagger must be able to supply the fragment and all four schedulers under exactly these
     * names; otherwise the component fails at compile time.
     */
    @Provides
    fun provideCreateProcessViewModel(
        fragment: PasswordRecoveryCreateProcessFragment,
        orchestrator: IPasswordRecoveryOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IPasswordRecoveryCreateProcessViewModel =
        ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(PasswordRecoveryCreateProcessViewModel::class.java) {
                    // This lambda runs only when the fragment's store has no instance yet, so a
                    // recreated fragment gets the retained view model and
                    // SignInConfig.availableRecoveryTypes is read only at that first creation.
                    // RxEnvironment takes the io scheduler before the ui one, which is not the
                    // order of the parameters above.
                    PasswordRecoveryCreateProcessViewModel(
                        RxEnvironment(
                            CompositeDisposable(),
                            ioScheduler,
                            uiScheduler,
                            computationScheduler,
                            newScheduler
                        ),
                        orchestrator,
                        SignInConfig.availableRecoveryTypes
                    )
                }
            )
        ).get(PasswordRecoveryCreateProcessViewModel::class.java)
}
