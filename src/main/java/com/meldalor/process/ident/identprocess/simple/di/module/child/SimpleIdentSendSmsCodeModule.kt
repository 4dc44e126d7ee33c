/*
 * Provides the SMS-code view model, kept in the SimpleIdentSendSmsCodeFragment's ViewModel store
 * and built with the orchestrator and a new RxEnvironment.
 */
package com.meldalor.process.ident.identprocess.simple.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentSendSmsCodeFragment
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentSendSmsCodeViewModel
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.SimpleIdentSendSmsCodeViewModel
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class SimpleIdentSendSmsCodeModule {

    /**
     * The store lookup in get means the provider lambda runs at most once per fragment store;
     * later injections, including after configuration changes, get the same view model and ignore
     * their new scheduler and orchestrator arguments.
     */
    @Provides
    fun provideSendSmsCodeViewModel(
        fragment: SimpleIdentSendSmsCodeFragment,
        orchestrator: ISimpleIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISimpleIdentSendSmsCodeViewModel =
        ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(SimpleIdentSendSmsCodeViewModel::class.java) {
                    // Arguments go to RxEnvironment as io, ui, computation, new, differing from
                    // the named-parameter order; the CompositeDisposable is new for every created
                    // instance.
                    SimpleIdentSendSmsCodeViewModel(
                        RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                        orchestrator
                    )
                }
            )
        ).get(SimpleIdentSendSmsCodeViewModel::class.java)
}
