/*
 * Registers the seven child components of the simple identification flow and supplies its
 * orchestrator view model. A single SimpleIdentFlowCallback, built from the verification watcher
 * and consumer, is handed to both the SimpleVerificationHandle and the view model, so they report
 * through the same object. The view model is fetched through ViewModelProviders scoped to the
 * orchestrator fragment, so repeated injections for that fragment share one instance. The screen
 * view models built by the child modules each take an ISimpleIdentOrchestratorViewModel as a
 * constructor argument.
 */
package com.meldalor.process.ident.identprocess.simple.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identprocess.simple.di.component.child.SimpleIdentCompleteComponent
import com.meldalor.process.ident.identprocess.simple.di.component.child.SimpleIdentConfirmInnComponent
import com.meldalor.process.ident.identprocess.simple.di.component.child.SimpleIdentCreateProcessComponent
import com.meldalor.process.ident.identprocess.simple.di.component.child.SimpleIdentPendingIdentComponent
import com.meldalor.process.ident.identprocess.simple.di.component.child.SimpleIdentProcessingComponent
import com.meldalor.process.ident.identprocess.simple.di.component.child.SimpleIdentSendInnComponent
import com.meldalor.process.ident.identprocess.simple.di.component.child.SimpleIdentSendSmsCodeComponent
import com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator.SimpleIdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.SimpleIdentFlowCallback
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.SimpleIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.SimpleVerificationHandle

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Listing the subcomponents here lets Dagger inject their builders or factories into the component
 * that installs this module, and lets those children use its bindings.
 */
@Module(subcomponents = [
    SimpleIdentCreateProcessComponent::class,
    SimpleIdentSendSmsCodeComponent::class,
    SimpleIdentSendInnComponent::class,
    SimpleIdentConfirmInnComponent::class,
    SimpleIdentPendingIdentComponent::class,
    SimpleIdentProcessingComponent::class,
    SimpleIdentCompleteComponent::class
])
class SimpleIdentModule {

    @Provides
    fun provideOrchestratorViewModel(
        fragment: SimpleIdentOrchestratorFragment,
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
    ): ISimpleIdentOrchestratorViewModel {
        // Built outside the factory lambda, so a fresh callback is made on every call, even when
        // the lambda below never runs.
        val flowCallback = createFlowCallback(verificationWatcher, verificationConsumer)
        // The lambda runs only when the fragment's ViewModelStore has no
        // SimpleIdentOrchestratorViewModel yet. Otherwise the stored instance is returned and the
        // arguments of this call go unused.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(SimpleIdentOrchestratorViewModel::class.java) {
                // Each new view model gets its own CompositeDisposable. RxEnvironment receives the
                // schedulers in the order io, ui, computation, new, which is not the order of the
                // method's parameters. The payload and its processId are read from the fragment
                // when the view model is first created.
                SimpleIdentOrchestratorViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    router = identViewModel,
                    payload = fragment.payload,
                    handle = SimpleVerificationHandle(fonProvider, flowCallback, fragment, true, fragment.payload.processId),
                    flowCallback = flowCallback,
                    profileWatcher = profileWatcher,
                    sessionUpdater = sessionUpdater,
                    identBackOfficeDataSource
                )
            })
        ).get(SimpleIdentOrchestratorViewModel::class.java)
    }

    /**
     * Wraps the verification watcher and consumer into the callback that the handle and the view
     * model share.
     */
    private fun createFlowCallback(
            verificationWatcher: IVerificationController.Watcher,
            verificationConsumer: IVerificationController.Consumer): SimpleIdentFlowCallback {
        return SimpleIdentFlowCallback(verificationWatcher, verificationConsumer)
    }

}
