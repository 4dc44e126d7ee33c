/*
 * Provides the orchestrator view model for passport data completion and declares the three
 * child-screen subcomponents. The provider builds one PassportDataCompletionFlowCallback from the
 * verification watcher and consumer. It hands that same object both to the
 * PassportDataCompletionHandle and to the view model, so callbacks raised by the handle reach the
 * object the view model holds. The view model comes from ViewModelProviders on the orchestrator
 * fragment, so it lives as long as that fragment's view model store does.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identprocess.passportdatacompletion.di.component.child.PassportDataCompletionCompleteComponent
import com.meldalor.process.ident.identprocess.passportdatacompletion.di.component.child.PassportDataCompletionProcessingComponent
import com.meldalor.process.ident.identprocess.passportdatacompletion.di.component.child.PassportDataCompletionSendPassportDataComponent
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.orchestrator.PassportDataCompletionOrchestratorFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator.IPassportDataCompletionOrchestratorViewModel
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator.PassportDataCompletionFlowCallback
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator.PassportDataCompletionOrchestratorViewModel
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.PassportDataCompletionHandle

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module(
    subcomponents = [
        PassportDataCompletionProcessingComponent::class,
        PassportDataCompletionCompleteComponent::class,
        PassportDataCompletionSendPassportDataComponent::class
    ]
)
class PassportDataCompletionModule {

    /**
     * The method has no scope, so Dagger calls it for every injection of
     * IPassportDataCompletionOrchestratorViewModel. The fragment comes from the component's seed
     * instance, and the schedulers are chosen by their Named qualifiers.
     */
    @Provides
    fun provideOrchestratorViewModel(
        fragment: PassportDataCompletionOrchestratorFragment,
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
    ): IPassportDataCompletionOrchestratorViewModel {

        // The callback is built on every call, but it is used only when the factory below actually
        // creates a new view model.
        val flowCallback = createFlowCallback(verificationWatcher, verificationConsumer)
        return ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory(SimpleViewModelFactory.Provider(PassportDataCompletionOrchestratorViewModel::class.java) {
                    // This lambda runs only when the fragment's store holds no
                    // PassportDataCompletionOrchestratorViewModel yet. The RxEnvironment gets a
                    // fresh CompositeDisposable, identViewModel is passed both as router and as
                    // the third argument, and the handle receives the payload's processId.
                    PassportDataCompletionOrchestratorViewModel(
                        RxEnvironment(
                            CompositeDisposable(),
                            ioScheduler = ioScheduler,
                            uiScheduler = uiScheduler,
                            computationScheduler = computationScheduler,
                            newScheduler = newScheduler
                        ),
                        router = identViewModel,
                        identViewModel,
                        payload = fragment.payload,
                        PassportDataCompletionHandle(
                            fonProvider,
                            flowCallback,
                            fragment,
                            false,
                            fragment.payload.processId
                        ),
                        flowCallback = flowCallback,
                        profileWatcher = profileWatcher,
                        sessionUpdater = sessionUpdater,
                        identBackOfficeDataSource = identBackOfficeDataSource
                    )
                })
            )
            .get(PassportDataCompletionOrchestratorViewModel::class.java)
    }

    /**
     * Wraps both verification controller interfaces into the single callback shared by the handle
     * and the view model.
     */
    private fun createFlowCallback(
        verificationWatcher: IVerificationController.Watcher,
        verificationConsumer: IVerificationController.Consumer
    ): PassportDataCompletionFlowCallback {
        return PassportDataCompletionFlowCallback(
            verificationWatcher = verificationWatcher,
            verificationConsumer = verificationConsumer
        )
    }
}
