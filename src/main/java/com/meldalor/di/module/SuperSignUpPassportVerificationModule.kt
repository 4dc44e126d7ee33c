/*
 * Supplies the passport-verification screen's ViewModel to Dagger, scoped to the
 * SuperSignUpPassportVerificationFragment it is injected into. The provider method builds a
 * constructor lambda. That lambda wires the RxJava schedulers, the user and feature dependencies
 * and a verification handle chosen from the fragment's type. It is handed to ViewModelProviders,
 * so an instance already stored for that fragment is reused and the lambda matters only when none
 * exists yet.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import androidx.fragment.app.Fragment

import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.CardVerificationHandle
import com.meldalor.tsupis.QiwiVerificationHandle
import com.meldalor.ui.view.fragment.SuperSignUpPassportVerificationFragment
import com.meldalor.ui.view.fragment.VerificationMethodFragment
import com.meldalor.ui.viewmodel.contract.ISuperSignUpPassportDetailsViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SuperSignUpPassportDetailsViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SuperSignUpPassportVerificationModule {
    /**
     * This method is unscoped, so Dagger calls it on every request. Repeated calls for the same
     * fragment still return the one ViewModel kept in that fragment's ViewModelStore.
     */
    @Provides
    fun povideViewModel(
        fragment: SuperSignUpPassportVerificationFragment,
        userController: IUserController,
        appFeatures: AppFeatures,
        fonProvider: FonProvider,
        iClock: IClock,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISuperSignUpPassportDetailsViewModel {
        val fragmentProvider: () -> Fragment = { fragment }
        val viewModelProvider = SimpleViewModelFactory.Provider(SuperSignUpPassportDetailsViewModel::class.java) {
            SuperSignUpPassportDetailsViewModel(
                rx = RxEnvironment(
                    CompositeDisposable(),
                    ioScheduler,
                    uiScheduler,
                    computationScheduler,
                    newScheduler
                ),
                appFeatures = appFeatures,
                userController = userController,
                handle = when (fragment.type) {
                    // The compiler needs this when to cover every Type value because its result is
                    // an argument, so a new Type value will not compile until it gets a branch
                    // here. Both handles get the same fonProvider, fragment, false flag and
                    // processId, and differ only in class and callback.
                    VerificationMethodFragment.Type.QIWI_VERIFICATION -> QiwiVerificationHandle(
                        fonProvider,
                        fragment.qiwiFlowCallback,
                        fragment,
                        false,
                        fragment.processId
                    )
                    VerificationMethodFragment.Type.CARD_VERIFICATION -> CardVerificationHandle(
                        fonProvider,
                        fragment.cardFlowCallback,
                        fragment,
                        false,
                        fragment.processId
                    )
                },
                iClock = iClock
            )
        }
        return ViewModelProviders.of(
            fragmentProvider.invoke(),
            SimpleViewModelFactory(viewModelProvider)
        )[SuperSignUpPassportDetailsViewModel::class.java]
    }
}
