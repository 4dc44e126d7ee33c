/*
 * Provides the completion step's view model, kept in the CardIdentCompleteFragment's
 * ViewModelStore. The orchestrator view model comes from the parent graph and is passed in
 * unchanged, so this step works with the same orchestrator as the other steps while holding its
 * own RxEnvironment and CompositeDisposable.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentCompleteFragment
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.CardIdentCompleteViewModel
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentCompleteViewModel
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class CardIdentCompleteModule {

    @Provides
    fun provideCompleteViewModel(
        fragment: CardIdentCompleteFragment,
        orchestrator: ICardIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ICardIdentCompleteViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory<CardIdentCompleteViewModel> {
            // Reached only when the fragment's store has no CardIdentCompleteViewModel yet; a
            // later provision for the same fragment returns the stored instance, which keeps the
            // orchestrator it captured here.
            CardIdentCompleteViewModel(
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
    ).get(CardIdentCompleteViewModel::class.java)

}
