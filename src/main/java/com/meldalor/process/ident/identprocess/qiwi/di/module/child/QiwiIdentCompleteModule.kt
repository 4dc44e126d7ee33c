/*
 * Provides the view model for QiwiIdentCompleteFragment, the completion step of the flow, scoped
 * to that fragment through ViewModelProviders. It pairs a per-instance RxEnvironment with the
 * IQiwiIdentOrchestratorViewModel binding.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentCompleteFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentCompleteViewModel
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.QiwiIdentCompleteViewModel
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class QiwiIdentCompleteModule {

    @Provides
    fun provideCompleteViewModel(
        fragment: QiwiIdentCompleteFragment,
        orchestrator: IQiwiIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IQiwiIdentCompleteViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory(SimpleViewModelFactory.Provider(QiwiIdentCompleteViewModel::class.java) {
            // A new CompositeDisposable per instance keeps this view model's subscriptions in a
            // container separate from those of the orchestrator and the other steps.
            QiwiIdentCompleteViewModel(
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
    ).get(QiwiIdentCompleteViewModel::class.java)
}
