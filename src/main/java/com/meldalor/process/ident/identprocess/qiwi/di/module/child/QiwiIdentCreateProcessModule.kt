/*
 * Provides the view model for QiwiIdentCreateProcessFragment, the process-creation step of the
 * flow, scoped to that fragment through ViewModelProviders. It has the same shape as the
 * completion step: a fresh RxEnvironment plus the orchestrator interface.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentCreateProcessFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentCreateProcessViewModel
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.QiwiIdentCreateProcessViewModel
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class QiwiIdentCreateProcessModule {

    @Provides
    fun provideCreateProcessViewModel(
        fragment: QiwiIdentCreateProcessFragment,
        orchestrator: IQiwiIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IQiwiIdentCreateProcessViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory(SimpleViewModelFactory.Provider(QiwiIdentCreateProcessViewModel::class.java) {
            // Runs only on first creation for this fragment. Each instance gets its own
            // CompositeDisposable, so clearing it does not touch the disposables of other view
            // models.
            QiwiIdentCreateProcessViewModel(
                RxEnvironment(
                    CompositeDisposable(),
                    uiScheduler = uiScheduler,
                    ioScheduler = ioScheduler,
                    computationScheduler = computationScheduler,
                    newScheduler = newScheduler
                ),
                orchestrator = orchestrator
            )
        })
    ).get(QiwiIdentCreateProcessViewModel::class.java)
}
