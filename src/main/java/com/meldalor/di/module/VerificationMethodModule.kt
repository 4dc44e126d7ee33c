/*
 * Supplies the view model for VerificationMethodFragment, backed by the shared user controller and
 * the four named Rx schedulers.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.VerificationMethodFragment
import com.meldalor.ui.viewmodel.contract.IVerificationMethodViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.VerificationMethodViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class VerificationMethodModule {

    /**
     * There is no scope here, so each injection repeats the ViewModelProviders lookup, but the
     * lookup returns the ViewModel already held for the fragment when there is one.
     */
    @Provides
    fun provideViewModel(fragment: VerificationMethodFragment,
                         userController: IUserController,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler
    ) : IVerificationMethodViewModel = ViewModelProviders
            .of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(VerificationMethodViewModel::class.java) {
                // This block runs only when the fragment has no cached
                // VerificationMethodViewModel, so a fresh CompositeDisposable and RxEnvironment
                // are made once per ViewModel lifetime.
                VerificationMethodViewModel(
                        RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                        userController)
            }))[VerificationMethodViewModel::class.java]
}
