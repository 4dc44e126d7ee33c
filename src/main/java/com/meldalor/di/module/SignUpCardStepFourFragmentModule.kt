/*
 * Provides the fourth sign-up card step's ViewModel from the four named schedulers alone. It is
 * fetched from the fragment's store by its concrete class and returned as
 * ISignUpCardStepFourViewModel.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.SignUpStepFourFragment
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepFourViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SignUpCardStepFourViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SignUpCardStepFourFragmentModule {

    @Provides
    fun provideViewModule(fragment: SignUpStepFourFragment,
                          @Named("UI_THREAD") uiScheduler: Scheduler,
                          @Named("IO_THREAD") ioScheduler: Scheduler,
                          @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                          @Named("NEW_THREAD") newScheduler: Scheduler): ISignUpCardStepFourViewModel {
        // The factory is consulted only when this fragment has no SignUpCardStepFourViewModel
        // stored, so each fragment instance gets a single ViewModel and a single
        // CompositeDisposable.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory {
            // The argument order follows RxEnvironment's constructor (io before ui), not this
            // method's parameter list.
            SignUpCardStepFourViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler))
        })[SignUpCardStepFourViewModel::class.java]
    }
}
