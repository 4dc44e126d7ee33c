/*
 * Provides the orchestrator view model for the remote identification flow and declares the six
 * screen subcomponents, whose builders RemoteIdentFragmentBinder places in the injector map. The
 * single provider builds one flow callback and then asks ViewModelProviders for a
 * RemoteIdentOrchestratorViewModel scoped to the orchestrator fragment. Only when no view model
 * exists yet does the factory lambda assemble one from the schedulers, the fragment's payload, the
 * injected controllers and a RemoteIdentHandle that shares the callback.
 */
package com.meldalor.process.ident.identprocess.remote.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.remote.di.component.child.RemoteIdentCompleteComponent
import com.meldalor.process.ident.identprocess.remote.di.component.child.RemoteIdentCreateProcessComponent
import com.meldalor.process.ident.identprocess.remote.di.component.child.RemoteIdentPlannedComponent
import com.meldalor.process.ident.identprocess.remote.di.component.child.RemoteIdentProcessingComponent
import com.meldalor.process.ident.identprocess.remote.di.component.child.RemoteIdentSelectTimeSlotComponent
import com.meldalor.process.ident.identprocess.remote.di.component.child.RemoteIdentSendSmsCodeComponent
import com.meldalor.process.ident.identprocess.remote.ui.view.orchestrator.RemoteIdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.RemoteIdentFlowCallback
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.RemoteIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.RemoteIdentHandle
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

/**
 * Listing the subcomponents here is what lets their Builder types be bound in
 * RemoteIdentFragmentBinder. Removing one leaves its builder unprovidable and fails the Dagger
 * build.
 */
@Module(
    subcomponents = [
        RemoteIdentCreateProcessComponent::class,
        RemoteIdentSendSmsCodeComponent::class,
        RemoteIdentSelectTimeSlotComponent::class,
        RemoteIdentPlannedComponent::class,
        RemoteIdentProcessingComponent::class,
        RemoteIdentCompleteComponent::class
    ]
)
class RemoteIdentModule {

    /**
     * The provider is unscoped, so it runs on each injection request. ViewModelProviders still
     * hands back the instance already stored for this fragment, which keeps one view model per
     * fragment store, including across configuration changes.
     */
    @Provides
    fun provideOrchestratorViewModel(
        fragment: RemoteIdentOrchestratorFragment,
        fonProvider: FonProvider,
        identViewModel: IIdentViewModel,
        profileWatcher: IProfileController.Watcher,
        sessionUpdater: ISessionController.Updater,
        dateFormatFactory: DateFormatFactory,
        clock: IClock,
        verificationWatcher: IVerificationController.Watcher,
        verificationConsumer: IVerificationController.Consumer,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IRemoteIdentOrchestratorViewModel {

        // The callback is built once so that RemoteIdentHandle and the view model receive the same
        // instance. Building it separately for each would leave them on different callbacks.
        val callback = createFlowCallback(verificationWatcher, verificationConsumer)

        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(RemoteIdentOrchestratorViewModel::class.java) {
                    // This lambda runs only when the fragment's ViewModelStore holds no
                    // RemoteIdentOrchestratorViewModel yet. Each creation gets a fresh
                    // CompositeDisposable and RemoteIdentHandle, and the process id comes from the
                    // same payload passed to the view model.
                    RemoteIdentOrchestratorViewModel(
                        RxEnvironment(
                            CompositeDisposable(),
                            ioScheduler = ioScheduler,
                            uiScheduler = uiScheduler,
                            computationScheduler = computationScheduler,
                            newScheduler = newScheduler
                        ),
                        router = identViewModel,
                        payload = fragment.payload,
                        profileWatcher = profileWatcher,
                        sessionUpdater = sessionUpdater,
                        RemoteIdentHandle(
                            fonProvider,
                            callback,
                            fragment,
                            true,
                            fragment.payload.processId
                        ),
                        callback,
                        dateFormatFactory = dateFormatFactory,
                        clock = clock
                    )
                }
            )
        ).get(RemoteIdentOrchestratorViewModel::class.java)
    }

    /**
     * Pairs the verification watcher and consumer into the callback that the view model and the
     * handle share.
     */
    private fun createFlowCallback(
        verificationWatcher: IVerificationController.Watcher,
        verificationConsumer: IVerificationController.Consumer
    ): RemoteIdentFlowCallback {
        return RemoteIdentFlowCallback(verificationWatcher, verificationConsumer)
    }
}
