/*
 * Builds the SMS-code screen's view model in the same way, scoped to CardIdentSendSmsCodeFragment.
 * The named schedulers and a new CompositeDisposable go into an RxEnvironment, which is passed
 * with the shared orchestrator to the view model. The fragment's ViewModel store keeps the result.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentSendSmsCodeFragment
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.CardIdentSendSmsCodeViewModel
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentSendSmsCodeViewModel
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class CardIdentSendSmsCodeModule {

    @Provides
    fun provideSendSmsCodeViewModel(
        fragment: CardIdentSendSmsCodeFragment,
        orchestrator: ICardIdentOrchestratorViewModel,
        @Named(value = "UI_THREAD") uiScheduler: Scheduler,
        @Named(value = "IO_THREAD") ioScheduler: Scheduler,
        @Named(value = "COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named(value = "NEW_THREAD") newScheduler: Scheduler
    ): ICardIdentSendSmsCodeViewModel {

        // If the store already has a CardIdentSendSmsCodeViewModel, get returns it and the lambda
        // below is never called. A retained instance therefore keeps the dependencies it was first
        // built with.
        val viewModel = ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory.of {
                // The constructor order is the disposable container, then the IO, UI, computation
                // and new-thread schedulers.
                CardIdentSendSmsCodeViewModel(
                    RxEnvironment(
                        CompositeDisposable(),
                        ioScheduler, uiScheduler,
                        computationScheduler, newScheduler
                    ),
                    orchestrator
                )
            }
        )
            .get(CardIdentSendSmsCodeViewModel::class.java)

        return viewModel
    }

}
