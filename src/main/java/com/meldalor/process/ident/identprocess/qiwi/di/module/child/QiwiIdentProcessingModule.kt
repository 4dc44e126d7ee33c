/*
 * Builds the processing screen's view model for Dagger, scoped to the fragment's ViewModel store
 * rather than to the injection graph. ViewModelProviders runs the factory lambda only when the
 * store holds no QiwiIdentProcessingViewModel yet. Otherwise it returns the stored instance, and
 * the freshly injected schedulers and orchestrator go unused.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentProcessingFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentProcessingViewModel
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.QiwiIdentProcessingViewModel
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class QiwiIdentProcessingModule {
    /**
     * Callers get the interface type, while the store is keyed by the concrete class. Repeated
     * requests from the same fragment therefore get one instance while its store lives.
     */
    @Provides
    fun provideProcessingViewModel(
        fragment: QiwiIdentProcessingFragment,
        orchestrator: IQiwiIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IQiwiIdentProcessingViewModel =
        ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(QiwiIdentProcessingViewModel::class.java) {
                    // Each created view model gets its own new CompositeDisposable. RxEnvironment
                    // takes its schedulers by position in IO, UI, computation, new-thread order,
                    // which differs from this method's parameter order. Swapping these same-typed
                    // arguments would still compile but would move work onto other threads.
                    QiwiIdentProcessingViewModel(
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
        ).get(QiwiIdentProcessingViewModel::class.java)
}
