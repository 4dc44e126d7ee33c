/*
 * Provides the first sign-up card step's ViewModel. It is built from an RxEnvironment plus the
 * injected AppFeatures, and the fragment's ViewModelProvider reuses any instance it already holds.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.view.fragment.SignUpCardStepOneFragment
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepOneViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SignUpCardStepOneViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SignUpCardStepOneFragmentModule {

    @Provides
    fun provideViewModule(fragment: SignUpCardStepOneFragment,
                          appFeatures: AppFeatures,
                          @Named("UI_THREAD") uiScheduler: Scheduler,
                          @Named("IO_THREAD") ioScheduler: Scheduler,
                          @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                          @Named("NEW_THREAD") newScheduler: Scheduler): ISignUpCardStepOneViewModel {
        // AppFeatures is read only when a new ViewModel is created. A ViewModel that survives a
        // configuration change keeps the AppFeatures it was given first.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory {
            // A fresh CompositeDisposable is made for each new ViewModel, so its subscriptions are
            // not shared with other screens.
            SignUpCardStepOneViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler), appFeatures)
        })[SignUpCardStepOneViewModel::class.java]
    }
}
