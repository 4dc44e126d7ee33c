/*
 * Hands Dagger the pending-ident view model, stored in the SimpleIdentPendingIdentFragment's
 * ViewModel store, with its own RxEnvironment and the shared orchestrator.
 */
package com.meldalor.process.ident.identprocess.simple.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentPendingIdentFragment
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentPendingIdentViewModel
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.SimpleIdentPendingIdentViewModel
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class SimpleIdentPendingIdentModule {

    /**
     * ViewModelProviders.of(...).get returns the instance already in the fragment's store and asks
     * the factory only when none exists, so after re-creation the newly injected schedulers and
     * orchestrator go unused.
     */
    @Provides
    fun providePendingIdentViewModel(
        fragment: SimpleIdentPendingIdentFragment,
        orchestrator: ISimpleIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISimpleIdentPendingIdentViewModel =
        ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(SimpleIdentPendingIdentViewModel::class.java) {
                    // RxEnvironment takes schedulers as io, ui, computation, new, unlike the
                    // parameter order above; all are Scheduler, so a swap still compiles.
                    SimpleIdentPendingIdentViewModel(
                        RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                        orchestrator
                    )
                }
            )
        ).get(SimpleIdentPendingIdentViewModel::class.java)
}
