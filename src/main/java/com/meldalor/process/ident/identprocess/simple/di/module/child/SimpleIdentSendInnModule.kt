/*
 * Builds the INN-sending view model for Dagger, stored per SimpleIdentSendInnFragment and wired to
 * a fresh RxEnvironment plus the orchestrator shared with the other steps.
 */
package com.meldalor.process.ident.identprocess.simple.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentSendInnFragment
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentSendInnViewModel
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.SimpleIdentSendInnViewModel
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class SimpleIdentSendInnModule {

    /**
     * When the fragment's ViewModel store already holds a SimpleIdentSendInnViewModel, get returns
     * it untouched and this lambda is skipped, so changes to injected arguments reach only newly
     * created instances.
     */
    @Provides
    fun provideSendInnViewModel(
        fragment: SimpleIdentSendInnFragment,
        orchestrator: ISimpleIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISimpleIdentSendInnViewModel =
        ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(SimpleIdentSendInnViewModel::class.java) {
                    // Each scheduler has the same Scheduler type, so only the position (io, ui,
                    // computation, new) decides which thread RxEnvironment uses for what.
                    SimpleIdentSendInnViewModel(
                        RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                        orchestrator
                    )
                }
            )
        ).get(SimpleIdentSendInnViewModel::class.java)
}
