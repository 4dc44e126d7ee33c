/*
 * Provides this fragment's view model from the fragment-scoped ViewModel store, building a
 * SignUpRemoteThreeViewModel only when none is stored for that class. Unlike the other sign-up
 * steps, it needs no feature wrapper. Its only dependency is an RxEnvironment made of a new
 * CompositeDisposable and the four named schedulers, created inside the factory lambda.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.SignUpRemoteThreeFragment
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteThreeViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SignUpRemoteThreeViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SignUpRemoteThreeModule {

    @Provides
    fun provideViewModule(fragment: SignUpRemoteThreeFragment,
                          @Named("UI_THREAD") uiScheduler: Scheduler,
                          @Named("IO_THREAD") ioScheduler: Scheduler,
                          @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                          @Named("NEW_THREAD") newScheduler: Scheduler)
            : ISignUpRemoteThreeViewModel {
        return ViewModelProviders.of(fragment,
                SimpleViewModelFactory(SimpleViewModelFactory.Provider(SignUpRemoteThreeViewModel::class.java) {
                    // The schedulers' positional order here is io, ui, computation, new, not the
                    // order they arrive in.
                    SignUpRemoteThreeViewModel(
                            RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler,
                                    computationScheduler, newScheduler))
                }))[SignUpRemoteThreeViewModel::class.java]
    }
}
