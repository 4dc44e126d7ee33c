/*
 * Provides the second sign-up card step's ViewModel, which depends only on the four named Rx
 * schedulers. It is looked up in the fragment's store by class and returned behind its interface.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.SignUpCardStepTwoFragment
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepTwoViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SignUpCardStepTwoViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SignUpCardStepTwoFragmentModule {

    @Provides
    fun provideViewModule(fragment: SignUpCardStepTwoFragment,

                          @Named("UI_THREAD") uiScheduler: Scheduler,
                          @Named("IO_THREAD") ioScheduler: Scheduler,
                          @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                          @Named("NEW_THREAD") newScheduler: Scheduler): ISignUpCardStepTwoViewModel {
        // The lookup key is SignUpCardStepTwoViewModel::class.java. The lambda must build that
        // same class, or the provider's returned value will not match the key.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory {
            // The schedulers go in io, ui, computation, new order, so keep it when adding
            // parameters.
            SignUpCardStepTwoViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler))
        })[SignUpCardStepTwoViewModel::class.java]
    }
}
