/*
 * Supplies the processing screen's view model, held in the SimpleIdentProcessingFragment's
 * ViewModel store so one instance per store serves repeated injections.
 */
package com.meldalor.process.ident.identprocess.simple.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentProcessingFragment
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentProcessingViewModel
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.SimpleIdentProcessingViewModel
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class SimpleIdentProcessingModule {

    /**
     * The concrete SimpleIdentProcessingViewModel from get is returned as its interface; the
     * factory is consulted only while the fragment's store lacks that class, so a second request
     * yields the first instance.
     */
    @Provides
    fun provideProcessingViewModel(
        fragment: SimpleIdentProcessingFragment,
        orchestrator: ISimpleIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISimpleIdentProcessingViewModel =
        ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(SimpleIdentProcessingViewModel::class.java) {
                    // A new CompositeDisposable is made per created view model; the scheduler
                    // arguments follow RxEnvironment's io, ui, computation, new order, not the
                    // injected order.
                    SimpleIdentProcessingViewModel(
                        RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                        orchestrator
                    )
                }
            )
        ).get(SimpleIdentProcessingViewModel::class.java)
}
