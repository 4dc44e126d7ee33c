/*
 * Provides the processing step's view model, kept in the CardIdentProcessingFragment's
 * ViewModelStore. The step is wired to the same orchestrator view model the parent module
 * provides, and each new instance gets its own RxEnvironment built from the four named schedulers
 * and a fresh CompositeDisposable.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentProcessingFragment
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.CardIdentProcessingViewModel
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentProcessingViewModel
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class CardIdentProcessingModule {

    @Provides
    fun provideProcessingViewModel(
        fragment: CardIdentProcessingFragment,
        orchestrator: ICardIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ICardIdentProcessingViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory<CardIdentProcessingViewModel> {
            // The factory is asked only when the fragment's store lacks a
            // CardIdentProcessingViewModel; otherwise get() returns the stored one, so the
            // orchestrator passed in on later calls is not used.
            CardIdentProcessingViewModel(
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
    ).get(CardIdentProcessingViewModel::class.java)

}
