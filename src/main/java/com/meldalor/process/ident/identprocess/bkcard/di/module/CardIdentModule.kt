/*
 * Wires the card identification flow into Dagger by declaring five step subcomponents and
 * providing the orchestrator view model that their step modules request. The orchestrator is
 * obtained through ViewModelProviders against CardIdentOrchestratorFragment, so later provisions
 * for the same fragment get the stored instance back. On first creation one CardIdentFlowCallback
 * is built from the verification watcher and consumer and given both to the CardVerificationHandle
 * and to the view model, so the two hold the same object.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identprocess.bkcard.di.component.child.CardIdentCompleteComponent
import com.meldalor.process.ident.identprocess.bkcard.di.component.child.CardIdentCreateProcessComponent
import com.meldalor.process.ident.identprocess.bkcard.di.component.child.CardIdentProcessingComponent
import com.meldalor.process.ident.identprocess.bkcard.di.component.child.CardIdentSendPassportComponent
import com.meldalor.process.ident.identprocess.bkcard.di.component.child.CardIdentSendSmsCodeComponent
import com.meldalor.process.ident.identprocess.bkcard.ui.view.orchestrator.CardIdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.CardIdentFlowCallback
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.CardIdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.CardVerificationHandle

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Listing the step components as subcomponents lets the component that installs this module create
 * them, and their step modules can then request ICardIdentOrchestratorViewModel from this graph.
 */
@Module(subcomponents = [
    CardIdentCreateProcessComponent::class,
    CardIdentSendSmsCodeComponent::class,
    CardIdentSendPassportComponent::class,
    CardIdentProcessingComponent::class,
    CardIdentCompleteComponent::class
])
class CardIdentModule {

    /**
     * The binding has no Dagger scope, so this method runs for every injection; one instance
     * across injections comes from the fragment's ViewModelStore rather than from a scope.
     */
    @Provides
    fun provideOrchestratorViewModel(
        fragment: CardIdentOrchestratorFragment,
        fonProvider: FonProvider,
        identViewModel: IIdentViewModel,
        profileWatcher: IProfileController.Watcher,
        sessionUpdater: ISessionController.Updater,
        identBackOfficeDataSource: IIdentBackOfficeDataSource,
        verificationWatcher: IVerificationController.Watcher,
        verificationConsumer: IVerificationController.Consumer,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ICardIdentOrchestratorViewModel {
        // The same callback instance is shared by the verification handle and the view model
        val callback = createFlowCallback(verificationWatcher, verificationConsumer)
        // get() returns the CardIdentOrchestratorViewModel already in the fragment's store if
        // there is one, in which case the factory is not asked and the callback built above goes
        // unused; the stored instance keeps the callback, handle and payload from its first
        // creation.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory<CardIdentOrchestratorViewModel> {
                // fragment.payload is read once here, and its processId also goes to the
                // verification handle, so the view model and the handle start from the same
                // process id; each instance gets its own CompositeDisposable.
                CardIdentOrchestratorViewModel(
                    RxEnvironment(
                        CompositeDisposable(),
                        ioScheduler = ioScheduler,
                        uiScheduler = uiScheduler,
                        computationScheduler = computationScheduler,
                        newScheduler = newScheduler
                    ),
                    router = identViewModel,
                    payload = fragment.payload,
                    CardVerificationHandle(
                        fonProvider,
                        callback,
                        fragment,
                        true,
                        fragment.payload.processId
                    ),
                    flowCallback = callback,
                    profileWatcher = profileWatcher,
                    sessionUpdater = sessionUpdater,
                    identBackOfficeDataSource
                )
            }
        ).get(CardIdentOrchestratorViewModel::class.java)
    }

    /**
     * Returns a new callback on each call, so sharing one between the handle and the view model
     * depends on the caller reusing the returned instance.
     */
    private fun createFlowCallback(
        verificationWatcher: IVerificationController.Watcher,
        verificationConsumer: IVerificationController.Consumer
    ): CardIdentFlowCallback = CardIdentFlowCallback(
        verificationWatcher = verificationWatcher,
        verificationConsumer = verificationConsumer
    )

}
