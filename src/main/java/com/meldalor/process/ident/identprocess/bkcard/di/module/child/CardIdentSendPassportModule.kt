/*
 * Builds the send-passport screen's view model for Dagger and keeps it in the fragment's ViewModel
 * store, so it lasts as long as that store does. Dagger passes in the fragment, the shared
 * orchestrator and four named schedulers. The factory packs the schedulers and a new
 * CompositeDisposable into an RxEnvironment and hands that, with the orchestrator, to the view
 * model.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentSendPassportFragment
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.CardIdentSendPassportViewModel
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentSendPassportViewModel
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class CardIdentSendPassportModule {

    @Provides
    fun provideSendPassportViewModel(
        fragment: CardIdentSendPassportFragment,
        orchestrator: ICardIdentOrchestratorViewModel,
        @Named(value = "UI_THREAD") uiScheduler: Scheduler,
        @Named(value = "IO_THREAD") ioScheduler: Scheduler,
        @Named(value = "COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named(value = "NEW_THREAD") newScheduler: Scheduler
    ): ICardIdentSendPassportViewModel {

        // The factory lambda runs only when the fragment's store has no instance of this class
        // yet. Otherwise the stored view model is returned, and the orchestrator and schedulers
        // given to this call are not used.
        val viewModel = ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory.of {
                // RxEnvironment takes its arguments by position, so their order matters: the IO
                // scheduler comes before the UI scheduler, which is the reverse of the parameter
                // list above.
                CardIdentSendPassportViewModel(
                    RxEnvironment(
                        CompositeDisposable(),
                        ioScheduler, uiScheduler,
                        computationScheduler, newScheduler
                    ),
                    orchestrator
                )
            }
        )
            .get(CardIdentSendPassportViewModel::class.java)

        return viewModel
    }

}
