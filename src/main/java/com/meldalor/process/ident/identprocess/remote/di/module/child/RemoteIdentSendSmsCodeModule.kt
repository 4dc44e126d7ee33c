/*
 * Supplies the SMS-code step's view model to Dagger, scoped to the fragment through
 * ViewModelProviders, so the same instance lasts as long as the fragment's view model store. A new
 * view model is built only when that store holds none of this class. The new instance gets an
 * RxEnvironment made from a fresh CompositeDisposable and the four named schedulers, plus the
 * shared orchestrator.
 */
package com.meldalor.process.ident.identprocess.remote.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentSendSmsCodeFragment
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentSendSmsCodeViewModel
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.RemoteIdentSendSmsCodeViewModel
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class RemoteIdentSendSmsCodeModule {

    @Provides
    fun provideSendSmsCodeViewModel(
        fragment: RemoteIdentSendSmsCodeFragment,
        orchestrator: IRemoteIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IRemoteIdentSendSmsCodeViewModel {
        // The instance is looked up by its concrete class but returned as the interface, so
        // injected callers depend only on IRemoteIdentSendSmsCodeViewModel.
        return ViewModelProviders.of(
            fragment, SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(
                    RemoteIdentSendSmsCodeViewModel::class.java
                ) {
                    // The schedulers are passed by position in the order IO, UI, computation, new,
                    // which differs from the provider's parameter order, so keep them in step with
                    // RxEnvironment's constructor.
                    RemoteIdentSendSmsCodeViewModel(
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
        ).get(RemoteIdentSendSmsCodeViewModel::class.java)
    }
}
