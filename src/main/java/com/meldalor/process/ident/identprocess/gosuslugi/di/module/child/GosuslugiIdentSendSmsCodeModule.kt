/*
 * Binds the SMS-code step's view model for Dagger and exposes it only through its interface type.
 * The fragment is the ViewModelStore owner, so the view model lives as long as that store does.
 * The creation lambda wraps four named schedulers and a new CompositeDisposable in an
 * RxEnvironment and pairs it with the shared orchestrator.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendSmsCodeFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.GosuslugiIdentSendSmsCodeViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentSendSmsCodeViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class GosuslugiIdentSendSmsCodeModule {

    /**
     * Takes no date format factory, so the view model's only dependencies are the Rx environment
     * and the orchestrator.
     */
    @Provides
    fun provideSendSmsCodeViewModel(
        fragment: GosuslugiIdentSendSmsCodeFragment,
        orchestrator: IGosuslugiIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IGosuslugiIdentSendSmsCodeViewModel = ViewModelProviders
        .of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(
                    GosuslugiIdentSendSmsCodeViewModel::class.java,
                    {
                        // The lambda runs only when the fragment's store holds no
                        // GosuslugiIdentSendSmsCodeViewModel yet, and the schedulers go in IO, UI,
                        // computation, new-thread order.
                        GosuslugiIdentSendSmsCodeViewModel(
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
            )
        )
        .get(GosuslugiIdentSendSmsCodeViewModel::class.java)
}
