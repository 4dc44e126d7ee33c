/*
 * Provides the view model for the process-creation screen of the simple identification flow. It is
 * scoped to the fragment through ViewModelProviders, so a view model already stored for the
 * fragment is reused. A new one is built with a fresh RxEnvironment and the orchestrator view
 * model.
 */
package com.meldalor.process.ident.identprocess.simple.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentCreateProcessFragment
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentCreateProcessViewModel
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.SimpleIdentCreateProcessViewModel
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SimpleIdentCreateProcessModule {

    @Provides
    fun provideCreateProcessViewModel(
        fragment: SimpleIdentCreateProcessFragment,
        orchestrator: ISimpleIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISimpleIdentCreateProcessViewModel {
        // get returns the SimpleIdentCreateProcessViewModel already held by the fragment's store
        // when one exists. Only the first call for the fragment invokes the lambda and uses the
        // arguments passed here.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(SimpleIdentCreateProcessViewModel::class.java) {
                // The schedulers are passed positionally as io, ui, computation, new, so swapping
                // two @Named parameters would swap the threads used.
                SimpleIdentCreateProcessViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler), orchestrator)
            })
        ).get(SimpleIdentCreateProcessViewModel::class.java)
    }
}
