/*
 * Supplies the first phone change step's view model through the fragment's ViewModelProvider, so
 * the instance survives configuration changes for as long as the fragment's store does. The lambda
 * gives PhoneChangeStepOneViewModel only an RxEnvironment made from a fresh CompositeDisposable
 * and the four named schedulers.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.AuthHandle
import com.meldalor.ui.view.fragment.PhoneChangeStepOneFragment
import com.meldalor.ui.viewmodel.contract.IPhoneChangeStepOneViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.PhoneChangeStepOneViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class PhoneChangeStepOneModule {

    @Provides
    fun provideViewModule(
        fragment: PhoneChangeStepOneFragment,
        authHandle: AuthHandle,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler): IPhoneChangeStepOneViewModel {
        return ViewModelProviders
                .of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(PhoneChangeStepOneViewModel::class.java, {
                    PhoneChangeStepOneViewModel(
                            RxEnvironment(
                                    CompositeDisposable(),
                                    ioScheduler,
                                    uiScheduler,
                                    computationScheduler,
                                    newScheduler)
                    )
                })))
                .get(PhoneChangeStepOneViewModel::class.java)
    }
}
