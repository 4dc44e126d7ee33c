/*
 * Builds the orchestrator view model for this identification flow and declares the six child
 * subcomponents whose builders the fragment binder maps. Dagger calls the provider with the
 * orchestrator fragment, shared controllers and four named schedulers. The provider makes one flow
 * callback and, when a view model is actually created, gives that same callback to a
 * GosuslugiVerificationHandle and to the view model, so both hold one instance.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identprocess.gosuslugi.di.component.child.GosuslugiIdentCompleteComponent
import com.meldalor.process.ident.identprocess.gosuslugi.di.component.child.GosuslugiIdentPendingIdentComponent
import com.meldalor.process.ident.identprocess.gosuslugi.di.component.child.GosuslugiIdentProcessingComponent
import com.meldalor.process.ident.identprocess.gosuslugi.di.component.child.GosuslugiIdentSendIdentResultComponent
import com.meldalor.process.ident.identprocess.gosuslugi.di.component.child.GosuslugiIdentSendPassportDataComponent
import com.meldalor.process.ident.identprocess.gosuslugi.di.component.child.GosuslugiIdentSendSmsCodeComponent
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.orchestrator.GosuslugiIdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.GosuslugiIdentFlowCallback
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.GosuslugiIdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.routing.IIdentRouter
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.GosuslugiVerificationHandle

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Listing the child subcomponents here lets Dagger bind each child's Builder inside the component
 * that installs this module, GosuslugiIdentComponent. GosuslugiIdentFragmentBinder takes those
 * Builders as inputs, so dropping one from this list leaves its binding missing and the graph
 * fails to compile.
 */
@Module(includes = [], subcomponents = [
    GosuslugiIdentProcessingComponent::class,
    GosuslugiIdentSendSmsCodeComponent::class,
    GosuslugiIdentSendIdentResultComponent::class,
    GosuslugiIdentCompleteComponent::class,
    GosuslugiIdentSendPassportDataComponent::class,
    GosuslugiIdentPendingIdentComponent::class
])
internal class GosuslugiIdentModule {

    /**
     * The binding is unscoped, so Dagger runs this method on every request, but ViewModelProviders
     * keeps one view model per fragment ViewModelStore. Repeated injections and injections after a
     * configuration change therefore get the same instance while that store lives. Each named
     * scheduler must be bound in the graph under exactly these qualifiers, or compilation fails.
     */
    @Provides
    fun provideOrchestratorViewModel(fragment: GosuslugiIdentOrchestratorFragment,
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
                                     @Named("NEW_THREAD") newScheduler: Scheduler): IGosuslugiIdentOrchestratorViewModel {
        // Built before the factory so that the handle and the view model receive the same callback
        // object; the object is passed on only when the factory runs.
        val callback = createFlowCallback(
            verificationWatcher,
            verificationConsumer
        )
        // The lambda runs only when the fragment's store holds no
        // GosuslugiIdentOrchestratorViewModel yet. Otherwise get returns the stored instance and
        // none of the arguments here reach it, including the callback built above.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory {
            // A new CompositeDisposable is made for each view model instance. The cast to
            // IIdentRouter is checked only at run time, so if the bound IIdentViewModel does not
            // implement IIdentRouter, creation throws ClassCastException.
            GosuslugiIdentOrchestratorViewModel(
                rx = RxEnvironment(
                    CompositeDisposable(),
                    ioScheduler = ioScheduler,
                    uiScheduler = uiScheduler,
                    computationScheduler = computationScheduler,
                    newScheduler = newScheduler),
                handle = GosuslugiVerificationHandle(
                    fonProvider,
                    callback,
                    fragment,
                    false,
                    fragment.payload.processId),
                payload = fragment.payload,
                flowCallback = callback,
                router = identViewModel as IIdentRouter,
                profileWatcher = profileWatcher,
                sessionUpdater = sessionUpdater,
                identBackOfficeDataSource = identBackOfficeDataSource
            )
        }).get(GosuslugiIdentOrchestratorViewModel::class.java)
    }

    /**
     * Wraps both verification controllers in one callback. Each call makes a new instance, so the
     * handle and the view model share one only because the provider passes the single returned
     * object to both.
     */
    private fun createFlowCallback(verificationWatcher: IVerificationController.Watcher,
                                   verificationConsumer: IVerificationController.Consumer): GosuslugiIdentFlowCallback {
        return GosuslugiIdentFlowCallback(
            verificationWatcher = verificationWatcher,
            verificationConsumer = verificationConsumer
        )
    }

}
