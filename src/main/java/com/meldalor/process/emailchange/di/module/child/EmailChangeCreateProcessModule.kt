/*
 * Provides the create-process view model for EmailChangeCreateProcessFragment. It wraps the named
 * schedulers in a fresh RxEnvironment and hands over the orchestrator from the parent component.
 * Through that reference the child screen reports to the orchestrator.
 */
package com.meldalor.process.emailchange.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.emailchange.ui.view.EmailChangeCreateProcessFragment
import com.meldalor.process.emailchange.ui.viewmodel.EmailChangeCreateProcessViewModel
import com.meldalor.process.emailchange.ui.viewmodel.IEmailChangeCreateProcessViewModel
import com.meldalor.process.emailchange.ui.viewmodel.orchestrator.IEmailChangeOrchestratorViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class EmailChangeCreateProcessModule {
    @Provides
    fun provideCreateProcessViewModel(
        fragment: EmailChangeCreateProcessFragment,
        orchestrator: IEmailChangeOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IEmailChangeCreateProcessViewModel {
        // Scoped to the child fragment's ViewModelStore, so a recreated fragment gets the stored
        // instance and the factory is not called again.
        return ViewModelProviders.of(fragment,
            SimpleViewModelFactory.create {
                // The orchestrator passed here is the instance from the parent fragment's store,
                // so every child of one orchestrator fragment shares it.
                EmailChangeCreateProcessViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    orchestrator
                )
            }
        )
            .get(EmailChangeCreateProcessViewModel::class.java)
    }
}
