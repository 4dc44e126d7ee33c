/*
 * Gives the fragment its view model from the fragment-scoped ViewModel store, which creates a
 * PassportDetailsViewModel only the first time the class is requested for that store. The clock,
 * feature wrapper and four named schedulers wait inside the factory lambda until creation. Later
 * calls return the stored instance, whose RxEnvironment and CompositeDisposable were made when the
 * store first built it.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.view.fragment.SignUpQiwiStepThreeFragment
import com.meldalor.ui.viewmodel.contract.IPassportDetailsViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.PassportDetailsViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SignUpQiwiStepThreeModule {

    /**
     * The concrete PassportDetailsViewModel is returned typed as IPassportDetailsViewModel, so it
     * must implement that contract.
     */
    @Provides
    fun provideViewModule(fragment: SignUpQiwiStepThreeFragment,
                          appFeatures: AppFeatures,
                          iClock: IClock,
                          @Named("UI_THREAD") uiScheduler: Scheduler,
                          @Named("IO_THREAD") ioScheduler: Scheduler,
                          @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                          @Named("NEW_THREAD") newScheduler: Scheduler)
            : IPassportDetailsViewModel {
        return ViewModelProviders.of(fragment,
                SimpleViewModelFactory(SimpleViewModelFactory.Provider(PassportDetailsViewModel::class.java) {
                    // Schedulers go into RxEnvironment by position, io first and ui second, which
                    // is not the parameter order; the clock is passed last.
                    PassportDetailsViewModel(
                            RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler,
                                    computationScheduler, newScheduler), appFeatures, iClock)
                }))[PassportDetailsViewModel::class.java]
    }
}
