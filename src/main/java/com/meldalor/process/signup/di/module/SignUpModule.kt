/*
 * Supplies the signup orchestrator view model and declares the four child subcomponents whose
 * builders SignUpFragmentBinder maps to fragment classes. The view model is obtained through
 * ViewModelProviders for the orchestrator fragment. The factory lambda therefore runs only when
 * the fragment has no stored instance yet; otherwise the stored one is returned and the arguments
 * injected on this call go unused. One SignUpFlowCallback is created per call and handed to both
 * the registration handle and the view model.
 */
package com.meldalor.process.signup.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.process.core.ui.helper.ScreenByTypeHelper
import com.meldalor.process.signup.di.component.child.SignUpCompleteComponent
import com.meldalor.process.signup.di.component.child.SignUpCreateProcessComponent
import com.meldalor.process.signup.di.component.child.SignUpProcessingComponent
import com.meldalor.process.signup.di.component.child.SignUpSendSmsCodeComponent
import com.meldalor.process.signup.ui.view.orchestrator.SignUpOrchestratorFragment
import com.meldalor.process.signup.ui.viewmodel.orchestrator.ISignUpOrchestratorViewModel
import com.meldalor.process.signup.ui.viewmodel.orchestrator.SignUpFlowCallback
import com.meldalor.process.signup.ui.viewmodel.orchestrator.SignUpOrchestratorViewModel
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.util.ProcessStateFetcher
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.RemoteIdentProcessHandle
import com.meldalor.tsupis.SuperRegistrationHandle

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Модуль внедрения зависимостей для подсистемы "Регистрация".
 */
@Module(
    subcomponents = [
        SignUpCreateProcessComponent::class,
        SignUpSendSmsCodeComponent::class,
        SignUpProcessingComponent::class,
        SignUpCompleteComponent::class
    ]
)
class SignUpModule {

    /**
     * Получение [ISignUpOrchestratorViewModel]
     */
    @Provides
    fun provideOrchestratorViewModel(
        fragment: SignUpOrchestratorFragment,
        fonProvider: FonProvider,
        profileWatcher: IProfileController.Watcher,
        sessionUpdater: ISessionController.Updater,
        verificationUpdater: IVerificationController.Updater,
        dateFormatFactory: DateFormatFactory,
        clock: IClock,
        appFeatures: AppFeatures,
        @Named("IS_TABLET") isTablet: Boolean,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISignUpOrchestratorViewModel {

        // Created outside the lambda so that SuperRegistrationHandle and the view model receive
        // the very same callback object.
        val flowCallback = createFlowCallback()

        // Scoped to the fragment's ViewModelStore, so after a configuration change the stored view
        // model is reused, together with the RxEnvironment, handles and callback from its first
        // creation rather than those of this call.
        return ViewModelProviders.of(fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(
                    SignUpOrchestratorViewModel::class.java
                ) {
                    // Each new view model gets its own CompositeDisposable inside RxEnvironment,
                    // with the named schedulers passed in the order io, ui, computation, new. That
                    // order must match RxEnvironment's constructor, since all four share the
                    // Scheduler type and a swap would still compile.
                    SignUpOrchestratorViewModel(
                        RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                        sessionUpdater,
                        SuperRegistrationHandle(
                            fonProvider,
                            flowCallback,
                            fragment,
                            false
                        ),
                        flowCallback,
                        verificationUpdater,
                        ScreenByTypeHelper(
                            appFeatures,
                            isTablet
                        ),
                        ProcessStateFetcher(
                            RemoteIdentProcessHandle(
                                fonProvider
                            )
                        )
                    )
                }
            )
        )[SignUpOrchestratorViewModel::class.java]
    }

    /**
     * Returns a new instance on every call, so calling it twice within one provide would give the
     * handle and the view model different callbacks.
     */
    private fun createFlowCallback(): SignUpFlowCallback =
        SignUpFlowCallback()

}
