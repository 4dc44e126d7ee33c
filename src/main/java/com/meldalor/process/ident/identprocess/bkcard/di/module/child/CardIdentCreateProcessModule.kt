/*
 * Provides the view model for the step that creates the identification process, kept in the
 * CardIdentCreateProcessFragment's ViewModelStore. It receives the orchestrator view model from
 * the parent graph, so this step and the others work with one orchestrator, while the step gets
 * its own schedulers bundle and CompositeDisposable.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentCreateProcessFragment
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.CardIdentCreateProcessViewModel
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentCreateProcessViewModel
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class CardIdentCreateProcessModule {

    @Provides
    fun provideCreateProcessViewModel(
        fragment: CardIdentCreateProcessFragment,
        orchestrator: ICardIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ICardIdentCreateProcessViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory<CardIdentCreateProcessViewModel> {
            // Built only on the first request for this fragment's store; later provisions return
            // that instance, so the RxEnvironment and orchestrator captured here stay with it
            // until the store is cleared.
            CardIdentCreateProcessViewModel(
                RxEnvironment(
                    CompositeDisposable(),
                    ioScheduler = ioScheduler,
                    uiScheduler = uiScheduler,
                    computationScheduler = computationScheduler,
                    newScheduler = newScheduler
                ),
                orchestrator = orchestrator
            )
        }
    ).get(CardIdentCreateProcessViewModel::class.java)

}
