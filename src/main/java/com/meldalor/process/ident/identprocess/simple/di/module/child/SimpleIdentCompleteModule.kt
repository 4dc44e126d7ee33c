/*
 * Provides the view model for the completion screen of the simple identification flow. It is keyed
 * to the fragment through ViewModelProviders, so a view model the fragment already holds is
 * reused. A new one receives its own RxEnvironment and the orchestrator view model.
 */
package com.meldalor.process.ident.identprocess.simple.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentCompleteFragment
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentCompleteViewModel
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.SimpleIdentCompleteViewModel
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SimpleIdentCompleteModule {

    @Provides
    fun provideCompleteViewModel(
        fragment: SimpleIdentCompleteFragment,
        orchestrator: ISimpleIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISimpleIdentCompleteViewModel {
        // The factory lambda runs only when this fragment's store has no
        // SimpleIdentCompleteViewModel yet. The instance is returned as the
        // ISimpleIdentCompleteViewModel interface.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(SimpleIdentCompleteViewModel::class.java) {
                // Schedulers go to RxEnvironment in the order io, ui, computation, new, each with
                // a fresh CompositeDisposable.
                SimpleIdentCompleteViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler), orchestrator)
            })
        ).get(SimpleIdentCompleteViewModel::class.java)
    }
}
