/*
 * Builds this fragment's view model through the fragment-scoped ViewModel store, so the same
 * instance is returned for as long as that store keeps it. The schedulers and feature wrapper are
 * only captured by a creation lambda. They reach a new view model, bundled with a fresh
 * CompositeDisposable in an RxEnvironment, only when the store holds no instance for that class.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.view.fragment.SignUpQiwiStepOneFragment
import com.meldalor.ui.viewmodel.contract.ISignUpQiwiStepOneViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SignUpQiwiStepOneViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SignUpQiwiStepOneModule {

    @Provides
    fun provideViewModule(fragment: SignUpQiwiStepOneFragment,
                          appFeatures: AppFeatures,
                          @Named("UI_THREAD") uiScheduler: Scheduler,
                          @Named("IO_THREAD") ioScheduler: Scheduler,
                          @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                          @Named("NEW_THREAD") newScheduler: Scheduler)
            : ISignUpQiwiStepOneViewModel {
        return ViewModelProviders.of(fragment,
                SimpleViewModelFactory(SimpleViewModelFactory.Provider(SignUpQiwiStepOneViewModel::class.java) {
                    // RxEnvironment takes its schedulers positionally in the order io, ui,
                    // computation, new, which differs from the parameter list. Swapping two of
                    // them compiles but sends work to the wrong thread pool.
                    SignUpQiwiStepOneViewModel(
                            RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler,
                                    computationScheduler, newScheduler), appFeatures)
                }))[SignUpQiwiStepOneViewModel::class.java]
    }
}
