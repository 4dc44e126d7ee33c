/*
 * Provides the sign-in screen's ViewModel, typed as its interface. It asks the fragment's
 * ViewModelProvider for a SignInViewModel, which runs the factory lambda only when the fragment's
 * store holds none yet.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.SignInFragment
import com.meldalor.ui.viewmodel.contract.ISignInViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SignInViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SignInFragmentModule {

    @Provides
    fun provideViewModel(fragment: SignInFragment, userController: IUserController, currencyFormatter: CurrencyFormatter,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler): ISignInViewModel {
        // The instance lives in the fragment's ViewModelStore. A repeat injection, such as after
        // rotation, gets the stored ViewModel back, and the arguments passed this time go unused.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory {
            // The schedulers are passed in io, ui, computation, new order, not in parameter order.
            // Every one is a Scheduler, so the compiler would not catch a swap.
            SignInViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    userController)
        })[SignInViewModel::class.java]
    }

}
