/*
 * Supplies the phone change orchestrator view model and declares the two child subcomponents so
 * the fragment binder can bind their builders. The provider assembles the view model from the
 * injected schedulers, profile controllers and SDK provider. One flow callback instance is shared
 * between the view model and the phone number change handle. Retrieval goes through
 * ViewModelProviders, so the factory lambda runs only when the fragment's store holds no instance
 * yet.
 */
package com.meldalor.process.phonechange.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.phonechange.di.component.child.PhoneChangeCreateProcessComponent
import com.meldalor.process.phonechange.di.component.child.PhoneChangeSendSmsCodeComponent
import com.meldalor.process.phonechange.ui.view.orchestrator.PhoneChangeOrchestratorFragment
import com.meldalor.process.phonechange.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel
import com.meldalor.process.phonechange.ui.viewmodel.orchestrator.PhoneChangeFlowCallback
import com.meldalor.process.phonechange.ui.viewmodel.orchestrator.PhoneChangeOrchestratorViewModel
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.TsupisPhoneNumberChangeHandle

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module(
    subcomponents = [
        PhoneChangeCreateProcessComponent::class,
        PhoneChangeSendSmsCodeComponent::class
    ]
)
class PhoneChangeModule {

    /**
     * The view model is returned as the interface type, while the store is keyed by the concrete
     * class, so repeated requests from the same fragment yield the same view model.
     */
    @Provides
    fun provideOrchestratorViewModel(
        fragment: PhoneChangeOrchestratorFragment,
        fonProvider: FonProvider,
        profileWatcher: IProfileController.Watcher,
        profileUpdater: IProfileController.Updater,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IPhoneChangeOrchestratorViewModel {
        // The callback is built outside the factory lambda so the view model and the change handle
        // receive the same callback instance.
        val flowCallback = createFlowCallback()
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(PhoneChangeOrchestratorViewModel::class.java) {
                    // Each view model gets its own CompositeDisposable inside RxEnvironment.
                    PhoneChangeOrchestratorViewModel(
                        RxEnvironment(
                            CompositeDisposable(),
                            ioScheduler,
                            uiScheduler,
                            computationScheduler,
                            newScheduler
                        ),
                        flowCallback,
                        TsupisPhoneNumberChangeHandle(
                            fonProvider,
                            flowCallback,
                            fragment,
                            false
                        ),
                        profileUpdater,
                        profileWatcher
                    )
                }
            )
        ).get(PhoneChangeOrchestratorViewModel::class.java)
    }

    private fun createFlowCallback(): PhoneChangeFlowCallback =
        PhoneChangeFlowCallback()
}
