/*
 * Provides the email-change orchestrator view model for the orchestrator fragment. It builds the
 * view model with an RxEnvironment from the four named schedulers, a flow callback, an
 * EmailConfirmationHandle and the profile controllers. It also declares the two child
 * subcomponents, so the child fragments' modules can inject this same orchestrator.
 */
package com.meldalor.process.emailchange.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.emailchange.di.component.child.EmailChangeCreateProcessComponent
import com.meldalor.process.emailchange.di.component.child.EmailChangeSendCodeComponent
import com.meldalor.process.emailchange.ui.view.orchestrator.EmailChangeOrchestratorFragment
import com.meldalor.process.emailchange.ui.viewmodel.orchestrator.EmailChangeFlowCallback
import com.meldalor.process.emailchange.ui.viewmodel.orchestrator.EmailChangeOrchestratorViewModel
import com.meldalor.process.emailchange.ui.viewmodel.orchestrator.IEmailChangeOrchestratorViewModel
import com.meldalor.sdk.EmailConfirmationHandle
import com.meldalor.sdk.FonProvider
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

/**
 * Declaring the subcomponents here makes them children of the component that installs this module,
 * so they inherit its bindings.
 */
@Module(
    subcomponents = [
        EmailChangeCreateProcessComponent::class,
        EmailChangeSendCodeComponent::class
    ]
)
class EmailChangeModule {

    private fun createFlowCallback(): EmailChangeFlowCallback {
        return EmailChangeFlowCallback()
    }


    @Provides
    fun provideOrchestratorViewModel(
        fragment: EmailChangeOrchestratorFragment,
        fonProvider: FonProvider,
        profileWatcher: IProfileController.Watcher,
        profileUpdater: IProfileController.Updater,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IEmailChangeOrchestratorViewModel {
        // One callback instance is passed both to the view model and to EmailConfirmationHandle.
        // Whatever the handle reports through it therefore reaches the object the view model
        // holds.
        val flowCallback = createFlowCallback()

        // The view model is kept in the fragment's ViewModelStore. The factory lambda runs only
        // when no EmailChangeOrchestratorViewModel is stored yet. After recreation the stored
        // instance is returned, and the callback created above goes unused.
        return ViewModelProviders.of(fragment,
            SimpleViewModelFactory.create {
                // The view model gets its own CompositeDisposable inside the RxEnvironment, so its
                // subscriptions are held apart from those of the child view models.
                EmailChangeOrchestratorViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    flowCallback,
                    EmailConfirmationHandle(fonProvider, flowCallback, fragment, false),
                    profileUpdater,
                    profileWatcher
                )
            }
        )
            .get(EmailChangeOrchestratorViewModel::class.java)
    }
}
