/*
 * Resolves this fragment's view model from the ViewModel store that belongs to the fragment. The
 * lambda passed to the factory runs only when the store has no SignUpRemoteOneViewModel, and a new
 * CompositeDisposable, the four schedulers and the feature wrapper then go into the new instance.
 * A repeated request for the same store returns the kept instance instead of building another.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.view.fragment.SignUpRemoteOneFragment
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SignUpRemoteOneViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SignUpRemoteOneModule {

    /**
     * Callers receive the contract type ISignUpRemoteOneViewModel, while the store lookup is keyed
     * by the concrete class.
     */
    @Provides
    fun provideViewModule(fragment: SignUpRemoteOneFragment,
                          appFeatures: AppFeatures,
                          @Named("UI_THREAD") uiScheduler: Scheduler,
                          @Named("IO_THREAD") ioScheduler: Scheduler,
                          @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                          @Named("NEW_THREAD") newScheduler: Scheduler)
            : ISignUpRemoteOneViewModel {
        return ViewModelProviders.of(fragment,
                SimpleViewModelFactory(SimpleViewModelFactory.Provider(SignUpRemoteOneViewModel::class.java) {
                    // RxEnvironment expects io, ui, computation and new schedulers in that order,
                    // so a misordered argument would go unnoticed by the compiler.
                    SignUpRemoteOneViewModel(
                            RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler,
                                    computationScheduler, newScheduler), appFeatures)
                }))[SignUpRemoteOneViewModel::class.java]
    }
}
