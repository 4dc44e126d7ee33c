/*
 * Provides the Dagger bindings for the orchestrator screen of the identification flow. It declares
 * the five step subcomponents and provides the orchestrator view model, scoped to
 * QiwiIdentOrchestratorFragment. provideOrchestratorViewModel first builds one
 * QiwiIdentFlowCallback from the verification watcher and consumer. It then gives that same
 * callback to both a QiwiVerificationHandle and the view model, so the two share one instance.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identprocess.qiwi.di.component.child.QiwiIdentCompleteComponent
import com.meldalor.process.ident.identprocess.qiwi.di.component.child.QiwiIdentCreateProcessComponent
import com.meldalor.process.ident.identprocess.qiwi.di.component.child.QiwiIdentProcessingComponent
import com.meldalor.process.ident.identprocess.qiwi.di.component.child.QiwiIdentSendPassportComponent
import com.meldalor.process.ident.identprocess.qiwi.di.component.child.QiwiIdentSendSmsCodeComponent
import com.meldalor.process.ident.identprocess.qiwi.ui.view.orchestrator.QiwiIdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.QiwiIdentFlowCallback
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.QiwiIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.QiwiVerificationHandle

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Listing the subcomponents here lets the graph that installs this module create each step's child
 * component. The order of the entries has no effect on Dagger; the inline comments only name the
 * step each one stands for.
 */
@Module(
    subcomponents = [
        // create process
        QiwiIdentCreateProcessComponent::class,
        // send sms code
        QiwiIdentSendSmsCodeComponent::class,
        // send passport
        QiwiIdentSendPassportComponent::class,
        // processing
        QiwiIdentProcessingComponent::class,
        // complete
        QiwiIdentCompleteComponent::class]
)
class QiwiIdentModule {

    @Provides
    fun provideOrchestratorViewModel(
        fragment: QiwiIdentOrchestratorFragment,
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
    ): IQiwiIdentOrchestratorViewModel {
        // Built on every call, but used only if the factory lambda below runs, because the handle
        // and the view model are its only users.
        val flowCallback = createFlowCallback(
            verificationWatcher = verificationWatcher,
            verificationConsumer = verificationConsumer
        )
        // get looks the class up in the fragment's ViewModelStore. The lambda runs only when no
        // instance is stored yet. On a later call, such as after a configuration change, the
        // stored view model comes back with the dependencies it was first built with.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(QiwiIdentOrchestratorViewModel::class.java) {
                // Each new instance gets its own CompositeDisposable inside RxEnvironment.
                // fragment.payload supplies both the payload argument and the processId given to
                // QiwiVerificationHandle.
                QiwiIdentOrchestratorViewModel(
                    RxEnvironment(
                        CompositeDisposable(),
                        uiScheduler = uiScheduler,
                        ioScheduler = ioScheduler,
                        computationScheduler = computationScheduler,
                        newScheduler = newScheduler
                    ),
                    identViewModel,
                    payload = fragment.payload,
                    QiwiVerificationHandle(
                        fonProvider,
                        flowCallback,
                        fragment,
                        true,
                        fragment.payload.processId
                    ),
                    flowCallback = flowCallback,
                    profileWatcher = profileWatcher,
                    verificationWatcher = verificationWatcher,
                    sessionUpdater = sessionUpdater,
                    identBackOfficeDataSource = identBackOfficeDataSource
                )
            })
        ).get(QiwiIdentOrchestratorViewModel::class.java)
    }

    /**
     * Private and unannotated, so the callback is not a binding in the graph and exists only where
     * provideOrchestratorViewModel creates it.
     */
    private fun createFlowCallback(
        verificationWatcher: IVerificationController.Watcher,
        verificationConsumer: IVerificationController.Consumer
    ): QiwiIdentFlowCallback {
        return QiwiIdentFlowCallback(
            verificationWatcher,
            verificationConsumer
        )
    }
}
