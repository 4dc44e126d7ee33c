/*
 * Provides the send-code view model for EmailChangeSendCodeFragment. It builds a fresh
 * RxEnvironment from the named schedulers and passes in the orchestrator supplied by the parent
 * EmailChangeComponent.
 */
package com.meldalor.process.emailchange.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.emailchange.ui.view.EmailChangeSendCodeFragment
import com.meldalor.process.emailchange.ui.viewmodel.EmailChangeSendCodeViewModel
import com.meldalor.process.emailchange.ui.viewmodel.IEmailChangeSendCodeViewModel
import com.meldalor.process.emailchange.ui.viewmodel.orchestrator.IEmailChangeOrchestratorViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class EmailChangeSendCodeModule {
    @Provides
    fun provideSendSmsCodeViewModel(
        fragment: EmailChangeSendCodeFragment,
        orchestrator: IEmailChangeOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IEmailChangeSendCodeViewModel {
        // Scoped to the child fragment's ViewModelStore; the lambda creates an instance only if
        // none is stored yet.
        return ViewModelProviders.of(fragment,
            SimpleViewModelFactory.create {
                // A new CompositeDisposable per instance keeps this screen's subscriptions apart
                // from those of the orchestrator, which lives in the parent fragment's store.
                EmailChangeSendCodeViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    orchestrator
                )
            }
        )
            .get(EmailChangeSendCodeViewModel::class.java)
    }
}
