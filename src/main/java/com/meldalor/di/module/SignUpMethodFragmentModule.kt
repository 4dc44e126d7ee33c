/*
 * Provides the sign-up method screen's ViewModel. It passes an RxEnvironment and a single flag
 * taken from the remote config held by FonProvider, and reuses any instance already stored for the
 * fragment.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.ui.view.fragment.SignUpMethodFragment
import com.meldalor.ui.viewmodel.contract.ISignUpMethodViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SignUpMethodViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SignUpMethodFragmentModule {

    @Provides
    fun provideViewModel(fragment: SignUpMethodFragment, fonProvider: FonProvider,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler): ISignUpMethodViewModel {
        // Nothing here is read again after the first creation, so a retained ViewModel keeps the
        // flag value it started with.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory {
            // The flag is false when config, features, registrationV3Settings or isEnabled is
            // null. For example, a config with no features block gives false.
            SignUpMethodViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    fonProvider.configWrapper().config?.features?.registrationV3Settings?.isEnabled ?: false)
        })[SignUpMethodViewModel::class.java]
    }

}
